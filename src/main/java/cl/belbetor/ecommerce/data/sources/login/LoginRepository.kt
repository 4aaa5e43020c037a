package cl.belbetor.ecommerce.data.sources.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.bodyOrThrow
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import cl.belbetor.ecommerce.data.sources.login.mapper.LoginMapper
import cl.belbetor.ecommerce.data.sources.login.service.LoginService
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import cl.belbetor.ecommerce.network.CookieInterceptor
import dagger.Lazy
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response

/**
 * A login stores the credentials (empty for a guest) and the session cookie it got, which
 * CookieInterceptor sends and renews. The service is lazy: the client it runs on holds
 * CookieInterceptor, which holds this repository.
 */
class LoginRepository @Inject constructor(
    private val service: Lazy<LoginService>,
    private val mapper: LoginMapper,
    private val preferencesRepository: PreferencesRepository,
) : LoginDataSource {

    override suspend fun guestLogin(): Result<Profile> = resultOf {
        open(UserData("", "", ""), service.get().guestLogin())
    }

    override suspend fun login(userCredential: UserCredential): Result<Profile> = resultOf {
        val user = UserData(userCredential.email, userCredential.password, "")
        open(user, service.get().login(mapper.domainToRequest(userCredential)))
    }

    private suspend fun open(user: UserData, response: Response<ProfileResponse>): Profile {
        val profile = mapper.responseToDomain(response.bodyOrThrow())
        val cookie = response.headers().values(CookieInterceptor.SET_COOKIE).firstOrNull().orEmpty()
        preferencesRepository.saveUserSession(user.copy(session = cookie))
        return profile
    }

    /** The stored session is dropped even when the backend can't be told. */
    override suspend fun logout(): Result<Unit> = resultOf {
        try {
            service.get().logout().bodyOrThrow()
        } finally {
            preferencesRepository.clearUserData()
        }
    }

    override fun refreshSessionWithUser(loginRequest: LoginRequest): Call<Unit> =
        service.get().refreshSessionWithUser(loginRequest)

    override fun refreshSessionWithoutUser(): Call<Unit> = service.get().refreshSessionWithoutUser()

    /** The stored password follows the change, so that the session can still be renewed. */
    override suspend fun onChangePassword(oldPassword: String, newPassword: String): Result<Unit> = resultOf {
        service.get().changePassword(mapper.fromDomainToRequest(oldPassword, newPassword)).bodyOrThrow()
        preferencesRepository.getUserData().dataOrNull()?.let {
            preferencesRepository.saveUserSession(it.copy(password = newPassword))
        }
    }
}
