/*
 * Hilt module that builds SignUpService from the shared Retrofit and binds the identification
 * field delegate to its implementation for the singleton component.
 */
package cl.belbetor.ecommerce.data.sources.signup.di

import cl.belbetor.ecommerce.data.sources.signup.service.SignUpService
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class SignUpModule {

    /**
     * Consumers inject the interface, and Hilt builds IdentificationFieldViewModelDelegateImpl
     * through its injectable constructor.
     */
    @Binds
    abstract fun bindIdentificationFieldDelegate(
        impl: IdentificationFieldViewModelDelegateImpl,
    ): IdentificationFieldViewModelDelegate

    companion object {
        @Provides
        fun provideSignUpService(retrofit: Retrofit): SignUpService = retrofit.create(SignUpService::class.java)
    }
}
