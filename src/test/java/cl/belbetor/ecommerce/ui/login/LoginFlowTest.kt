/*
 * Checks the login and sign-up screens, starting without a session so the app opens on login. The
 * first test is refused an empty form and a wrong password, continues as a guest, is asked to log
 * in from "Mis pedidos", then logs in and lands on the logged-in home. The second registers with a
 * document number and personal data, then proves the new password by logging in through the app's
 * login outside the UI.
 */
package cl.belbetor.ecommerce.ui.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.test.onNodeWithText
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.click
import cl.belbetor.ecommerce.support.type
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
class LoginFlowTest {

    @get:Rule(order = 0)
    val session = TestSession.none()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun emptyAndWrongCredentialsAreRefusedThenGuestReachesMain() {
        compose.click("Ingresar")
        compose.waitForText("Ingresa tu correo y tu contraseña.")
        compose.type("Correo electrónico", TestSession.EMAIL)
        compose.type("Contraseña", "mala")
        compose.click("Ingresar")
        compose.waitForText("Correo o contraseña incorrectos")
        compose.click("Continuar como invitado")
        // As a guest, "Mis pedidos" asks for a login on the same fields.
        compose.click("Mis pedidos")
        compose.type("Correo electrónico", TestSession.EMAIL)
        compose.type("Contraseña", TestSession.PASSWORD)
        compose.click("Ingresar")
        // After logging in, "Mis pedidos" opens the dialog for a function not available yet, and
        // the login button is gone.
        compose.waitForText(compose.activity.getString(R.string.functionality_available_soon))
        compose.onNodeWithText("Ingresar").assertDoesNotExist()
        compose.onNodeWithText("Cuenta").assertExists()
    }

    @Test
    fun signUpWithCitizenCardThenLogInWithTheNewPassword() {
        compose.click("¿No tienes cuenta? Regístrate")
        compose.type("Número de documento", "87654321")
        listOf("Nombres" to "Rosa", "Apellidos" to "Díaz", "Correo electrónico" to "rosa.diaz@example.cl",
            "Celular (9 dígitos)" to "987650000", "Fecha de nacimiento (AAAA-MM-DD)" to "1995-06-01",
        ).forEach { (label, value) -> compose.type(label, value, scroll = true) }
        compose.click("Femenino", scroll = true)
        compose.click("Continuar", scroll = true)
        compose.type("Contraseña", "Secreta1")
        compose.click("Crear cuenta")
        compose.waitForText("Cuenta")
        // Logs in outside the UI, so success shows the new account and password were stored.
        val login = runBlocking {
            TestSession.App(compose.activity).login.login(UserCredential("rosa.diaz@example.cl", "Secreta1"))
        }
        assertTrue(login is Result.Success)
    }
}
