/*
 * Draws a card image across the column's full width, scaled to fill that width with its aspect
 * ratio kept, and an optional color filter applied. The title is used only as the image's
 * accessibility description, not drawn as text.
 */
package screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
private fun ColumnScope.TitledCardContent(
    iconRes: Int,
    title: String,
    colorFilter: ColorFilter?,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = title,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
        colorFilter = colorFilter,
    )
}
