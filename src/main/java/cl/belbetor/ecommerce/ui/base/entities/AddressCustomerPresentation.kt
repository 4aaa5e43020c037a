package cl.belbetor.ecommerce.ui.base.entities

/** The customer's chosen location as the top bar shows it. */
data class AddressCustomerPresentation(val customAddress: String?)
