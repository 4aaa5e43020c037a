/*
 * Lists the one-off signals the onboarding view model sends to its screen: showing or hiding the
 * rationale, its acceptance, and where to go next.
 */
package cl.belbetor.ecommerce.ui.onboarding.event

import cl.belbetor.ecommerce.ui.base.event.BaseEvent

sealed class OnBoardingEvent : BaseEvent {
    object ShowRationalePermissionMessage : OnBoardingEvent()
    object HideRationalePermissionMessage : OnBoardingEvent()
    object OnPositiveRationaleClicked : OnBoardingEvent()
    object NavigateToLogin : OnBoardingEvent()
    object NavigateToMaintenance : OnBoardingEvent()
}
