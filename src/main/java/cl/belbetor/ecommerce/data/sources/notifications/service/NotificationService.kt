/*
 * Retrofit endpoint that lists the customer's notifications; a non-2xx reply throws HttpException
 * instead of returning a list.
 */
package cl.belbetor.ecommerce.data.sources.notifications.service

import cl.belbetor.ecommerce.data.sources.notifications.entities.NotificationResponse
import retrofit2.http.GET

interface NotificationService {
    @GET("/notification-service/notifications")
    suspend fun getNotifications(): List<NotificationResponse>
}
