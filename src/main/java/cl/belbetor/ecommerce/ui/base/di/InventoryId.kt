package cl.belbetor.ecommerce.ui.base.di

import javax.inject.Qualifier

/**
 * Marks the shared inventory state (StateFlow<InventoryUiState>) that the view models read.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class InventoryId
