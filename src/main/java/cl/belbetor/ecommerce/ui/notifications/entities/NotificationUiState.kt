package cl.belbetor.ecommerce.ui.notifications.entities

/** The customer's notifications; status is true once read. */
data class NotificationUiState(val notifications: List<NotificationPresentation> = emptyList())

data class NotificationPresentation(val id: String, val title: String, val status: Boolean)
