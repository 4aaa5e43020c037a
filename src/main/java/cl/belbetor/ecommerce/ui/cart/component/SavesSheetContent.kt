/*
 * Lays out the savings sheet: a heading, one row per basket discount with its amount negated, a
 * total row summing every amount, and an accept button that only calls onClose. AmountRow is the
 * label-and-value line shared by all these rows.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.toPrice
import cl.belbetor.ecommerce.ui.base.entities.BasketDiscountPresentation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The basket's discounts, by kind, and what they save together. */
@Composable
fun SavesSheetContent(discounts: List<BasketDiscountPresentation>, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(normal100)) {
        Text(text = stringResource(id = R.string.til_saves), style = MaterialTheme.typography.h6)
        // Each amount gets a leading minus; an empty list draws no rows here.
        discounts.forEach { AmountRow(it.name, "-" + it.amount.toPrice()) }
        // The sum is taken on raw amounts and formatted once, so discounts of 1000 and 500 show
        // the formatted 1500 after the minus; an empty list sums to zero.
        AmountRow(stringResource(id = R.string.lbl_total_saves), "-" + discounts.sumOf { it.amount }.toPrice())
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth().padding(top = small100)) {
            Text(text = stringResource(id = R.string.accept_label))
        }
    }
}

@Composable
fun AmountRow(label: String, amount: String, style: TextStyle = MaterialTheme.typography.body1) {
    Row(Modifier.fillMaxWidth().padding(vertical = small100)) {
        // Weight 1 lets the label take all the width the amount leaves, which pushes the amount to
        // the right edge.
        Text(text = label, style = style, modifier = Modifier.weight(1f))
        Text(text = amount, style = style)
    }
}
