/*
 * Builds the single OkHttpClient and Retrofit that the app's services share. Every request passes
 * through CookieInterceptor, and the same object also serves as authenticator, so it can answer
 * authentication challenges. Retrofit takes that client, the base URL from resources and a Gson
 * converter for JSON bodies.
 */
package cl.belbetor.ecommerce.di

import android.content.Context
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.network.CookieInterceptor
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
 * The backend's base URL is the setting backend_base_url (res/values/settings.xml). Every call
 * carries the session cookie, which CookieInterceptor renews.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * OkHttp calls the authenticator only after a 401 challenge. If it returns a request, OkHttp
     * retries with that request; if it returns null, the 401 reaches the caller.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(cookieInterceptor: CookieInterceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(cookieInterceptor)
        .authenticator(cookieInterceptor)
        .build()

    /**
     * Retrofit requires the base URL to end in a slash and throws at build time otherwise.
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.backend_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
