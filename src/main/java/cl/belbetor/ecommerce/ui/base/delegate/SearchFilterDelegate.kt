/*
 * Runs a product search for one view model and publishes its outcome. onSearch resets the state to
 * its default, calls SearchProductsUseCase with the params' refine and the inventory id, and then
 * sets either the products or the error flag. Each implementation owns its state, so view models
 * don't see each other's results.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.category.SearchProductsUseCase
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.state.SearchUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The products that a product list shows for its search params; one per view model.
 */
interface SearchFilterDelegate {
    val searchUiState: StateFlow<SearchUiState>

    suspend fun onSearch(params: CategoryProductSearchParams, inventoryId: String?)
}

class SearchFilterDelegateImpl @Inject constructor(
    private val searchProductsUseCase: SearchProductsUseCase,
) : SearchFilterDelegate {
    private val _searchUiState = MutableStateFlow(SearchUiState())
    override val searchUiState = _searchUiState.asStateFlow()

    override suspend fun onSearch(params: CategoryProductSearchParams, inventoryId: String?) {
        // Clearing first keeps the previous search's products or error from showing while the new
        // call runs.
        _searchUiState.value = SearchUiState()
        // The when covers both Result cases; only refine is taken from the params.
        _searchUiState.value = when (val result = searchProductsUseCase(params.refine, inventoryId)) {
            is Result.Success -> SearchUiState(isLoading = false, products = result.data)
            is Result.Error -> SearchUiState(isLoading = false, hasError = true)
        }
    }
}
