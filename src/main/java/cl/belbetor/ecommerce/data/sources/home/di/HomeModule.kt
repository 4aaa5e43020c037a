package cl.belbetor.ecommerce.data.sources.home.di

import android.content.Context
import cl.belbetor.ecommerce.chile.R
import com.contentful.java.cda.CDAClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Contentful delivery client of the home sections and the generic menu; space, token and
 * endpoint are settings (res/values/settings.xml).
 */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {

    @Provides
    @Singleton
    fun provideCDAClient(@ApplicationContext context: Context): CDAClient = CDAClient.builder()
        .setSpace(context.getString(R.string.contentful_space))
        .setToken(context.getString(R.string.contentful_token))
        .setEndpoint(context.getString(R.string.contentful_endpoint))
        .build()
}
