package cl.belbetor.ecommerce.ui.coveragemap.di

import cl.belbetor.ecommerce.domain.usecases.coverage.RestoreInventoryUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How the App reaches the restore of the inventory at start (Dagger reads no Kotlin 2.1 metadata
 * of injected fields, so App takes it from here).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InventoryEntryPoint {
    fun restoreInventoryUseCase(): RestoreInventoryUseCase
}
