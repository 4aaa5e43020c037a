package cl.belbetor.ecommerce.ui.base.delegate

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The device's location, from Android's location service when the location permission is granted.
 */
interface MapViewModelDelegate {
    /** The newest last known location of the enabled providers, or null without permission or fix. */
    fun getDeviceLocation(): Location?
}

class MapViewModelDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : MapViewModelDelegate {

    override fun getDeviceLocation(): Location? {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(LocationManager::class.java)
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
