/*
 * Fetches the notifications from NotificationService inside resultOf and returns the response
 * objects without mapping them.
 */
package cl.belbetor.ecommerce.domain.usecases.notifications

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.notifications.entities.NotificationResponse
import cl.belbetor.ecommerce.data.sources.notifications.service.NotificationService
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(private val notificationService: NotificationService) {
    /**
     * params carries nothing; callers pass Unit.
     */
    suspend operator fun invoke(params: Unit): Result<List<NotificationResponse>> =
        resultOf { notificationService.getNotifications() }
}
