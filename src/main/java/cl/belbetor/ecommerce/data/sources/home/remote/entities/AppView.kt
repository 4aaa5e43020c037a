/*
 * Contentful entry model for the pgView content type; the transform query fills blocks with its
 * sections.
 */
package cl.belbetor.ecommerce.data.sources.home.remote.entities

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel(AppView.FIELD_NAME)
class AppView {

    companion object {
        const val FIELD_NAME = "pgView"
    }

    @TransformQuery.ContentfulField
    var blocks: List<Section>? = emptyList()
}
