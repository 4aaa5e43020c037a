package cl.belbetor.ecommerce.domain.usecases.account.entities

import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender

/**
 * The customer's profile (a guest's has only its type). identification is the first document of
 * citizen card, foreign ID and passport; identificationType names it.
 */
data class Profile(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val gender: Gender?,
    val lastName: String?,
    val pensionHealthInstitution: Int?,
    val phoneMobile: String?,
    val identification: String?,
    val identificationType: String?,
    val customerNo: String?,
    val belbetorLoyaltyTotalSaved: String?,
    val belbetorLoyaltyClubLevel: String?,
    val type: AuthType?,
    val customerId: String?,
    val yourStoryKey: String? = null,
    val walletKey: String? = null,
    val avatarRawColor: Long? = null,
)
