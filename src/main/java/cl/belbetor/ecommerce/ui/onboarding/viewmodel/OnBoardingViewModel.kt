/*
 * Exposes the latest remote config values as a state flow and turns onboarding screen actions into
 * OnBoardingEvent emissions. On creation it starts collecting the config listener flow into
 * remoteConfig, which stays null until the first value arrives. Each rationale permission callback
 * maps one to one onto an event. Finishing onboarding stores the preference and then picks
 * maintenance or login navigation.
 */
package cl.belbetor.ecommerce.ui.onboarding.viewmodel

import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowOnBoardingUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.onboarding.event.OnBoardingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import unnamed.ListenerConfigUseCase
import unnamed.RemoteConfigValues

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val setOnBoardingUseCase: SetShowOnBoardingUseCase,
    private val listenerConfigUseCase: ListenerConfigUseCase
) : BaseViewModel() {

    private val _remoteConfig = MutableStateFlow<RemoteConfigValues?>(null)
    val remoteConfig: StateFlow<RemoteConfigValues?>
        get() = _remoteConfig.asStateFlow()

    init {
        onRefreshRemoteConfig()
    }

    private fun onRefreshRemoteConfig() {
        launch {
            // collectLatest cancels any unfinished handling of an older value when a newer one
            // arrives. Here the handling is only an assignment, so each value simply replaces the
            // last.
            listenerConfigUseCase.invoke(Unit).collectLatest {
                _remoteConfig.value = it
            }
        }
    }

    fun onRationalePermissionMessageRequired() {
        emitEvent(OnBoardingEvent.ShowRationalePermissionMessage)
    }

    fun onRationalePositiveButtonClicked() {
        emitEvent(OnBoardingEvent.OnPositiveRationaleClicked)
    }

    fun onRationaleNegativeButtonClicked() {
        emitEvent(OnBoardingEvent.HideRationalePermissionMessage)
    }

    fun onFinishOnBoarding() {
        launch {
            // This is called before the route is chosen, inside the same coroutine.
            setOnBoardingUseCase.invoke(false)
            // This reads a fresh first value rather than remoteConfig, so a null remoteConfig
            // can't decide the route. When maintenance is on the user goes there, otherwise to login.
            if (listenerConfigUseCase.invoke(Unit).first().maintenance)
                emitEvent(OnBoardingEvent.NavigateToMaintenance)
            else
                emitEvent(OnBoardingEvent.NavigateToLogin)
        }
    }
}
