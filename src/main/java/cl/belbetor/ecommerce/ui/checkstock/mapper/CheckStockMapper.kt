/*
 * Maps a store-range response to the presentation model and adds the store's distance from the
 * searched location by the haversine formula. Null flags become false, a null product list becomes
 * empty, a product's null name becomes empty and a null stock becomes ZERO. Hours and closing time
 * stay nullable.
 */
package cl.belbetor.ecommerce.ui.checkstock.mapper

import cl.belbetor.ecommerce.data.sources.storerange.entities.ProductStockResponse
import cl.belbetor.ecommerce.ui.checkstock.entities.ProductStockPresentation
import cl.belbetor.ecommerce.ui.checkstock.entities.StorePresentation
import cl.belbetor.ecommerce.util.GRADE_180
import cl.belbetor.ecommerce.util.R_EARTH
import cl.belbetor.ecommerce.util.TWO
import cl.belbetor.ecommerce.util.ZERO
import javax.inject.Inject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds no state; the searched point is passed in on each call.
 */
class CheckStockMapper @Inject constructor() {

    /** The store as seen from the searched location (latitude, longitude). */
    fun fromResponseToPresentation(info: ProductStockResponse, latitude: Double, longitude: Double) = StorePresentation(
        id = info.id,
        address = info.address,
        city = info.city,
        latitude = info.coordinates.latitude,
        longitude = info.coordinates.longitude,
        distance = distance(latitude, longitude, info.coordinates.latitude, info.coordinates.longitude),
        isOpen = info.isOpen == true,
        alwaysOpen = info.alwaysOpen == true,
        todayClosingTime = info.todayClosingTime,
        mondayToFriday = info.mondayToFriday,
        saturday = info.saturday,
        sunday = info.sunday,
        isFavourite = info.isFavourite == true,
        products = info.products.orEmpty().map { ProductStockPresentation(it.id, it.name.orEmpty(), it.stock ?: ZERO) }
    )

    /** Great-circle (haversine) distance in kilometres. */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        // Converts degrees to radians for the trigonometric functions.
        val radians = Math.PI / GRADE_180
        // a is the haversine of the central angle; both sine terms use half the coordinate
        // differences.
        val a = sin((lat2 - lat1) * radians / TWO).pow(TWO) +
            cos(lat1 * radians) * cos(lat2 * radians) * sin((lng2 - lng1) * radians / TWO).pow(TWO)
        // The central angle is multiplied by R_EARTH; identical points give a = 0 and a distance
        // of 0.
        return R_EARTH * TWO * asin(sqrt(a))
    }
}
