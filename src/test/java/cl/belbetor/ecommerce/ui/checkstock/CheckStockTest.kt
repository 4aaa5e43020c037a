/*
 * Checks the store stock lookup of CheckStockViewModel for a registered user. Before each test the
 * Providencia zone is saved and the inventory restore use case is run, so stores are looked up
 * around that sector. stores() triggers a load, waits for loading to clear and returns the listed
 * stores. The tests then check the distance order and stock per store, and that a favourite store
 * survives a reload.
 */
package cl.belbetor.ecommerce.ui.checkstock

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.checkstock.entities.StorePresentation
import cl.belbetor.ecommerce.ui.checkstock.viewmodel.CheckStockViewModel
import cl.belbetor.ecommerce.ui.coveragemap.di.InventoryEntryPoint
import cl.belbetor.ecommerce.ui.main.viewmodel.MainViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckStockTest {

    @get:Rule(order = 0)
    val session = TestSession.user()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use asks the provider again; for the same activity it returns the same
     * view model.
     */
    private val model get() = ViewModelProvider(compose.activity)[CheckStockViewModel::class.java]

    /** The sector Providencia chosen before, restored as at start. */
    @Before
    fun sector() = runBlocking {
        PreferencesRepository(compose.activity).saveInventoryZone("RM:providencia")
        // The restore use case is invoked with Unit to apply the zone just saved, as happens when
        // the app starts.
        EntryPointAccessors.fromApplication(compose.activity, InventoryEntryPoint::class.java).restoreInventoryUseCase()(Unit)
    }

    private fun stores(products: List<String>): List<StorePresentation> {
        model.onLoadStores(products)
        compose.waitUntil(TIMEOUT) { !model.uiState.value.isLoading }
        return model.uiState.value.stores
    }

    @Test
    fun storesInRangeAreListedNearestFirstWithTheirStock() {
        compose.onNodeWithText(compose.activity.getString(R.string.store_bottom_bar_label)).performClick()
        compose.waitForText("Av. Providencia 2124")
        // Asks for the stock of p-1001 alone, so each store carries a single product.
        val stores = stores(listOf("p-1001"))
        // Maipú (14 km) and the stores of Valparaíso are out of range
        assertEquals(listOf("store-2", "store-4", "store-3", "store-1"), stores.map { it.id })
        // Stock is listed per store in that same distance order; a store with 0 is still listed.
        assertEquals(listOf(12, 25, 0, 40), stores.map { it.products.single().stock })
    }

    @Test
    fun aFavouriteStoreIsKeptForTheCustomer() {
        val customer = ViewModelProvider(compose.activity)[MainViewModel::class.java]
        // The favourite is kept per customer, so the test waits until the main model knows the
        // user is registered.
        compose.waitUntil(TIMEOUT) { customer.isRegisteredUser() }
        // Loads the store list once, so the favourite is set on loaded stores.
        stores(emptyList())
        model.onFavoriteStore("store-3")
        compose.waitUntil(TIMEOUT) { model.uiState.value.stores.any { it.isFavourite } }
        // A fresh load must still mark store-3 alone as the favourite.
        assertEquals(listOf("store-3"), stores(emptyList()).filter { it.isFavourite }.map { it.id })
    }

    private companion object {
        const val TIMEOUT = 10_000L
    }
}
