/*
 * Request model of a password change, carrying the new password together with the current one.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class ChangePasswordRequest(
    val newPassword: String,
    val oldPassword: String,
)
