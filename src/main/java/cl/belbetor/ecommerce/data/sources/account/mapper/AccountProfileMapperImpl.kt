/*
 * Maps account profile data between network and domain models in both directions. Reading turns a
 * ProfileResponse into a Profile, converting enums by constant name and reducing three optional
 * identity documents to one number plus a type label. Writing copies ProfileUpdateParams field by
 * field into a ProfileUpdateRequest.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender

import javax.inject.Inject

class AccountProfileMapperImpl @Inject constructor() : AccountProfileMapper {

    /**
     * Gender and AuthType are converted by matching constant names with valueOf, so a response
     * constant with no same-named domain constant throws IllegalArgumentException; a null value
     * stays null.
     */
    override fun fromResponseToDomain(info: ProfileResponse): Profile =
        Profile(
            birthday = info.birthday,
            email = info.email,
            firstName = info.firstName,
            gender = info.gender?.let { Gender.valueOf(it.name) },
            lastName = info.lastName,
            pensionHealthInstitution = info.pensionHealthInstitution,
            phoneMobile = info.phoneMobile,
            identification = info.ccDocument ?: info.ceDocument ?: info.passport,
            identificationType = when {
                // These checks run in the same order as the elvis chain above, so the label names
                // the document actually used. If ccDocument is null and ceDocument and passport
                // are both set, the result is the ceDocument value with FOREIGN_ID. If all three
                // are null, both fields are null.
                info.ccDocument != null -> "CITIZEN_CARD"
                info.ceDocument != null -> "FOREIGN_ID"
                info.passport != null -> "PASSPORT"
                else -> null
            },
            customerNo = info.customerNo,
            belbetorLoyaltyTotalSaved = info.belbetorLoyaltyTotalSaved,
            belbetorLoyaltyClubLevel = info.belbetorLoyaltyClubLevel,
            type = info.authType?.let { AuthType.valueOf(it.name) },
            customerId = info.customerId,
            yourStoryKey = info.yourStoryKey,
            walletKey = info.walletKey
        )

    override fun fromDomainToRequest(info: ProfileUpdateParams): ProfileUpdateRequest =
        ProfileUpdateRequest(
            birthday = info.birthday,
            email = info.email,
            firstName = info.firstName,
            gender = info.gender,
            institute = info.institute,
            lastName = info.lastName,
            phone = info.phone,
            password = info.password
        )
}
