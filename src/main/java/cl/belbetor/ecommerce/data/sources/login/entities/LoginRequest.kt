/*
 * Login request body. LoginMapper fills username and password with encrypted values, and platform
 * defaults to Android.
 */
package cl.belbetor.ecommerce.data.sources.login.entities

data class LoginRequest(
    val username: String,

    val password: String,

    val platform: String? = "Android",
)
