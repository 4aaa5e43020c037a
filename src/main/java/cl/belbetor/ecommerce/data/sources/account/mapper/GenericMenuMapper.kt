/*
 * Maps the generic menu in two steps: the Contentful entry becomes a GenericMenuResponse, which
 * then becomes the domain GenericMenu.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuResponse
import cl.belbetor.ecommerce.data.sources.account.remote.entities.GenericMenuEntry
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu

interface GenericMenuMapper {

    /**
     * Receives null when Contentful returned no menu entry.
     */
    fun fromEntryToResponse(cdaEntry: GenericMenuEntry?): GenericMenuResponse

    fun fromResponseToDomain(info: GenericMenuResponse): GenericMenu
}
