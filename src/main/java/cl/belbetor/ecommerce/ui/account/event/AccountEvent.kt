/*
 * Events the account screen reacts to once; NavigateToLogin follows a logout.
 */
package cl.belbetor.ecommerce.ui.account.event

import cl.belbetor.ecommerce.ui.base.event.BaseEvent

sealed class AccountEvent : BaseEvent {
    object NavigateToLogin : AccountEvent()
}
