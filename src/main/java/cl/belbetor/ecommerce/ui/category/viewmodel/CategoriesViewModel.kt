/*
 * Loads the shop's categories once when created and exposes them as read-only state.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.category.GetCategoriesUseCase
import cl.belbetor.ecommerce.domain.usecases.category.entities.Category
import cl.belbetor.ecommerce.extensions.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The categories of the online shop. */
@HiltViewModel
class CategoriesViewModel @Inject constructor(getCategoriesUseCase: GetCategoriesUseCase) : ViewModel() {
    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories = _categories.asStateFlow()

    init {
        // A failed or empty result leaves an empty list. There is no retry, so the screen stays
        // empty until a new view model is created.
        launch { _categories.value = getCategoriesUseCase().dataOrNull().orEmpty() }
    }
}
