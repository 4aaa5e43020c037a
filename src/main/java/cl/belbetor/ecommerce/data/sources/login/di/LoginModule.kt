/*
 * Tells Hilt, for the app-wide singleton component, which implementations answer the login data
 * source and the customer info delegate. It also builds LoginService from the shared Retrofit
 * instance.
 */
package cl.belbetor.ecommerce.data.sources.login.di

import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.data.sources.login.LoginRepository
import cl.belbetor.ecommerce.data.sources.login.service.LoginService
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {

    @Binds
    abstract fun bindLoginDataSource(impl: LoginRepository): LoginDataSource

    @Binds
    abstract fun bindCustomerInfoDelegate(impl: CustomerInfoDelegateImpl): CustomerInfoDelegate

    companion object {
        /**
         * Not scoped, so each injection calls retrofit.create again; the Retrofit passed in
         * supplies the base URL and the client.
         */
        @Provides
        fun provideLoginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)
    }
}
