package cl.belbetor.ecommerce.di

import android.content.Context
import cl.belbetor.ecommerce.chile.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's base URL is the setting backend_base_url (res/values/settings.xml).
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.backend_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
