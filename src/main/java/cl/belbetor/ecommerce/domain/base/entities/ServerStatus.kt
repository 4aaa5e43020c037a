package cl.belbetor.ecommerce.domain.base.entities

/** HTTP status codes the app reacts to. */
enum class ServerStatus(val value: String) {
    BAD_REQUEST("400"),
    UNAUTHORIZED("401"),
}
