package cl.belbetor.ecommerce.data.sources.login.entities

/** The names match Gender's, which the mappers convert by name. */
enum class GenderResponse { FEMALE, MALE }
