/*
 * Drives the real MainActivity with a logged-in session on a 411 by 3000 dp screen. The only
 * signal of favourite state is the content description of the detail's toggle, add or remove. The
 * test marks one product from its detail and reopens it from the Wishlist tab. It deletes the
 * product from the list and confirms the detail from home offers add again.
 */
package cl.belbetor.ecommerce.ui.wishlist

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.click
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The favourite of the detail and the Wishlist tab, one wishlist of the logged customer. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
class WishlistTest {
    @get:Rule(order = 0) val session = TestSession.user()
    /**
     * The session rule wraps the compose rule, so the customer is logged in before the activity
     * starts.
     */
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Waits until at least one node carries the given content description, which shows the
     * toggle's current state.
     */
    private fun waitForFavorite(id: Int) = compose.waitUntil(10_000) {
        compose.onAllNodesWithContentDescription(text(id)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the product's detail and waits for its data: the favourite is the loaded product's. */
    private fun openDetail() {
        compose.click("Paracetamol 500 mg x 16 comprimidos")
        compose.waitForText("Precio por unidad de medida: $93,1 por comprimido")
    }

    /**
     * Back is dispatched on the UI thread, as OnBackPressedDispatcher requires.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun aFavouriteOfTheDetailIsListedAndRemovingItClearsTheDetail() {
        openDetail()
        compose.onNodeWithContentDescription(text(R.string.lbl_add_favorite)).performClick()
        waitForFavorite(R.string.lbl_remove_favorite)
        back()
        compose.click(text(R.string.wishlist_bottom_bar_label))
        // Reaching the same product from the Wishlist tab must show it still as a favourite.
        openDetail()
        waitForFavorite(R.string.lbl_remove_favorite)
        back()
        // Delete acts on the single wishlist entry, after which the empty-list text must appear.
        compose.click(text(R.string.lbl_delete))
        compose.waitForText(text(R.string.lbl_wishlist_empty))
        compose.click(text(R.string.home_bottom_bar_label))
        openDetail()
        // Opened again from home, the detail must offer add, proving the removal reached the
        // detail.
        waitForFavorite(R.string.lbl_add_favorite)
    }
}
