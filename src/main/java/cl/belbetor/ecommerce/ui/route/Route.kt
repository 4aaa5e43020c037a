package cl.belbetor.ecommerce.ui.route

/**
 * A destination of the navigation graph, named by its path.
 */
open class Route(val path: String)
