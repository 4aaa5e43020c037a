/*
 * Navigation events the sign-up flow emits as a BaseEvent, and the sealed hierarchy lets a when
 * over them be exhaustive.
 */
package cl.belbetor.ecommerce.ui.signup.events

import cl.belbetor.ecommerce.ui.base.event.BaseEvent
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData

sealed class SignUpEvent : BaseEvent {
    data class NavigateToPassword(
        val signUpData: SignUpData
    ) : SignUpEvent()

    data class NavigateToSpecificPath(
        val path: String
    ) : SignUpEvent()

    object NavigateToMain : SignUpEvent()
}
