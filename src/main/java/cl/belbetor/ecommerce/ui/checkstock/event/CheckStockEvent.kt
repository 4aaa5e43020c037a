package cl.belbetor.ecommerce.ui.checkstock.event

import cl.belbetor.ecommerce.ui.base.event.BaseEvent

sealed class CheckStockEvent : BaseEvent {
    /** A guest asked for a favourite store: only a logged customer has one. */
    object NavigateToLogin : CheckStockEvent()
}
