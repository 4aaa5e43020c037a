/*
 * Runs a product-list search for the given params through the search delegate, after logging the
 * list view. Basket and customer behaviour come from their delegates.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel

import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** The product list of a refinement (category, bioequivalents), searched in the inventory. */
@HiltViewModel
class CategoryProductViewModel @Inject constructor(
    basketViewModelDelegate: BasketViewModelDelegate,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    searchFilterDelegate: SearchFilterDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    private val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    SearchFilterDelegate by searchFilterDelegate,
    CustomerInfoDelegate by customerInfoDelegate {

    /**
     * Each call logs view_item_list again and searches anew, so the screen's LaunchedEffect
     * governs how often both happen.
     */
    fun onLoadProducts(params: CategoryProductSearchParams) = launch {
        // The refine list and toolbar title are logged as given, before the search starts.
        analyticsViewModelDelegate.logEvent("view_item_list", mapOf("refine" to params.refine, "title" to params.toolbarTitle))
        // The inventory id is read once here, so a later inventory change does not rerun this
        // search.
        onSearch(params, inventoryStatus.value.inventoryId)
    }
}
