/*
 * Converts between login and account domain types and their request and response bodies.
 * domainToRequest encrypts the email and password through EncryptData before building a
 * LoginRequest. fromDomainToRequest copies the old and new passwords unchanged into a
 * ChangePasswordRequest. responseToDomain builds a Profile from a ProfileResponse: it picks the
 * first available identity document and its type, and assigns a random avatar colour.
 */
package cl.belbetor.ecommerce.data.sources.login.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ChangePasswordRequest
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.account.util.avatarRawColors
import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.util.encrypt.EncryptData

import javax.inject.Inject

class LoginMapper @Inject constructor(
    private val encryptData: EncryptData
) {

    fun domainToRequest(info: UserCredential): LoginRequest {
        // The email becomes the username. platform is not passed here, so it keeps its default.
        return LoginRequest(
            username = encryptData.encrypt(info.email),
            password = encryptData.encrypt(info.password)
        )
    }

    fun fromDomainToRequest(oldPassword: String, newPassword: String): ChangePasswordRequest {
        return ChangePasswordRequest(
            newPassword = newPassword,
            oldPassword = oldPassword
        )
    }

    /**
     * Gender and auth type are matched by enum constant name through valueOf, which throws
     * IllegalArgumentException if the name has no matching constant. avatarRawColor is chosen at
     * random on every call, so mapping the same response twice can give different colours.
     */
    fun responseToDomain(info: ProfileResponse) = with(info) {
        Profile(
            birthday = birthday,
            email = email,
            firstName = firstName,
            gender = gender?.name?.let { Gender.valueOf(it) },
            lastName = lastName,
            pensionHealthInstitution = pensionHealthInstitution,
            phoneMobile = phoneMobile,
            identification = ccDocument ?: ceDocument ?: passport,
            identificationType = when {
                // This order matches the identification fallback (citizen card, then foreign ID,
                // then passport), so identificationType names the document used for
                // identification. It is null when none is present.
                ccDocument != null -> "CITIZEN_CARD"
                // Example: ccDocument null, ceDocument "A1", passport "P9" gives identification
                // "A1" and type FOREIGN_ID.
                ceDocument != null -> "FOREIGN_ID"
                passport != null -> "PASSPORT"
                else -> null
            },
            customerNo = customerNo,
            belbetorLoyaltyTotalSaved = belbetorLoyaltyTotalSaved,
            belbetorLoyaltyClubLevel = belbetorLoyaltyClubLevel,
            avatarRawColor = avatarRawColors.random(),
            type = authType?.let { AuthType.valueOf(it.name) },
            customerId = customerId
        )
    }

}
