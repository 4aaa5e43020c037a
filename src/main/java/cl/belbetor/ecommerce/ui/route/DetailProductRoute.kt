package cl.belbetor.ecommerce.ui.route

/**
 * CurrentTurn and TurnMap are not in the graph: navigating to them opens the "available soon" dialog.
 */
sealed class DetailProductRoute(path: String) : Route(path) {
    object Detail : DetailProductRoute("detail/{id}")
    object CurrentTurn : DetailProductRoute("current-turn")
    object TurnMap : DetailProductRoute("turn-map")
}
