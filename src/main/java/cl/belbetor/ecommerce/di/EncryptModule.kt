/*
 * Provides one shared EncryptData built from a key string read out of the app's resources. Only
 * the application context is needed, and the key is read when the singleton is first created.
 */
package cl.belbetor.ecommerce.di

import android.content.Context
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.util.encrypt.EncryptData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * EncryptData with the backend's public key, the setting encrypt_public_key.
 */
@Module
@InstallIn(SingletonComponent::class)
object EncryptModule {

    @Provides
    @Singleton
    fun provideEncryptData(@ApplicationContext context: Context): EncryptData =
        EncryptData(context.getString(R.string.encrypt_public_key))
}
