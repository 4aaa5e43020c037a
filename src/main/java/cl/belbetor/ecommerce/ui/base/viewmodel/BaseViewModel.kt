package cl.belbetor.ecommerce.ui.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.ui.base.event.BaseEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Events are queued until the screen collects them, so none is lost while it is not listening.
 */
abstract class BaseViewModel : ViewModel() {

    private val _event = Channel<BaseEvent>(Channel.BUFFERED)
    val event: Flow<BaseEvent> = _event.receiveAsFlow()

    protected fun emitEvent(event: BaseEvent) {
        viewModelScope.launch { _event.send(event) }
    }
}
