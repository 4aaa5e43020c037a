package cl.belbetor.ecommerce.ui.detail.model

/** The tabs under a product's detail. */
enum class TypeTabsAction { SUBSCRIBE_PRODUCT, INFORMATION_PRODUCT }
