package cl.belbetor.ecommerce.ui.route

/**
 * Orders are not in the graph: navigating to them opens the "available soon" dialog.
 */
sealed class OrderRoute(path: String) : Route(path) {
    object MyOrder : OrderRoute("my-orders")
    object OrderDetail : OrderRoute("order-detail/{id}")
}
