package cl.belbetor.ecommerce.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.route.LoginRoute
import cl.belbetor.ecommerce.ui.route.Route
import cl.belbetor.ecommerce.util.RemoteConfigSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfigUseCase

/**
 * The app's start: loads the remote configuration, keeps RemoteConfigSingleton up to date, and
 * decides the first screen: the onboarding until it has been finished once, then the login when
 * no session (user or guest) is stored, else the main screen.
 */
@HiltViewModel
class StartViewModel @Inject constructor(
    preferencesRepository: PreferencesRepository,
    remoteConfigUseCase: RemoteConfigUseCase,
    listenerConfigUseCase: ListenerConfigUseCase,
) : ViewModel() {

    private val _startRoute = MutableStateFlow<Route?>(null)
    val startRoute: StateFlow<Route?> = _startRoute.asStateFlow()

    init {
        launch {
            _startRoute.value = when {
                preferencesRepository.getShowOnBoarding() -> LoginRoute.OnBoarding
                preferencesRepository.getUserData() is Result.Error -> LoginRoute.Login
                else -> BottomAppBarRoute.Main
            }
        }
        launch { remoteConfigUseCase(Unit) }
        launch { listenerConfigUseCase(Unit).collect { RemoteConfigSingleton.values = it } }
    }
}
