/*
 * A tappable card that opens the product list of one sub-category, titled with the product's name.
 * The same title string is shown on the card and sent in the search params, so the list that opens
 * carries the text that was tapped.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.entity.ProductPreview
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/** Opens the product list of the bioequivalents of the product (its sub-category). */
@Composable
fun BioequilaventCard(
    subCategoryId: String,
    productPreview: ProductPreview,
    onBioequivalentsClicked: (CategoryProductSearchParams) -> Unit,
) {
    val title = stringResource(id = R.string.lbl_bioequivalents_title, productPreview.name)
    // The search is limited to the single subCategoryId given; the whole card is the tap target.
    Card(
        backgroundColor = otherColors().secondaryButtons,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onBioequivalentsClicked(CategoryProductSearchParams(listOf(subCategoryId), title)) }
    ) {
        Column(Modifier.padding(small100)) {
            Text(text = stringResource(id = R.string.lbl_bioequivalents), style = MaterialTheme.typography.subtitle2)
            Text(text = title, color = otherColors().linkText, style = MaterialTheme.typography.body2)
        }
    }
}
