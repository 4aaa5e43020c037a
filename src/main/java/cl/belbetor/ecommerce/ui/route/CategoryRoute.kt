/*
 * Category destinations; the product-list path holds {r} and {t} placeholders that are filled in
 * at navigation time.
 */
package cl.belbetor.ecommerce.ui.route

sealed class CategoryRoute(path: String) : Route(path) {
    object Categories: CategoryRoute("categories")
    object CategoryProduct: CategoryRoute("plp?r={r}&t={t}")
}
