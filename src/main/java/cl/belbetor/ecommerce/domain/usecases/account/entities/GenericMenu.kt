/*
 * Domain shape of the generic menu: blocks of items, each item possibly with sub-items, a ribbon
 * and a target, plus an optional flash sale. Nearly every field is nullable, so readers must
 * handle absent values.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

import java.util.Date

/**
 * The generic menu: its blocks (block type "shopping_steps", "customer_offers", "transparency")
 * and the flash sale, if one is running.
 */
data class GenericMenu(
    val blocks: List<MenuBlock>,
    val blockSales: FlashSale?
)

/**
 * Only id is required; the block's items come as a non-null list that may be empty.
 */
data class MenuBlock(
    val id: String,
    val name: String?,
    val type: String?,
    val blockItems: List<MenuItem>
)

/**
 * target is paired with targetType (NONE, LINK or CATEGORY). subElements may be null as well as
 * empty, and the boolean flags are nullable, so null must be treated as a third case.
 */
data class MenuItem(
    val name: String?,
    val description: String?,
    val target: String?,
    val targetType: TargetType?,
    val image: String?,
    val ribbon: Ribbon?,
    val setImageTint: Boolean?,
    val subElements: List<SubMenuItem>?,
    val backgroundColor: String?,
    val sendEventSelectContent: Boolean?,
    val valueSelectContentEvent: String?,
    val promotionId: String?,
    val promotionName: String?,
    val creativeName: String?
)

data class SubMenuItem(val name: String?)

/**
 * endDate is null when the sale states no end.
 */
data class FlashSale(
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

/**
 * The three ways a menu item's target can be taken.
 */
enum class TargetType { NONE, LINK, CATEGORY }

/**
 * NEW is the only ribbon kind.
 */
enum class Ribbon { NEW }
