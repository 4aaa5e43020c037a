package cl.belbetor.ecommerce.ui.home.util

import cl.belbetor.ecommerce.util.COLON
import cl.belbetor.ecommerce.util.PDP
import cl.belbetor.ecommerce.util.PLP

/**
 * Where a banner leads, from its target id: "pdp:<product id>" a product detail, "plp:<category>"
 * a product list (titled with the banner's name), anything else (a link or a route) is Other.
 */
sealed class BannerTarget {
    data class Product(val productId: String) : BannerTarget()

    data class Category(val refine: String, val title: String) : BannerTarget()

    data class Other(val targetId: String) : BannerTarget() {
        fun isLink(): Boolean = targetId.startsWith("http://") || targetId.startsWith("https://")
    }

    companion object {
        fun fromTargetId(targetId: String, name: String): BannerTarget = when {
            targetId.startsWith(PDP + COLON) -> Product(targetId.removePrefix(PDP + COLON))
            targetId.startsWith(PLP + COLON) -> Category(targetId.removePrefix(PLP + COLON), name)
            else -> Other(targetId)
        }
    }
}
