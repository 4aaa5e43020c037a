/*
 * Contentful models that TransformQuery fills from the genericMenu, menuBlock, menuItem,
 * subMenuItem and flashSale content types. Each annotated field is read from the entry field of
 * the same name. Linked entries are filled only down to the include depth the query asks for.
 */
package cl.belbetor.ecommerce.data.sources.account.remote.entities

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery

/**
 * The generic menu of Contentful: blocks of menu items (shopping steps, customer offers,
 * transparency, ...) and the flash sales.
 */
@TransformQuery.ContentfulEntryModel("genericMenu")
class GenericMenuEntry {
    /**
     * Linked menuBlock entries.
     */
    @TransformQuery.ContentfulField
    var blocks: List<GenericMenuBlockEntry>? = null

    /**
     * Linked flashSale entries.
     */
    @TransformQuery.ContentfulField
    var blockSales: List<FlashSaleEntry>? = null
}

@TransformQuery.ContentfulEntryModel("menuBlock")
class GenericMenuBlockEntry {
    /**
     * Filled from the entry's system id; stays empty until the transform sets it.
     */
    @TransformQuery.ContentfulSystemField
    var id: String = ""

    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var type: String? = null

    /**
     * Linked menuItem entries; the response model takes them as blockElements.
     */
    @TransformQuery.ContentfulField
    var blocks: List<GenericMenuItemEntry>? = null
}

@TransformQuery.ContentfulEntryModel("menuItem")
class GenericMenuItemEntry {
    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var description: String? = null

    /**
     * Response models name this field target.
     */
    @TransformQuery.ContentfulField
    var targetId: String? = null

    /**
     * An asset link here, while the response model keeps image as a String.
     */
    @TransformQuery.ContentfulField
    var image: CDAAsset? = null

    /**
     * Holds the text that TargetTypeResponse lists as none, link or category.
     */
    @TransformQuery.ContentfulField
    var type: String? = null

    /**
     * Text form of RibbonResponse, whose only value is "new".
     */
    @TransformQuery.ContentfulField
    var ribbon: String? = null

    @TransformQuery.ContentfulField
    var setImageTint: Boolean? = null

    /**
     * Linked subMenuItem entries, the deepest level the menu query includes.
     */
    @TransformQuery.ContentfulField
    var subElements: List<GenericMenuSubItemEntry>? = null

    @TransformQuery.ContentfulField
    var backgroundColor: String? = null

    @TransformQuery.ContentfulField
    var sendEventSelectContent: Boolean? = null

    @TransformQuery.ContentfulField
    var valueSelectContentEvent: String? = null

    @TransformQuery.ContentfulField
    var promotionId: String? = null

    @TransformQuery.ContentfulField
    var promotionName: String? = null

    @TransformQuery.ContentfulField
    var creativeName: String? = null
}

/**
 * A sub item carries only a name.
 */
@TransformQuery.ContentfulEntryModel("subMenuItem")
class GenericMenuSubItemEntry {
    @TransformQuery.ContentfulField
    var name: String? = null
}

/**
 * A flash sale of the menu's blockSales.
 */
@TransformQuery.ContentfulEntryModel("flashSale")
class FlashSaleEntry {
    @TransformQuery.ContentfulField
    var name: String? = null

    @TransformQuery.ContentfulField
    var description: String? = null

    /**
     * Named discountTitle here; FlashSaleResponse calls it discount.
     */
    @TransformQuery.ContentfulField
    var discountTitle: String? = null

    @TransformQuery.ContentfulField
    var targetId: String? = null

    /** yyyy-MM-dd'T'HH:mm */
    @TransformQuery.ContentfulField
    var endDate: String? = null

    @TransformQuery.ContentfulField
    var promotionId: String? = null

    @TransformQuery.ContentfulField
    var promotionName: String? = null

    @TransformQuery.ContentfulField
    var sectionId: String? = null

    @TransformQuery.ContentfulField
    var creativeName: String? = null
}
