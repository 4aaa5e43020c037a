package cl.belbetor.ecommerce.ui.pay.viewmodel

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.pay.PayOrderUseCase
import cl.belbetor.ecommerce.domain.usecases.pay.entities.Card
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.pay.state.PayUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import retrofit2.HttpException

/** Pays the basket with a card; once the order is placed the basket is read again (empty). */
@HiltViewModel
class PayViewModel @Inject constructor(
    private val payOrderUseCase: PayOrderUseCase,
    basketViewModelDelegate: BasketViewModelDelegate,
) : BaseViewModel(), BasketViewModelDelegate by basketViewModelDelegate {

    private val _payUiState = MutableStateFlow(PayUiState())
    val payUiState: StateFlow<PayUiState> = _payUiState

    fun onFieldChanged(change: PayUiState.() -> PayUiState) {
        _payUiState.update { it.change().copy(missingFields = false, error = null) }
    }

    /** An empty field is refused here, before any call. */
    fun onPay() {
        val state = _payUiState.value
        if (listOf(state.number, state.expiry, state.securityCode, state.holder).any { it.isBlank() }) {
            return _payUiState.update { it.copy(missingFields = true) }
        }
        val expiry = state.expiry.filter(Char::isDigit)
        val card = Card(
            state.number.filter(Char::isDigit),
            expiry.take(2).toIntOrNull() ?: 0,
            expiry.drop(2).toIntOrNull() ?: 0,
            state.securityCode,
            state.holder.trim()
        )
        _payUiState.update { it.copy(isLoading = true) }
        launch {
            val result = payOrderUseCase(basketUiState.value.basketId, card)
            if (result is Result.Success) onRefreshBasket()
            _payUiState.update {
                when (result) {
                    is Result.Success -> it.copy(isLoading = false, order = result.data)
                    is Result.Error -> it.copy(isLoading = false, error = result.exception.refusal())
                }
            }
        }
    }

    /** The message of the refusal's body, blank when there is none. */
    private fun Exception.refusal(): String =
        (this as? HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }.orEmpty()
}
