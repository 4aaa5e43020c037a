/*
 * Compose test helpers that look up nodes by their exact text in the merged tree, wait for them to
 * appear and then click or type. UI flows can therefore be written as sequences of visible labels.
 */
package cl.belbetor.ecommerce.support

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput

/**
 * Never throws: an absent text gives false, which lets waitUntil poll it.
 */
fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Waits (up to 10 s, the stand-in answering) until a node shows text. */
fun ComposeTestRule.waitForText(text: String) = waitUntil(10_000) { shows(text) }

/**
 * Waits first, then acts. onNodeWithText fails if more than one node shows the text. scroll brings
 * the node into view before the click.
 */
fun ComposeTestRule.click(text: String, scroll: Boolean = false) {
    waitForText(text)
    onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
}

fun ComposeTestRule.type(label: String, value: String, scroll: Boolean = false) {
    waitForText(label)
    onNodeWithText(label).apply { if (scroll) performScrollTo() }.performTextInput(value)
}
