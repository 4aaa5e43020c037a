/*
 * Groups app-wide settings: currency, default coordinates, loyalty level and home sections hidden
 * for guests.
 */
package cl.belbetor.ecommerce.util

import cl.belbetor.ecommerce.ui.home.entities.FunctionalitiesEnum

object Constant {

    const val CURRENCY_COUNTRY_ABBREVIATION = "COP"
    const val CURRENCY_COUNTRY_CODE = "CL"

    const val LAT_DEFAULT = 4.745792
    const val LNG_DEFAULT = -74.0401

    /**
     * Only the %s part varies; the prefix and -1 suffix stay fixed.
     */
    const val NOTIFICATION_PROFILE_ID_FORMAT = "ECCVCO|%s-1"

    const val PHARMACY = "Droguerías"

    const val DEFAULT_LOYALTY_LEVEL = "Silver"

    val EXCLUDE_CONTENTFUL_SECTIONS_GUEST = listOf(FunctionalitiesEnum.TURNOMATIC, FunctionalitiesEnum.DISCOUNTS)
}
