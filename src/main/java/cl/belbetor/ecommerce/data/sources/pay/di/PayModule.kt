/*
 * Builds the two services used to pay: PaymentService on a Retrofit of its own, pointed at the
 * payment platform's base URL read from resources, and OrderService on the shared Retrofit. Both
 * are singletons, so each is built once per app process.
 */
package cl.belbetor.ecommerce.data.sources.pay.di

import android.content.Context
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.pay.service.OrderService
import cl.belbetor.ecommerce.data.sources.pay.service.PaymentService
import cl.belbetor.ecommerce.network.PaymentMarketInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The payment platform has its own client, which adds the public key and no session cookie. */
@Module
@InstallIn(SingletonComponent::class)
object PayModule {

    /**
     * A separate OkHttpClient carries only the given interceptor, and Gson is added here because
     * this Retrofit has no converters of its own; Retrofit requires the base URL to end in a
     * slash, and PaymentService's relative paths resolve under it.
     */
    @Provides
    @Singleton
    fun providePaymentService(@ApplicationContext context: Context, interceptor: PaymentMarketInterceptor): PaymentService =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.payment_base_url))
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PaymentService::class.java)

    @Provides
    @Singleton
    fun provideOrderService(retrofit: Retrofit): OrderService = retrofit.create(OrderService::class.java)
}
