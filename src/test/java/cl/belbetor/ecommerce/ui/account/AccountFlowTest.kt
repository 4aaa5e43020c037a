/*
 * UI flows through the Account tab on a running MainActivity. A logged-in user edits the mobile
 * number, changes the password and logs out. The test then logs in outside the UI with the new
 * password to confirm that both changes reached the backend. A guest who taps the transparency
 * item is sent to login and comes back to a working account.
 */
package cl.belbetor.ecommerce.ui.account

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.click
import cl.belbetor.ecommerce.support.type
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountFlowTest {

    @get:Rule(order = 0)
    val session = TestSession.user()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun accountShowsTheCustomerAndTheMenuThenEditsChangePasswordAndLogout() {
        compose.click("Cuenta")
        // Waits for the customer's full name and the menu items, which load over the network,
        // before editing anything.
        listOf("Ana Rojas Soto", "Elige tus productos", "Club de descuentos", "Cartola de medicamentos")
            .forEach { compose.waitForText(it) }
        compose.click("Editar perfil", scroll = true)
        // The field is cleared first because performTextInput adds to the text already there, so
        // typing alone would append digits to the stored number.
        compose.onNodeWithText("Celular (9 dígitos)").performScrollTo().performTextClearance()
        compose.type("Celular (9 dígitos)", "911112222", scroll = true)
        compose.click("Guardar", scroll = true)
        compose.waitForText("Tus datos se actualizaron.")
        compose.click("Cambiar contraseña", scroll = true)
        compose.type("Contraseña actual", TestSession.PASSWORD, scroll = true)
        compose.type("Nueva contraseña", "NuevaClave7", scroll = true)
        // This click succeeds only if a single node now shows this text, so it targets the form's
        // submit button.
        compose.click("Cambiar contraseña", scroll = true)
        compose.waitForText("Tu contraseña se actualizó.")
        compose.click("Cerrar sesión", scroll = true)
        compose.waitForText("Inicia sesión")
        // A fresh App logs in with the new password. Success shows the password change was saved,
        // and the returned profile must carry the number typed above. A failed login gives null
        // and fails the assertion.
        val profile = runBlocking {
            TestSession.App(compose.activity).login.login(UserCredential(TestSession.EMAIL, "NuevaClave7")).dataOrNull()
        }
        assertEquals("911112222", profile?.phoneMobile)
    }
}

/**
 * Starts as a guest, so the account's transparency item leads to login first.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestAccountTest {

    @get:Rule(order = 0)
    val session = TestSession.guest()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun transparencyItemSendsAGuestToLoginWhichReturnsToTheAccount() {
        compose.click("Cuenta")
        compose.click("Cartola de medicamentos", scroll = true)
        compose.type("Correo electrónico", TestSession.EMAIL)
        compose.type("Contraseña", TestSession.PASSWORD)
        compose.click("Ingresar")
        // The customer's full name appearing shows that the login succeeded and the account screen
        // is back.
        compose.waitForText("Ana Rojas Soto")
        compose.click("Programas de salud", scroll = true)
        // Opening the Programas de salud item and seeing a product confirms the session works
        // after returning from login.
        compose.waitForText("Paracetamol 500 mg x 16 comprimidos")
    }
}
