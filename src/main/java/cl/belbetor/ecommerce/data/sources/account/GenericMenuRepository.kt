/*
 * Loads the Contentful generic menu on the IO dispatcher and maps it in two steps, from Contentful
 * entry to response model to domain menu; any error comes back as Result.Error.
 */
package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapper
import cl.belbetor.ecommerce.data.sources.account.remote.entities.GenericMenuEntry
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import com.contentful.java.cda.CDAClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the generic menu entry of Contentful with its blocks, items, assets and flash sales.
 */
class GenericMenuRepository @Inject constructor(
    private val cdaClient: CDAClient,
    private val mapper: GenericMenuMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * blockingFirst blocks the calling thread, so the whole query runs on the injected IO
     * dispatcher.
     */
    suspend fun getGenericMenu(): Result<GenericMenu> = withContext(ioDispatcher) {
        resultOf {
            // Only the first entry is used; when Contentful returns none, null goes on to the
            // mapper, which accepts a nullable entry.
            val entry = cdaClient.observeAndTransform(GenericMenuEntry::class.java)
                .include(INCLUDE_LEVELS).all().blockingFirst().firstOrNull()
            mapper.fromResponseToDomain(mapper.fromEntryToResponse(entry))
        }
    }

    /**
     * Entries linked deeper than this depth are not delivered with the query, so a deeper menu
     * structure needs a larger value.
     */
    companion object {
        /** menu → blocks and sales → items → assets and sub items */
        const val INCLUDE_LEVELS = 3
    }
}
