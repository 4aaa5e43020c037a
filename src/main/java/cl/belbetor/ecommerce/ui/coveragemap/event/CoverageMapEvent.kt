package cl.belbetor.ecommerce.ui.coveragemap.event

import cl.belbetor.ecommerce.ui.base.event.BaseEvent

sealed class CoverageMapEvent : BaseEvent {
    /** The sector is set: back to the screen that opened the coverage. */
    object NavigateBack : CoverageMapEvent()
}
