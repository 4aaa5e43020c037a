package cl.belbetor.ecommerce.ui.web.entities

/** A page to open in the web view: its title and URL. */
data class WebViewParams(val title: String, val url: String)
