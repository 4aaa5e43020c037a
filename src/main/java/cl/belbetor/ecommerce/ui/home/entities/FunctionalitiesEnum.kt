package cl.belbetor.ecommerce.ui.home.entities

/** App functionalities that a home item can target by id. */
enum class FunctionalitiesEnum(val id: String) {
    MY_ORDERS("my_orders"),
    TURNOMATIC("turnomatic"),
    DISCOUNTS("discounts");

    companion object {
        fun from(id: String): FunctionalitiesEnum? = values().find { it.id == id }

        fun isTurnomatic(id: String): Boolean = from(id) == TURNOMATIC
    }
}
