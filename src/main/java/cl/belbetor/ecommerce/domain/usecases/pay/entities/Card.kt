/*
 * Card holds the card data sent for tokenizing; Order is what placing an order returns.
 */
package cl.belbetor.ecommerce.domain.usecases.pay.entities

data class Card(val number: String, val month: Int, val year: Int, val securityCode: String, val holder: String)

data class Order(val orderId: String, val statusText: String, val total: Double)
