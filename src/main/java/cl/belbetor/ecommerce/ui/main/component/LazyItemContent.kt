package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The content of one row of the home's list, drawn in the row's LazyItemScope. (A
 * `LazyItemScope.() -> Unit` function type can't be a supertype.)
 */
internal interface LazyItemContent {
    @Composable
    fun LazyItemScope.invoke()
}

/** Draws the row content in the given item scope. */
@Composable
internal operator fun LazyItemContent.invoke(scope: LazyItemScope) = scope.invoke()
