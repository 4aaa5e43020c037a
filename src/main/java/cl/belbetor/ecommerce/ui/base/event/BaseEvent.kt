package cl.belbetor.ecommerce.ui.base.event

/**
 * A one-off event that a view model sends to its screen (navigation, a message, a sheet).
 */
interface BaseEvent
