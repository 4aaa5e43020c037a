/*
 * Data-layer models of the generic menu, sitting between the Contentful entries and the domain
 * menu; nearly every field is nullable, so a missing Contentful value stays null here until the
 * domain mapping.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

import cl.belbetor.ecommerce.domain.usecases.account.entities.SubMenuItem
import java.util.Date

data class GenericMenuResponse(
    val blocks: List<GenericMenuBlockResponse>?,
    val blockSales: List<FlashSaleResponse>?
)

/** Built with its items as blockElements, read as blocks. */
data class GenericMenuBlockResponse(
    val id: String,
    val name: String?,
    val type: String?,
    private val blockElements: List<GenericMenuItemResponse>
) {
    /**
     * Read-only view of blockElements; equality, copy and toString still use blockElements.
     */
    val blocks: List<GenericMenuItemResponse> get() = blockElements
}

/**
 * subElements already holds domain SubMenuItem values, not response models.
 */
data class GenericMenuItemResponse(
    val name: String?,
    val description: String?,
    val target: String?,
    val image: String?,
    val targetType: TargetTypeResponse?,
    val ribbon: RibbonResponse?,
    val setImageTint: Boolean?,
    val subElements: List<SubMenuItem>?,
    val backgroundColor: String?,
    val sendEventSelectContent: Boolean?,
    val valueSelectContentEvent: String?,
    val promotionId: String?,
    val promotionName: String?,
    val creativeName: String?
)

/**
 * endDate is a Date here, while FlashSaleEntry carries it as text.
 */
data class FlashSaleResponse(
    val name: String?,
    val description: String?,
    val discount: String?,
    val target: String?,
    val endDate: Date?,
    val promotionId: String?,
    val promotionName: String?,
    val sectionId: String?,
    val creativeName: String?
)

/** The item's "type" field of Contentful. */
enum class TargetTypeResponse(val type: String) {
    /**
     * Each constant's type is the text Contentful stores in the item's type field.
     */
    NONE("none"), LINK("link"), CATEGORY("category")
}

/**
 * NEW is the only ribbon value.
 */
enum class RibbonResponse(val value: String) {
    NEW("new")
}
