/*
 * Keeps the app's one basket. It holds the last backend basket in basket, the unsent quantity
 * change per product in pending, and one debounce job per product in jobs. A change is added to
 * pending, shows in the state at once, and restarts its product's timer. When the timer ends,
 * sendChange runs under the mutex, and so do refreshes and deletes through send, so backend calls
 * never overlap. Every answer goes through apply, which rebuilds the state from the backend basket
 * and lays the changes still pending on top.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.basket.remote.BasketRemoteDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.DeleteFromBasket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.DeleteMultipleId
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.entities.BasketDiscountPresentation
import cl.belbetor.ecommerce.ui.base.entities.BasketHealthProgramPresentation
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One basket for the whole app, with its own scope. A quantity change shows at once and is sent
 * when no other change of that product follows within DEBOUNCE_MILLIS; changes go one at a time.
 */
@Singleton
class BasketViewModelDelegateImpl @Inject constructor(
    private val basketRemoteDataSource: BasketRemoteDataSource,
    @InventoryId private val inventoryStatus: StateFlow<InventoryUiState>,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BasketViewModelDelegate {

    /**
     * SupervisorJob keeps one failed call from cancelling the scope and every later send.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutex = Mutex()
    /**
     * pending and jobs are reached from callers' threads and from the scope, so each access locks
     * on pending.
     */
    private val pending = mutableMapOf<String, Int>()
    private val jobs = mutableMapOf<String, Job>()
    private var basket: Basket? = null

    private val _basketUiState = MutableStateFlow(BasketUiState())
    override val basketUiState: StateFlow<BasketUiState> = _basketUiState

    override fun onRefreshBasket() {
        _basketUiState.update { it.copy(isLoading = true) }
        send { basketRemoteDataSource.getBasket() }
    }

    /**
     * The confirmation flag is dropped: each add is one more unit through the same debounce as a
     * quantity change.
     */
    override val debounceAddToCart: (Pair<CartParams, Boolean>) -> Unit = { (params, _) -> change(params.productId, 1) }

    override val debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit = { (params, change) -> change(params.productId, change) }

    override fun onDeleteProducts(productsIds: List<String>) {
        send { basketRemoteDataSource.deleteMultiple(DeleteMultipleId(basket?.basketId.orEmpty(), productsIds)) }
    }

    /**
     * Two +1 taps within 600 ms leave pending at 2 and a single live job, because the first job is
     * cancelled while still in its delay.
     */
    private fun change(productId: String, change: Int) = synchronized(pending) {
        pending[productId] = (pending[productId] ?: 0) + change
        _basketUiState.update { it.withPending(productId, change) }
        jobs[productId]?.cancel()
        jobs[productId] = scope.launch {
            delay(DEBOUNCE_MILLIS)
            // NonCancellable means that, once the delay has passed, a newer change cancelling this
            // job can't stop a send halfway.
            withContext(NonCancellable) { mutex.withLock { sendChange(productId) } }
        }
    }

    /** Sends what is pending for the product; what comes meanwhile stays pending for the next send. */
    private suspend fun sendChange(productId: String) {
        // Null when an earlier send already took this product's whole pending change and removed
        // it.
        val change = synchronized(pending) { pending[productId] } ?: return
        val item = basket?.products?.find { it.productId == productId }
        // If the basket holds 3 and pending is -3, quantity is 0 and the item is deleted. If
        // nothing is held and pending is +2, addToBasket gets 2.
        val quantity = (item?.quantity ?: 0) + change
        val inventoryId = inventoryStatus.value.inventoryId
        val result = when {
            // A product that isn't held and whose sum is 0 or less needs no call; the null result
            // then leads to a fresh getBasket below.
            item == null -> if (quantity > 0) basketRemoteDataSource.addToBasket(productId, quantity, inventoryId) else null
            // An item was found, so basket is non-null here.
            quantity <= 0 -> basketRemoteDataSource.deleteFromBasket(DeleteFromBasket(basket!!.basketId, item.itemId.orEmpty()))
            else -> basketRemoteDataSource.updateQuantity(basket!!.basketId, item.itemId.orEmpty(), quantity, inventoryId)
        }
        synchronized(pending) {
            // Only the amount sent is subtracted, so changes that came during the call stay. Sent
            // +2 with +1 arriving meanwhile leaves 1, which that tap's own job sends.
            val left = pending.getValue(productId) - change
            if (left == 0) pending.remove(productId) else pending[productId] = left
        }
        // A refused change (no stock, no session) puts back the basket the backend holds.
        apply(if (result is Result.Success) result else basketRemoteDataSource.getBasket())
    }

    private fun send(call: suspend () -> Result<Basket>) {
        scope.launch { mutex.withLock { apply(call()) } }
    }

    /**
     * An error keeps the previous basket. The rebuilt state has the default isLoading, so this is
     * also where a refresh's loading ends.
     */
    private fun apply(result: Result<Basket>) {
        if (result is Result.Success) basket = result.data
        val current = basket
        synchronized(pending) {
            // Folding the pending changes back in keeps an answer from undoing taps that are still
            // waiting.
            _basketUiState.value = pending.entries.fold(current?.toUiState() ?: BasketUiState()) { state, (id, change) ->
                state.withPending(id, change)
            }
        }
    }

    private fun BasketUiState.withPending(productId: String, change: Int): BasketUiState {
        // A product that isn't held gets a placeholder row with only its id and the change. Rows
        // at 0 or less drop out, so -1 on a held quantity of 1 removes the row.
        val held = products.any { it.productId == productId }
        val changed = if (held) products.map { if (it.productId == productId) it.copy(quantity = it.quantity + change) else it }
        else products + BasketProductPresentation("", productId, "", change)
        return copy(products = changed.filter { it.quantity > 0 })
    }

    /**
     * Backend nulls become empty strings or 0.
     */
    private fun Basket.toUiState() = BasketUiState(
        products = products.map {
            BasketProductPresentation(
                itemId = it.itemId.orEmpty(),
                productId = it.productId.orEmpty(),
                productName = it.productName.orEmpty(),
                quantity = it.quantity ?: 0,
                brand = it.brand,
                imageUrl = it.image,
                totalPrice = it.totalPrice,
                prices = it.prices?.run { ProductPricePresentation(normalPrice, discountPrice, clubPrice, promotionPrice) },
                stock = it.stock,
                pum = it.pum,
                isPreorder = it.isPreorder,
                storePickup = it.storePickup,
                homeDelivery = it.homeDelivery,
                hasSmartOrderRefill = it.hasSmartOrderRefill,
                frequencySmartOrderRefill = it.frequencySmartOrderRefill,
                quantitySmartOrderRefill = it.quantitySmartOrderRefill,
                healthProgram = it.healthProgram?.let { program -> BasketHealthProgramPresentation(description = program.message) },
            )
        },
        basketId = basketId,
        subtotal = subtotal,
        total = total,
        discounts = discounts.map { BasketDiscountPresentation(it.name, it.amount) },
    )

    companion object {
        const val DEBOUNCE_MILLIS = 600L
    }
}
