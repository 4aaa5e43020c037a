/*
 * Holds an account profile read from JSON through Gson, where every property is nullable. Each key
 * matches its property name except cartolaCustomerInfo, which fills yourStoryKey.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

import cl.belbetor.ecommerce.data.sources.login.entities.AuthTypeResponse
import cl.belbetor.ecommerce.data.sources.login.entities.GenderResponse
import com.google.gson.annotations.SerializedName

/**
 * gender and authType reuse types from the login entities package rather than plain strings.
 */
data class ProfileResponse(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val gender: GenderResponse?,
    val pensionHealthInstitution: Int?,
    val lastName: String?,
    val phoneMobile: String?,
    val ccDocument: String?,
    val ceDocument: String?,
    val passport: String?,
    val belbetorLoyaltyTotalSaved: String?,
    val belbetorLoyaltyClubLevel: String?,
    val customerNo: String?,
    val authType: AuthTypeResponse?,
    val customerId: String?,
    @SerializedName("cartolaCustomerInfo")
    val yourStoryKey: String? = null,
    val walletKey: String? = null,
)
