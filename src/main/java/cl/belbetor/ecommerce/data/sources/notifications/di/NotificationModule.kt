/*
 * Hilt module that builds NotificationService from the shared Retrofit for the singleton
 * component; the provider is unscoped, so each injection creates a new proxy.
 */
package cl.belbetor.ecommerce.data.sources.notifications.di

import cl.belbetor.ecommerce.data.sources.notifications.service.NotificationService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NotificationModule {
    @Provides
    fun provideNotificationService(retrofit: Retrofit): NotificationService = retrofit.create(NotificationService::class.java)
}
