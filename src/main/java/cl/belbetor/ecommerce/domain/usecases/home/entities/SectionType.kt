/*
 * Maps a home section's type string to a SectionType; several strings can map to the same kind.
 */
package cl.belbetor.ecommerce.domain.usecases.home.entities

import cl.belbetor.ecommerce.util.HOME_BOTTOM_HORIZONTAL
import cl.belbetor.ecommerce.util.HOME_FUNCTIONALITY_LIST
import cl.belbetor.ecommerce.util.HOME_FUNCTIONALITY_LIST_CIRCULAR
import cl.belbetor.ecommerce.util.HOME_MAIN_BANNER
import cl.belbetor.ecommerce.util.HOME_MIDDLE_HORIZONTAL
import cl.belbetor.ecommerce.util.HOME_TOP_HORIZONTAL

/** The kind of a home section, from the section's "type" of Contentful. */
enum class SectionType(private vararg val types: String) {
    MAIN_BANNER(HOME_MAIN_BANNER),
    /**
     * Both the plain and the circular functionality lists show as horizontal cards.
     */
    HORIZONTAL_CARDS(HOME_FUNCTIONALITY_LIST, HOME_FUNCTIONALITY_LIST_CIRCULAR),
    /**
     * The top, middle and bottom horizontal sections all map to banner cards.
     */
    BANNER_CARDS(HOME_TOP_HORIZONTAL, HOME_MIDDLE_HORIZONTAL, HOME_BOTTOM_HORIZONTAL),
    TUPLE_ROW("tuple_row"),
    GUEST_BUTTON("guest_button"),
    PRODUCTS("products");

    companion object {
        /**
         * Returns the first constant, in declaration order, whose strings contain type, using
         * exact case-sensitive matching. An unknown type gives null.
         */
        fun from(type: String): SectionType? = values().find { type in it.types }
    }
}
