/*
 * Shows a two-line greeting header: a localized greeting label above the customer's full name from
 * CustomerInfoUiState. Both lines start from Material typography styles, but their font sizes come
 * from the parameters, so callers can resize the header without changing the theme. Nothing is
 * remembered here; a new state object simply redraws it.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.capitalizeEachWord
import cl.belbetor.ecommerce.ui.base.state.CustomerInfoUiState
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.textLarge
import cl.belbetor.ecommerce.ui.theme.textNormal

/**
 * fontSize sizes the name line and fontSizeTitle sizes the greeting line. They default to
 * textNormal and textLarge.
 */
@Composable
fun ProfileHeader(
    customerInfoUiState: CustomerInfoUiState,
    fontSize: TextUnit = textNormal,
    fontSizeTitle: TextUnit = textLarge
) {
    Row(
        modifier = Modifier
            .padding(normal100),
        horizontalArrangement = Arrangement.Start
    ) {
        // The column is centered vertically within the row and fills the space the row gives it.
        Column(
            Modifier.align(Alignment.CenterVertically).fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // The greeting keeps every other attribute of the h3 style; only its font size is
            // replaced.
            Text(
                text = stringResource(R.string.lbl_hello),
                style = MaterialTheme.typography.h3.copy(fontSize = fontSizeTitle),
                color = otherColors().secondaryText
            )
            // First and last name are joined with one space before capitalizeEachWord runs. The
            // result is held to a single line, so a long surname ends in an ellipsis instead of
            // wrapping.
            Text(
                text = "${customerInfoUiState.firstName} ${customerInfoUiState.lastName}".capitalizeEachWord(),
                style = MaterialTheme.typography.h4.copy(fontSize = fontSize),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = otherColors().linkText
            )
        }
    }
}
