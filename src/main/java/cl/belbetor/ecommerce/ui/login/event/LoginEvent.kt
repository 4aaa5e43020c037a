package cl.belbetor.ecommerce.ui.login.event

import cl.belbetor.ecommerce.ui.base.event.BaseEvent

sealed class LoginEvent : BaseEvent {
    /** Logged in (as a user or as guest): the screen goes back to its path. */
    object LoggedIn : LoginEvent()
}
