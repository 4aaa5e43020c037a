/*
 * Reads and updates the session customer's profile through AccountService and maps each answer to
 * a domain Profile; a refusal or any thrown error comes back as Result.Error instead of escaping.
 */
package cl.belbetor.ecommerce.data.sources.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.bodyOrThrow
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.account.mapper.AccountProfileMapper
import cl.belbetor.ecommerce.data.sources.account.service.AccountService
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val service: AccountService,
    private val mapper: AccountProfileMapper,
) {
    /**
     * On a non-success status, bodyOrThrow throws an ApiException carrying the backend's message,
     * and resultOf catches it.
     */
    suspend fun getProfile(): Result<Profile> = resultOf {
        mapper.fromResponseToDomain(service.getProfile().bodyOrThrow())
    }

    /**
     * The params are mapped to the request body first, and the profile answered is mapped back to
     * the domain.
     */
    suspend fun updateProfile(params: ProfileUpdateParams): Result<Profile> = resultOf {
        mapper.fromResponseToDomain(service.updateProfile(mapper.fromDomainToRequest(params)).bodyOrThrow())
    }
}
