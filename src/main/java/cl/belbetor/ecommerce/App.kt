package cl.belbetor.ecommerce

import android.app.Application
import cl.belbetor.ecommerce.domain.usecases.coverage.RestoreInventoryUseCase
import cl.belbetor.ecommerce.util.createDefaultChannel
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Without Hilt's Gradle plugin the generated base class is named here: Hilt_App extends Application.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    @Inject
    lateinit var restoreInventoryUseCase: RestoreInventoryUseCase

    override fun onCreate() {
        super.onCreate()
        createDefaultChannel()
        MainScope().launch { restoreInventoryUseCase(Unit) }
    }
}
