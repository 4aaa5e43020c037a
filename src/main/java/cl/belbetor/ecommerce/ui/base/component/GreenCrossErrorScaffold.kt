/*
 * Wraps content in a Scaffold that holds the given top bar.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen with its top bar over its content. */
@Composable
fun GreenCrossErrorScaffold(topBar: @Composable () -> Unit, content: @Composable () -> Unit) {
    // The Scaffold's inner padding keeps the content from sliding under the top bar.
    Scaffold(topBar = topBar) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
