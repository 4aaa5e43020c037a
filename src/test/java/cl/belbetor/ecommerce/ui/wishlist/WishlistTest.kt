package cl.belbetor.ecommerce.ui.wishlist

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.wishlist.di.WishlistModule
import cl.belbetor.ecommerce.data.sources.wishlist.mapper.WishlistMapper
import cl.belbetor.ecommerce.data.sources.wishlist.remote.WishlistRepository
import cl.belbetor.ecommerce.di.NetworkModule
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.support.TestSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The wishlist of the logged customer against the stand-in, as the app's repository calls it. */
@RunWith(AndroidJUnit4::class)
class WishlistTest {
    @get:Rule val session = TestSession.user()

    private fun repository(): WishlistRepository {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val app = TestSession.App(context)
        return WishlistRepository(WishlistModule.provideWishlistService(NetworkModule.provideRetrofit(context, app.client)), WishlistMapper())
    }

    @Test
    fun addedItemIsListedAndRemovingItEmptiesTheList() = runBlocking {
        val wishlist = repository()
        wishlist.addToWishlist(WishlistParams(productId = "p-1003", type = "product"))
        assertEquals(listOf("p-1003"), wishlist.getWishlist().dataOrNull()?.map { it.productId })
        assertEquals(emptyList<Any>(), wishlist.deleteFromWishlist(DeleteWishlistParams(listOf("p-1003"))).dataOrNull())
        assertTrue(wishlist.getWishlist().dataOrNull().orEmpty().isEmpty())
    }

}
