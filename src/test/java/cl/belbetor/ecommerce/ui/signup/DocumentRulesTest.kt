/*
 * Checks the sign-up identification field through IdentificationFieldViewModelDelegateImpl. The
 * delegate is wired to a real SignUpRepository built from the app's Retrofit and mapper.
 * Dispatchers.Unconfined runs launched work on the calling thread until its first suspension, so
 * the typing rules are decided before each call returns. The refused helper sets the document
 * type, enters a value and reads hasError, so every case is judged against its own type. The
 * second test triggers the remote registered-document check by losing focus. It polls until that
 * check settles, then asks the repository for account recovery.
 */
package cl.belbetor.ecommerce.ui.signup

import android.content.Context
import androidx.compose.ui.focus.FocusState
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository
import cl.belbetor.ecommerce.data.sources.signup.mapper.SignUpMapper
import cl.belbetor.ecommerce.data.sources.signup.service.SignUpService
import cl.belbetor.ecommerce.di.EncryptModule
import cl.belbetor.ecommerce.di.NetworkModule
import cl.belbetor.ecommerce.domain.usecases.signup.ValidateParamsSignUpUseCase
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import cl.belbetor.ecommerce.ui.signup.util.ValidationCountryRules
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DocumentRulesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository = SignUpRepository(
        NetworkModule.provideRetrofit(context, OkHttpClient()).create(SignUpService::class.java),
        SignUpMapper(EncryptModule.provideEncryptData(context)),
    )
    private val delegate = IdentificationFieldViewModelDelegateImpl(
        ValidationCountryRules(), ValidateParamsSignUpUseCase(repository), Dispatchers.Unconfined,
    )

    /**
     * The type is set before the value so that the value is judged by the rules of that type.
     */
    private fun refused(type: DocumentType, value: String): Boolean {
        delegate.onTypeIdentificationChange(type)
        delegate.onIdentificationChange(value)
        return delegate.identificationState.value.hasError
    }

    @Test
    fun eachTypeAcceptsAndRefusesWhileTyping() {
        // Each triple holds a type, a typed value and whether the field must show an error for it.
        val cases = listOf(
            Triple(DocumentType.CITIZEN_CARD, "12345678", false), Triple(DocumentType.CITIZEN_CARD, "12345", true),
            Triple(DocumentType.CITIZEN_CARD, "12345678901", true), Triple(DocumentType.CITIZEN_CARD, "1234567K", true),
            Triple(DocumentType.FOREIGN_ID, "AB1234", false), Triple(DocumentType.FOREIGN_ID, "AB12", true),
            Triple(DocumentType.PASSPORT, "X4K2P9Q", false), Triple(DocumentType.PASSPORT, "AAAAAA7", false),
            Triple(DocumentType.PASSPORT, "AAAAAAA7", true), Triple(DocumentType.PASSPORT, "P1234567", true),
            Triple(DocumentType.PASSPORT, "XABCDEFG", true),
        )
        // The assertion message names the type and value, so a failing case identifies itself.
        cases.forEach { (type, value, isRefused) -> assertEquals("$type $value", isRefused, refused(type, value)) }
        // The last case, passport "XABCDEFG", was refused, so the helper text left behind is the
        // passport one.
        assertEquals(R.string.lbl_document_passport_invalid, delegate.identificationState.value.helperText)
        delegate.onIdentificationChange("X4K-2")
        // With passport still selected, "X4K-2" is not taken, and the previous value stays in the
        // state.
        assertEquals("XABCDEFG", delegate.identificationState.value.identification)
    }

    @Test
    fun registeredDocumentIsFlaggedOnFocusLossAndOffersRecovery() {
        TestSession.resetStandIn(context)
        // A valid citizen card number, so any error afterwards can only come from the registration
        // check.
        refused(DocumentType.CITIZEN_CARD, "12345678")
        // A FocusState with every flag false counts as focus lost, which starts the check of
        // whether the document is registered.
        delegate.onDocumentFocusChanged(object : FocusState {
            override val isFocused = false
            override val hasFocus = false
            override val isCaptured = false
        })
        // The check may resume off the test thread after suspending, so requireValidate is polled
        // every 20 ms for up to five seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (delegate.identificationState.value.requireValidate && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val state = delegate.identificationState.value
        // A registered document must be both marked as existing and shown as an error.
        assertEquals(true, state.identificationExists && state.hasError)
        assertEquals(R.string.lbl_document_local_registered, state.helperText)
        val recovery = kotlinx.coroutines.runBlocking { repository.recover(state.identification) }
        // A cast to Success fails the test with a ClassCastException if recovery returned anything
        // else; the email comes back masked.
        assertEquals("an***s@example.cl", (recovery as cl.belbetor.ecommerce.data.Result.Success).data.obfuscatedEmail)
    }
}
