package cl.belbetor.ecommerce.ui.cart.entity

import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation

/** The dialog or sheet that the cart opens. */
sealed class CartTypeAction {
    object DeleteAll : CartTypeAction()
    data class DeleteProduct(val product: BasketProductPresentation) : CartTypeAction()
    object DeleteProductsWithoutStock : CartTypeAction()
    object ShowSaves : CartTypeAction()
}

/** One opening of an action: a new instance each time, so the same action opens again. */
class CartActionView(val actionStatus: CartTypeAction)
