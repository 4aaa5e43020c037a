/*
 * One-off navigation events the cart view model emits at checkout.
 */
package cl.belbetor.ecommerce.ui.cart.event

import cl.belbetor.ecommerce.ui.base.event.BaseEvent

sealed class CartEvent : BaseEvent {
    object GoToPay : CartEvent()
    object GoToLoginRegister : CartEvent()
}
