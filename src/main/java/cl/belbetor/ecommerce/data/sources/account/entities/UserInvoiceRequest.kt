/*
 * Holds two required strings, customerNo and serie, with no null allowed.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class UserInvoiceRequest(
    val customerNo: String,
    val serie: String
)
