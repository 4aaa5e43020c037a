/*
 * Converts a Contentful page view, loaded through the Contentful CDA client, into the app's home
 * response model. fromAppViewToHomeResponse walks the view's sections in order. For each section
 * it turns every entry into a BlockResponse through the private entry mapper. It then wraps those
 * blocks in a HomeItemResponse along with the section's id, name, orientation, type and extended
 * flag. Missing text fields and missing images become empty strings.
 */
package cl.belbetor.ecommerce.data.sources.home.mapper

import cl.belbetor.ecommerce.data.sources.home.entities.BlockResponse
import cl.belbetor.ecommerce.data.sources.home.entities.HomeItemResponse
import cl.belbetor.ecommerce.data.sources.home.entities.HomeResponse
import cl.belbetor.ecommerce.data.sources.home.remote.entities.AppView
import cl.belbetor.ecommerce.util.orEmpty

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.image.ImageOption

import javax.inject.Inject

class HomeCDAClientMapper @Inject constructor() {

    private fun fromCDAEntryToBlockResponse(cdaEntry: CDAEntry): BlockResponse {
        return cdaEntry.run {
            val targetId: String = this.getField("targetId") ?: ""
            val targetType: String = this.getField("targetType") ?: ""
            val name: String = this.getField("name") ?: ""
            val description: String = this.getField("description") ?: ""
            // The image field is cast to CDAAsset and its URL is requested with the HTTPS image
            // option; when the field is absent the result is an empty string.
            val image: String = (this.getField("image") as CDAAsset?)?.urlForImageWith(
                ImageOption.https()
            ) ?: ""
            // typeId comes from the entry's content type id, not from a field, so it is set even
            // when the other fields are missing.
            val typeId: String = this.contentType().id()
            val setImageTint = this.getField<Boolean?>("setImageTint").orEmpty()

            return@run BlockResponse(
                targetId = targetId,
                targetType = targetType,
                name = name,
                description = description,
                image = image,
                typeId = typeId,
                setImageTint = setImageTint
            )
        }
    }

    fun fromAppViewToHomeResponse(appView: AppView): HomeResponse {
        // Sections keep their order. A section whose blocks are null gets an empty targetBlock and
        // is not dropped.
        return appView.blocks?.map { section ->
            val targetBlock =
                section.blocks?.map { cdaEntry -> fromCDAEntryToBlockResponse(cdaEntry) }
                    ?: emptyList()

            return@map HomeItemResponse(
                id = section.id,
                title = section.name,
                orientation = section.orientation,
                viewtypeId = section.type,
                extended = section.isExtended,
                targetBlock = targetBlock
            )
        }.orEmpty().let { HomeResponse(it) }
    }

}
