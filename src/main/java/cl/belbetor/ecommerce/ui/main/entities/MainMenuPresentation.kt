/*
 * Models the section kinds a main menu can show as a sealed set of variants, so a `when` over them
 * can be exhaustive. Most variants carry only a list of menu items, and differ in type alone.
 */
package cl.belbetor.ecommerce.ui.main.entities

import cl.belbetor.ecommerce.domain.usecases.home.entities.SectionType
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation

/**
 * Each variant except Recommendations overrides menuItems with its own constructor property, so
 * data-class equality and copy include the items.
 */
sealed class MainMenuPresentation(open var menuItems: List<MenuItemPresentation>) {

    data class HorizontalCards(
        override var menuItems: List<MenuItemPresentation>,
    ) : MainMenuPresentation(menuItems)

    data class BannerCards(
        override var menuItems: List<MenuItemPresentation>,
    ) : MainMenuPresentation(menuItems)

    /**
     * Passes an empty list to the base, so menuItems starts empty; the section is described by id,
     * title and an optional section type instead.
     */
    data class Recommendations(
        val recommendationId: String,
        val recommendationTitle: String,
        val sectionType: SectionType?
    ) : MainMenuPresentation(listOf())

    data class GuestUserButton(
        override var menuItems: List<MenuItemPresentation>,
    ) : MainMenuPresentation(menuItems)

    data class MainBanner(
        override var menuItems: List<MenuItemPresentation>,
    ) : MainMenuPresentation(menuItems)

    data class TupleRow(
        override var menuItems: List<MenuItemPresentation>,
    ) : MainMenuPresentation(menuItems)
}
