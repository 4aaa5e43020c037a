/*
 * Flattened home models: sections with their layout settings, each holding target blocks whose
 * fields are all non-null.
 */
package cl.belbetor.ecommerce.data.sources.home.entities

/** The home's sections in the order of the AppView. */
data class HomeResponse(val items: List<HomeItemResponse>)

data class HomeItemResponse(
    val id: String,
    val title: String,
    val orientation: String,
    val viewtypeId: String,
    val extended: Boolean,
    val targetBlock: List<BlockResponse>
)

/**
 * One block's link target and display data.
 */
data class BlockResponse(
    val targetId: String,
    val targetType: String,
    val name: String,
    val description: String,
    val image: String,
    val typeId: String,
    val setImageTint: Boolean
)
