/*
 * Loads the first AppView from Contentful on the IO dispatcher and turns it into the home's
 * HomeResponse; any error comes back as Result.Error.
 */
package cl.belbetor.ecommerce.data.sources.home

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.home.entities.HomeResponse
import cl.belbetor.ecommerce.data.sources.home.mapper.HomeCDAClientMapper
import cl.belbetor.ecommerce.data.sources.home.remote.entities.AppView
import cl.belbetor.ecommerce.di.IoDispatcher
import com.contentful.java.cda.CDAClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the home's "pgView" AppView of Contentful with its sections, their entries and assets.
 */
class HomeRepository @Inject constructor(
    private val cdaClient: CDAClient,
    private val mapper: HomeCDAClientMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * blockingFirst blocks the calling thread, so the query runs on the injected IO dispatcher.
     */
    suspend fun getHome(): Result<HomeResponse> = withContext(ioDispatcher) {
        resultOf {
            // first() throws when Contentful returns no AppView, and resultOf turns that into
            // Result.Error.
            val appView = cdaClient.observeAndTransform(AppView::class.java)
                .include(INCLUDE_LEVELS).all().blockingFirst().first()
            mapper.fromAppViewToHomeResponse(appView)
        }
    }

    /**
     * Entries linked deeper than this depth are not delivered with the query.
     */
    companion object {
        /** view → sections → entries → assets */
        const val INCLUDE_LEVELS = 3
    }
}
