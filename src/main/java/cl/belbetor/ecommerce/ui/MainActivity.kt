package cl.belbetor.ecommerce.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import cl.belbetor.ecommerce.ui.onboarding.viewmodel.StartViewModel
import cl.belbetor.ecommerce.ui.route.AppNavHost
import cl.belbetor.ecommerce.ui.theme.AppTheme
import cl.belbetor.ecommerce.util.URL_CONSTANT
import dagger.hilt.android.AndroidEntryPoint

/**
 * A FragmentActivity, since tryShow casts its context to one; Hilt_MainActivity extends it. Started
 * with a URL (ACTION_VIEW data or the URL extra), the NavHost opens the screen whose deep link it is.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.data == null) intent.getStringExtra(URL_CONSTANT)?.let { intent.data = Uri.parse(it) }
        setContent {
            AppTheme {
                val startRoute by hiltViewModel<StartViewModel>().startRoute.collectAsState()
                startRoute?.let { AppNavHost(rememberNavController(), it) }
            }
        }
    }
}
