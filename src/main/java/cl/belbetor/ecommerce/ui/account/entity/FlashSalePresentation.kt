package cl.belbetor.ecommerce.ui.account.entity

import cl.belbetor.ecommerce.domain.usecases.account.entities.FlashSale
import java.util.Date

/**
 * The running flash sale of the generic menu; endDate is when its countdown ends.
 */
data class FlashSalePresentation(
    val name: String,
    val description: String,
    val discount: String,
    val target: String,
    val endDate: Date?,
)

fun FlashSale.toPresentation() = FlashSalePresentation(
    name = name.orEmpty(),
    description = description.orEmpty(),
    discount = discount.orEmpty(),
    target = target.orEmpty(),
    endDate = endDate
)
