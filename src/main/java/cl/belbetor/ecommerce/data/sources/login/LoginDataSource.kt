/*
 * Declares the login operations: guest and credential login, both returning a Profile, plus logout
 * and password change. The suspending methods wrap their outcome in Result. The session refresh
 * methods instead return Retrofit Calls, which callers execute themselves.
 */
package cl.belbetor.ecommerce.data.sources.login

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential

import retrofit2.Call

interface LoginDataSource {

    suspend fun guestLogin(): Result<Profile>

    suspend fun login(userCredential: UserCredential): Result<Profile>

    suspend fun logout(): Result<Unit>

    fun refreshSessionWithUser(loginRequest: LoginRequest): Call<Unit>

    fun refreshSessionWithoutUser(): Call<Unit>

    suspend fun onChangePassword(oldPassword: String, newPassword: String): Result<Unit>
}
