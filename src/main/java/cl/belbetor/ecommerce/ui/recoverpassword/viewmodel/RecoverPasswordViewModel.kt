/*
 * Holds the recovery request for RecoverPasswordScreen. The identification state and its handlers
 * come from the injected delegate by Kotlin class delegation, so the screen edits the document
 * through this view model. onRecover reads that state, calls the repository with the type's enum
 * name and the number, and publishes the Result.
 */
package cl.belbetor.ecommerce.ui.recoverpassword.viewmodel

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository
import cl.belbetor.ecommerce.domain.usecases.signup.entities.RecoverPassword
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Password recovery by document: the answer tells the (obfuscated) email it was sent to. */
@HiltViewModel
class RecoverPasswordViewModel @Inject constructor(
    identificationDelegate: IdentificationFieldViewModelDelegate,
    private val repository: SignUpRepository,
) : BaseViewModel(), IdentificationFieldViewModelDelegate by identificationDelegate {

    /**
     * null until the first answer; each later answer overwrites the previous one, with no loading
     * value in between.
     */
    private val _recoverPassword = MutableStateFlow<Result<RecoverPassword>?>(null)
    val recoverPassword: StateFlow<Result<RecoverPassword>?> = _recoverPassword

    fun onRecover() {
        val document = identificationState.value
        // An empty number or one the delegate marks as erroneous sends nothing, and the last shown
        // result stays.
        if (document.identification.isEmpty() || document.hasError) return
        // selectedType.name sends the enum constant's name, for example "PASSPORT", not its label.
        launch { _recoverPassword.value = repository.recoverPassword(document.selectedType.name, document.identification) }
    }
}
