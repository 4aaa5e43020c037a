package cl.belbetor.ecommerce

import android.app.Application
import cl.belbetor.ecommerce.util.createDefaultChannel
import dagger.hilt.android.HiltAndroidApp

/**
 * Without Hilt's Gradle plugin the generated base class is named here: Hilt_App extends Application.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        createDefaultChannel()
    }
}
