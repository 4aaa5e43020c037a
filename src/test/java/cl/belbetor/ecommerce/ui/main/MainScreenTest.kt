package cl.belbetor.ecommerce.ui.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cl.belbetor.ecommerce.chile.R
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.click
import cl.belbetor.ecommerce.support.shows
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home as the app starts it, logged in, against the stand-in's Contentful space and catalogue. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
class MainScreenTest {

    @get:Rule(order = 0)
    val session = TestSession.user()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The registered customer's home: its own "Tomar número", the recommendations, no guest button. */
    private fun waitForHome() = compose.waitUntil(20_000) {
        with(compose) { shows("Tomar número") && shows("Recomendados para ti") && !shows("Inicia sesión o regístrate") }
    }

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun showsTheSectionsInOrderWithTheFlashSaleAndRecommendations() {
        waitForHome()
        val sections = listOf(
            "Venta flash", "Protector solar 2x1", "Mis pedidos", "Recomendados para ti",
            "Dermocosmética hasta 40%", "Cuidado del bebé", "Nuevo: retiro en farmacia"
        )
        assertEquals(sections, sections.sortedBy(::top))
        compose.onNodeWithText("Termina en 2", substring = true).assertExists()
        compose.onNodeWithText("Paracetamol 500 mg x 16 comprimidos").assertExists()
    }

    /** Clicks a plp banner: the home (its recommendations) goes, its product list comes. */
    private fun openList(banner: String, product: String) {
        compose.onNodeWithText(banner).performClick()
        compose.waitUntil(20_000) { !compose.shows("Recomendados para ti") }
        compose.waitForText(product)
    }

    @Test
    fun bannerClicksOpenTheProductListOrTheSoonDialogForARouteNotInTheGraph() {
        waitForHome()
        // the flash sale's target is plp:medicamentos: a product list titled with its name
        openList("Venta flash", "Losartán 50 mg x 30 comprimidos")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.click("Mis recetas") // target "recipe", no such route
        compose.waitForText(compose.activity.getString(R.string.functionality_available_soon))
        compose.onNodeWithText(compose.activity.getString(R.string.accept_label)).performClick()
        openList("Dermocosmética hasta 40%", "Crema hidratante corporal x 400 ml")
        compose.onNodeWithText("Dermocosmética hasta 40%").assertExists() // the title, "%" and all
    }
}
