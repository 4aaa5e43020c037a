package cl.belbetor.ecommerce.data.sources.notifications.entities

/** A notification of the customer; status is true once it has been read. */
data class NotificationResponse(val id: String, val title: String, val status: Boolean)
