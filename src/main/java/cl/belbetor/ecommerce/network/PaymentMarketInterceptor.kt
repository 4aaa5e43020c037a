/*
 * Appends a public_key query parameter to the URL of every request passing through this
 * interceptor before sending it on.
 */
package cl.belbetor.ecommerce.network

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class PaymentMarketInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.newBuilder()
            .addQueryParameter(TOKEN_KEY, "YOUR_PAYMENT_PUBLIC_KEY")
            .build()
        // newBuilder keeps method, headers and body, swapping only the URL.
        val request = chain.request().newBuilder().url(url).build()
        return chain.proceed(request)
    }


    companion object {
        const val TOKEN_KEY = "public_key"
    }
}
