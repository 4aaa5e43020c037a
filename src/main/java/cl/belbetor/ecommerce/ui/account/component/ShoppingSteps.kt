/*
 * Draws a horizontal strip of equal-width steps, each a bordered square holding a tinted icon with
 * a centered caption under it, all painted over one thin grey line. The line and the row of steps
 * share a Box, so the row, placed second, paints on top of the line. Each step's white box hides
 * the part of the line that passes behind its icon, so the line shows only in the gaps between
 * steps. The list is shown in the order given, and an empty list leaves only the line.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.IconSvg
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.large125
import cl.belbetor.ecommerce.ui.theme.large150
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.shoppingStepSize
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.util.MAX_LINES_FOUR

/**
 * Row of shopping steps, each shown as a circled icon with its name below,
 * laid over a horizontal divider line.
 */
@Composable
fun ShoppingSteps(
    steps: List<MenuItemPresentation>
) {
    // The bottom padding keeps the caption text clear of whatever content comes below the strip.
    Box(
        modifier = Modifier.padding(bottom = small100)
    ) {
        // The top padding of large125 pushes the line down from the top edge so it runs level with
        // the step boxes, and the start and end padding of large150 keep it from sticking out past
        // the first and last steps.
        Divider(
            modifier = Modifier
                .padding(start = large150, top = large125, end = large150)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            color = platinum
        )
        // The row comes after the divider inside the Box, so it paints over the line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(small100),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            steps.forEach {
                // A weight of 1f splits the row width evenly, so with four steps each one takes a
                // quarter of the width whatever the length of its name.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The white background is applied before the border and fills the box behind
                    // the icon, which covers the divider line there.
                    Box(
                        modifier = Modifier
                            .background(Color.White)
                            .size(shoppingStepSize)
                            .border(oneDp, platinum, CircleShape)
                    ) {
                        // A null image becomes an empty string, so every step still gets a box of
                        // the same size even when it has no icon.
                        IconSvg(
                            image = it.image.orEmpty(),
                            modifier = Modifier
                                .size(large100)
                                .align(Alignment.Center),
                            tint = MaterialTheme.colors.primary
                        )
                    }
                    // A long name wraps to at most MAX_LINES_FOUR lines and then ends in an
                    // ellipsis, which stays inside the step's share of the width.
                    Text(
                        text = it.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = normal100,
                                top = small100,
                                end = normal100
                            ),
                        color = otherColors().secondaryText,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = MAX_LINES_FOUR,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }
    }
}
