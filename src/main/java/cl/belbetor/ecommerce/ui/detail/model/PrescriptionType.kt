package cl.belbetor.ecommerce.ui.detail.model

/** How a product is sold, by the code the backend sends as prescriptionModel. */
enum class PrescriptionType(val value: String) {
    DIRECT_SALE("VD"),
    SIMPLE_PRESCRIPTION("R"),
    RETAINED_PRESCRIPTION("RR"),
    CHECK_PRESCRIPTION("RCH"),
}
