package cl.belbetor.ecommerce.util

/**
 * Every flag is const, so its value is inlined where read and fixed at build time. Turning a
 * feature on or off needs a new build, not a runtime change.
 * SHOW_INVOICE_ORDER_AND_MODIFY_PURCHASE_REPEAT governs three actions at once.
 */
object FeatureFlags {

    // Enables ability to add payment methods.
    const val ENABLE_ADD_PAYMENT_METHOD = true

    // Enables ability to add addresses manually.
    const val ENABLE_ADD_ADDRESS_MANUALLY = true

    // Enables ability to edit birthday.
    const val ENABLE_EDIT_DATE_OF_BIRTH = true

    // Enables ability to change bg color pay button in checkout.
    const val CHANGE_BG_COLOR_GO_TO_PAY_BUTTON = false

    // Enables the processing of bioequivalent or not in the app.
    const val ENABLE_BIOEQUIVALENT = false

    // Enables ability to enable or disable payments.
    const val ENABLE_PAYMENT = true

    // Enables address formatting
    const val ENABLE_FORMAT_ADDRESS = false

    // Enables ability to redirect to the custom address view
    const val REDIRECT_CUSTOM_ADDRESS = false

    // Enables consult stock button functionality
    const val ENABLE_CONSULT_STOCK_BUTTON = false

    // Displays the button with the mass availability consult
    const val SHOW_QUERY_STOCK_RECORD = false

    // Enables the pharmacy status presentation for delivery or by now
    const val SHOW_PHARMACY_STATUS = false

    // Shows the district in the store map view
    const val SHOW_DISTRICT_IN_STORE_MAP = false

    // Show QR order
    const val SHOW_QR_ORDER = false

    // Enables guest user functionality
    const val ENABLE_GUEST_USER = true

    // Hide my orders
    const val HIDE_MY_ORDERS = false

    //Show invoice order button and show modify purchase and repeat purchase.
    const val SHOW_INVOICE_ORDER_AND_MODIFY_PURCHASE_REPEAT = true

    // Enables the active orders section
    const val ENABLE_ACTIVE_ORDERS = true

    // Enables subscription functionality
    const val ENABLE_SUBSCRIPTION = false

    // Represents the value used for push notifications
    const val USE_PUSH_NOTIFICATIONS = true

    // Represents the value used for push notifications implement sfmc.
    const val ENABLE_SFMC_SDK = true

    // Enables zoom in image views
    const val ENABLE_ZOOM_IMAGE = false

    // Enables ability to preorder.
    const val ENABLE_PREORDER = false
}
