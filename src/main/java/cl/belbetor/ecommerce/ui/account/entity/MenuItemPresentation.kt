package cl.belbetor.ecommerce.ui.account.entity

import cl.belbetor.ecommerce.domain.usecases.account.entities.MenuItem

/**
 * One item of a menu (generic menu or a home section) as the screens show it; target is the raw
 * target id that the click handlers route.
 */
data class MenuItemPresentation(
    val name: String,
    val description: String = "",
    val target: String = "",
    val image: String? = null,
    val setImageTint: Boolean = false,
)

fun MenuItem.toPresentation() = MenuItemPresentation(
    name = name.orEmpty(),
    description = description.orEmpty(),
    target = target.orEmpty(),
    image = image,
    setImageTint = setImageTint == true
)
