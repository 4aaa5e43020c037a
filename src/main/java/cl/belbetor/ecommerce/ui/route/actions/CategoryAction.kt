/*
 * Builds a callback that opens the category product list. It first stores the full search params
 * on the current back-stack entry's arguments. It then navigates to the plp path with the first
 * refine value and the toolbar title URI-encoded into its query.
 */
package cl.belbetor.ecommerce.ui.route.actions

import android.net.Uri
import androidx.navigation.NavHostController
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.route.CategoryRoute

class CategoryAction(navController: NavHostController) {

    val navigateToCategoryProduct: (CategoryProductSearchParams) -> Unit = {
        navController.currentBackStackEntry?.arguments?.apply {
            putParcelable(CATEGORY_PRODUCT_SEARCH_ARGS, it)
        }

        val refine = it.refine.firstOrNull()

        navController.navigate(
            CategoryRoute.CategoryProduct.path.replace("{$REFINE}", Uri.encode(refine ?: ""))
                .replace("{$TITLE}", Uri.encode(it.toolbarTitle))
        )
    }

    companion object {
        const val CATEGORY_PRODUCT_SEARCH_ARGS = "categoryProductSearchParams"
        const val QUERY = "q"
        const val REFINE = "r"
        const val TITLE = "t"
    }

}
