/*
 * Turns a route path into deep-link URIs by putting a domain prefix in front of it.
 */
package cl.belbetor.ecommerce.ui.route.deeplink

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

val String.formatDeeplink: String
    get() = "%s%s".format(DOMAIN_GREEN_CROSS, this)

/**
 * Each path gets two patterns, one https and one custom-scheme, so both URI forms resolve to the
 * same destination.
 */
fun String.generateDeepLinks(): List<NavDeepLink> = listOf(
    navDeepLink { uriPattern = "%s%s".format(DOMAIN_HTTPS, this@generateDeepLinks) },
    navDeepLink { uriPattern = "%s%s".format(DOMAIN_GREEN_CROSS, this@generateDeepLinks) },
)

private const val DOMAIN_GREEN_CROSS = "pharmacyapp://shop.example/"
private const val DOMAIN_HTTPS = "https://shop.example/"
