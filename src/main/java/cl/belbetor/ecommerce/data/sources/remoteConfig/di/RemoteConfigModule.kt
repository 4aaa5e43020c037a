/*
 * Hilt module that makes ConfigRepository the ConfigDataSource for the singleton component and
 * builds RemoteConfigService from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.di

import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigRepository
import cl.belbetor.ecommerce.data.sources.remoteConfig.service.RemoteConfigService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigModule {

    @Binds
    abstract fun bindConfigDataSource(repository: ConfigRepository): ConfigDataSource

    companion object {
        /**
         * Unscoped, so each injection gets a new proxy; RemoteConfigDataSource, a singleton, holds
         * the one it receives.
         */
        @Provides
        fun provideRemoteConfigService(retrofit: Retrofit): RemoteConfigService = retrofit.create(RemoteConfigService::class.java)
    }
}
