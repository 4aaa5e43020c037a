package cl.belbetor.ecommerce.data.sources.login.entities

/** The names match AuthType's, which the mappers convert by name. */
enum class AuthTypeResponse { GUEST, REGISTERED }
