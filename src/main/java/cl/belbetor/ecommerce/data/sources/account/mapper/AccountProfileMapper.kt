/*
 * Converts the profile between its wire models and the domain: answers become a Profile, and
 * update params become the request body.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams

interface AccountProfileMapper {
    fun fromResponseToDomain(info: ProfileResponse): Profile
    /**
     * Used before updateProfile's PUT; the answer of that PUT goes back through
     * fromResponseToDomain.
     */
    fun fromDomainToRequest(info: ProfileUpdateParams): ProfileUpdateRequest
}
