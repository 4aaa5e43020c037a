/*
 * Sets up the application at start: after the Hilt base class runs, it creates the default channel
 * and starts restoring the inventory.
 */
package cl.belbetor.ecommerce

import android.app.Application
import cl.belbetor.ecommerce.ui.coveragemap.di.InventoryEntryPoint
import cl.belbetor.ecommerce.util.createDefaultChannel
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Without Hilt's Gradle plugin the generated base class is named here: Hilt_App extends Application.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        createDefaultChannel()
        val restoreInventory = EntryPointAccessors.fromApplication(this, InventoryEntryPoint::class.java).restoreInventoryUseCase()
        // The restore is launched on a main-thread scope and is not awaited, so onCreate returns
        // before it ends and later code can't count on a restored inventory.
        MainScope().launch { restoreInventory(Unit) }
    }
}
