/*
 * Contentful model of a home section, read by TransformQuery from the "section" content type; its
 * blocks stay generic CDAEntry values of any content type.
 */
package cl.belbetor.ecommerce.data.sources.home.remote.entities

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.TransformQuery

/**
 * A section of the home's AppView; its blocks are entries of any content type.
 */
@TransformQuery.ContentfulEntryModel(Section.FIELD_NAME)
class Section {

    companion object {
        /**
         * Also names the content type in the class annotation.
         */
        const val FIELD_NAME = "section"
    }

    @TransformQuery.ContentfulSystemField
    var id: String = ""

    @TransformQuery.ContentfulField
    var name: String = ""

    @TransformQuery.ContentfulField
    var orientation: String = ""

    @TransformQuery.ContentfulField
    var type: String = ""

    @TransformQuery.ContentfulField
    var isExtended: Boolean = false

    /**
     * Nullable even though it starts empty, so readers must handle null.
     */
    @TransformQuery.ContentfulField
    var blocks: List<CDAEntry>? = emptyList()
}
