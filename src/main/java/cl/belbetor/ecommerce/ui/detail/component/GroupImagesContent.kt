package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillParentMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.ImageLarge
import cl.belbetor.ecommerce.ui.theme.green
import cl.belbetor.ecommerce.ui.theme.red
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.white

/**
 * The product's images side by side, its ribbons over them, and under them the stock notice:
 * none left, or the purchase cap reached (only with coverage, as stock depends on the inventory).
 */
@Composable
fun GroupImagesContent(
    modifier: Modifier,
    imagesUrl: List<String>,
    ribbons: List<String>,
    stock: Int,
    isCoverage: Boolean,
    isQuantityExceeded: Boolean,
    isCoverageDisabled: Boolean,
    isPreorder: Boolean,
    onScroll: () -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) onScroll()
    }
    Column(modifier) {
        Box {
            LazyRow(state = listState) {
                items(imagesUrl) { url ->
                    Image(
                        painter = painterResource(id = R.drawable.img_product_placeholder),
                        contentDescription = url,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillParentMaxWidth().height(ImageLarge)
                    )
                }
            }
            Row {
                (ribbons + if (isPreorder) listOf(stringResource(id = R.string.lbl_preorder)) else emptyList()).forEach {
                    Text(text = it, color = white, modifier = Modifier.padding(small50).background(green).padding(small50))
                }
            }
        }
        if (isCoverage && !isCoverageDisabled && isQuantityExceeded) {
            Text(
                text = stringResource(id = if (stock == 0) R.string.lbl_without_stock else R.string.lbl_max_quantity),
                color = red,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
