package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

private val savedPositions = mutableMapOf<String, Pair<Int, Int>>()

/** A list state whose scroll position, kept under key, outlives the screen (back from a detail). */
@Composable
fun rememberForeverLazyListState(key: String): LazyListState {
    val state = rememberSaveable(saver = LazyListState.Saver) {
        val (index, offset) = savedPositions[key] ?: (0 to 0)
        LazyListState(index, offset)
    }
    DisposableEffect(key) {
        onDispose { savedPositions[key] = state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
    }
    return state
}

/** A pager state whose page, kept under key, outlives the screen. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun rememberForeverPagerState(key: String): PagerState {
    val state = rememberPagerState(savedPositions[key]?.first ?: 0)
    DisposableEffect(key) {
        onDispose { savedPositions[key] = state.currentPage to 0 }
    }
    return state
}
