/*
 * Lets a ViewModel start coroutines in its viewModelScope, which are cancelled when the ViewModel
 * is cleared.
 */
package cl.belbetor.ecommerce.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
