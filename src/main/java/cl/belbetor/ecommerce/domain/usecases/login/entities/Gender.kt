package cl.belbetor.ecommerce.domain.usecases.login.entities

/** value: the number the backend takes for it in sign-up and profile updates. */
enum class Gender(val value: Int) { FEMALE(1), MALE(2) }
