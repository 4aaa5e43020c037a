/*
 * Draws one store as a card: address, city with distance, today's open state, weekly hours and the
 * stock of each asked product. It ends with either a favourite label or a button that makes the
 * store the favourite.
 */
package cl.belbetor.ecommerce.ui.checkstock.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.checkstock.entities.StorePresentation
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.util.UNIT_FORMAT

@Composable
fun StoreCard(store: StorePresentation, onFavorite: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = small100)) {
        Column(modifier = Modifier.padding(small100)) {
            Text(text = store.address, style = MaterialTheme.typography.subtitle1)
            Text(text = "${store.city} ${stringResource(id = R.string.lbl_store_distance, store.distance)}")
            Text(
                text = when {
                    store.alwaysOpen -> stringResource(id = R.string.lbl_open_always)
                    store.isOpen -> stringResource(id = R.string.lbl_open_until, store.todayClosingTime.orEmpty())
                    else -> stringResource(id = R.string.lbl_closed)
                },
                color = if (store.isOpen) MaterialTheme.colors.primary else MaterialTheme.colors.error
            )
            // Reused as the fallback for a day with no hours, so a null sunday reads as closed in
            // the sunday line.
            val closed = stringResource(id = R.string.lbl_closed)
            listOf(
                R.string.lbl_hours_week to store.mondayToFriday,
                R.string.lbl_hours_saturday to store.saturday,
                R.string.lbl_hours_sunday to store.sunday
            ).forEach { (label, hours) ->
                Text(text = stringResource(id = label, hours ?: closed), color = otherColors().secondaryText)
            }
            // An empty product list draws no stock lines.
            store.products.forEach {
                Text(text = stringResource(id = R.string.lbl_stock_of_product, it.name, UNIT_FORMAT.format(it.stock)))
            }
            if (store.isFavourite) {
                Text(text = stringResource(id = R.string.lbl_favorite_store), color = otherColors().linkText)
            } else {
                // Passes the store's id up. The card keeps no favourite state of its own and
                // changes only when new store data arrives.
                TextButton(onClick = { onFavorite(store.id) }) { Text(text = stringResource(id = R.string.lbl_add_favorite_store)) }
            }
        }
    }
}
