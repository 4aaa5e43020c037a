package cl.belbetor.ecommerce.ui.base.di

import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One inventory state for the whole app: the coverage screen writes it, the view models read it.
 */
@Module
@InstallIn(SingletonComponent::class)
object InventoryModule {

    @Provides
    @Singleton
    @InventoryId
    fun provideInventoryState(): MutableStateFlow<InventoryUiState> = MutableStateFlow(InventoryUiState())

    @Provides
    @InventoryId
    fun provideInventoryStatus(@InventoryId state: MutableStateFlow<InventoryUiState>): StateFlow<InventoryUiState> = state
}
