/*
 * Hilt wiring for the account data: the profile mapper interface is bound to its implementation,
 * and AccountService is built from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.account.di

import cl.belbetor.ecommerce.data.sources.account.mapper.AccountProfileMapper
import cl.belbetor.ecommerce.data.sources.account.mapper.AccountProfileMapperImpl
import cl.belbetor.ecommerce.data.sources.account.service.AccountService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {

    /**
     * Injecting AccountProfileMapper gives AccountProfileMapperImpl.
     */
    @Binds
    abstract fun bindAccountProfileMapper(impl: AccountProfileMapperImpl): AccountProfileMapper

    companion object {
        /**
         * Unscoped, so each injection creates a new service proxy.
         */
        @Provides
        fun provideAccountService(retrofit: Retrofit): AccountService = retrofit.create(AccountService::class.java)
    }
}
