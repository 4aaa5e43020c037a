package cl.belbetor.ecommerce.domain.usecases.login.entities

/** How the session was opened: as guest or as a registered customer. */
enum class AuthType { GUEST, REGISTERED }
