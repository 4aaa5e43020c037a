package cl.belbetor.ecommerce.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import cl.belbetor.ecommerce.ui.route.AppNavHost
import cl.belbetor.ecommerce.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * A FragmentActivity, since tryShow casts its context to one; Hilt_MainActivity extends it.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                AppNavHost(rememberNavController())
            }
        }
    }
}
