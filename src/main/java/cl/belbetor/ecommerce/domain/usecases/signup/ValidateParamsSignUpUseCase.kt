package cl.belbetor.ecommerce.domain.usecases.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository
import cl.belbetor.ecommerce.domain.usecases.signup.entities.UniqueFieldsSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import javax.inject.Inject

/** Asks the backend whether an email or a document already belongs to a customer. */
class ValidateParamsSignUpUseCase @Inject constructor(
    private val repository: SignUpRepository,
) {
    suspend operator fun invoke(param: ValidateSignUpParam): Result<UniqueFieldsSignUp> = repository.validate(param)
}
