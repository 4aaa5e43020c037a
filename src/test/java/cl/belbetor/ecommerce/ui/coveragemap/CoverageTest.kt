/*
 * Checks how choosing a sector as a guest sets the app's inventory state, read from MainViewModel.
 * chooseSector walks the add-location prompt and returns once a zone is set. The tests check the
 * store chosen for a covered sector and the stock that product requests then get, the error state
 * kept for an uncovered one, and that a zone picked by location is saved to preferences and
 * restored at start.
 */
package cl.belbetor.ecommerce.ui.coveragemap

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSourceImpl
import cl.belbetor.ecommerce.data.sources.product.service.ProductService
import cl.belbetor.ecommerce.di.NetworkModule
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.click
import cl.belbetor.ecommerce.support.shows
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.coveragemap.di.InventoryEntryPoint
import cl.belbetor.ecommerce.ui.main.viewmodel.MainViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverageTest {

    /**
     * Guest session, so the home shows the guest's no-coverage message until a sector is chosen.
     */
    @get:Rule(order = 0)
    val session = TestSession.guest()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The app's one inventory state, as the home reads it. */
    private val inventory get() = ViewModelProvider(compose.activity)[MainViewModel::class.java].inventoryUiState

    /**
     * Formats a string resource with its arguments, as the screens do, so labels match exactly.
     */
    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /** From the home's add-location prompt: the empty selection, then region and commune, then confirmed. */
    private fun chooseSector(commune: String, sector: String) {
        compose.onNodeWithText(text(R.string.til_add_ubication)).performClick()
        compose.onNodeWithText(text(R.string.lbl_select_sector)).assertExists()
        // Matches by substring, so the node is found even when the label is part of a longer text.
        compose.onNodeWithText(text(R.string.lbl_region), substring = true).performClick()
        compose.click("Región Metropolitana")
        compose.onNodeWithText(text(R.string.lbl_commune), substring = true).performClick()
        compose.onNodeWithText(commune).performClick()
        compose.waitForText(sector)
        compose.onNodeWithText(text(R.string.lbl_confirm_sector)).performClick()
        // A non-null zone marks the choice as applied; it is set even for an uncovered sector,
        // whose inventory is then in error.
        compose.waitUntil(TIMEOUT) { inventory.value.zone != null }
    }

    @Test
    fun aCoveredSectorSetsTheInventoryThatProductCallsSend() {
        compose.waitForText(text(R.string.til_without_coverage_guest))
        // The expected sector line is the resource text formatted with the store's name and city.
        chooseSector("Providencia", text(R.string.lbl_sector_store, "Farmacia Providencia", "Santiago"))
        assertEquals("store-2", inventory.value.inventoryId)
        compose.waitUntil(TIMEOUT) { !compose.shows(text(R.string.til_without_coverage_guest)) }
        val app = TestSession.App(compose.activity)
        // Builds a product data source on the app's own client, so the request goes out as the app
        // would send it.
        val products = ProductRemoteDataSourceImpl(
            NetworkModule.provideRetrofit(compose.activity, app.client).create(ProductService::class.java)
        )
        // Sends the inventory id set by the chosen sector with the summary request.
        val summary = runBlocking { products.getProductsSummary(listOf("p-1001"), emptyList(), inventory.value.inventoryId) }
        // store-2's stock of it (30 without an inventory)
        assertEquals(12, summary.dataOrNull()?.get("p-1001")?.stock)
    }

    @Test
    fun anUncoveredSectorPutsTheInventoryInError() {
        chooseSector("Colina", text(R.string.lbl_sector_without_coverage))
        assertTrue(inventory.value.isError())
        assertEquals("RM:colina", inventory.value.zone)
        compose.waitForText(text(R.string.til_without_coverage_guest))
    }

    @Test
    fun theStoredZoneIsRestoredAtStart() {
        // Grants location permission and feeds a GPS fix that the prompt resolves to the Viña del
        // Mar store.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(compose.activity.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.02; longitude = -71.55 })
        }
        compose.onNodeWithText(text(R.string.til_add_ubication)).performClick()
        compose.onNodeWithText(text(R.string.lbl_use_my_location)).performClick()
        compose.waitForText(text(R.string.lbl_sector_store, "Farmacia Viña del Mar", "Viña del Mar"))
        compose.onNodeWithText(text(R.string.lbl_confirm_sector)).performClick()
        // After confirming, the home shows the chosen commune and city.
        compose.waitForText("Viña del Mar, Viña del Mar")
        runBlocking {
            // The confirmed zone is stored; running the restore use case on it sets store-7 as the
            // inventory.
            assertEquals("V:vina-del-mar", PreferencesRepository(compose.activity).getInventoryZone())
            EntryPointAccessors.fromApplication(compose.activity, InventoryEntryPoint::class.java).restoreInventoryUseCase()(Unit)
        }
        assertEquals("store-7", inventory.value.inventoryId)
    }

    private companion object {
        const val TIMEOUT = 10_000L
    }
}
