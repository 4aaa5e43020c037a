/*
 * Shows the online shop's categories in a scrolling list under a top bar. Tapping a row navigates
 * with search params that hold just that category's refine and use its name as the title. The list
 * comes from the view model's state flow and stays empty until loading finishes.
 */
package cl.belbetor.ecommerce.ui.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoriesViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** The online shop: its categories, each opening its product list. */
@Composable
fun CategoriesScreen(
    navigateToCategoryProduct: (CategoryProductSearchParams) -> Unit,
    model: CategoriesViewModel = hiltViewModel(),
) {
    // Recomposes whenever the view model replaces its category list.
    val categories by model.categories.collectAsState()
    Column {
        TopAppBar(title = { Text(text = stringResource(id = R.string.til_online_shop)) })
        LazyColumn {
            // clickable comes before padding in the modifier chain, so the whole padded row
            // responds to taps. The search always holds exactly one refinement.
            items(categories) { category ->
                Text(
                    text = category.name,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navigateToCategoryProduct(CategoryProductSearchParams(listOf(category.refine), category.name)) }
                        .padding(normal100)
                )
                // A divider follows every row, the last one included.
                Divider()
            }
        }
    }
}
