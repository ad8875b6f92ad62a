/*
 * Draws a titled, clickable image card that leads to a state's route-test locations. The body text
 * sits above a shadowed Card. Clicking the card passes Screen.DMVRouteTestLocations for stateAbbr
 * to onLocations, so the caller decides how to navigate. The image fills the card's width and
 * reuses text as its content description.
 */
package app.drivingroute.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppText
import com.lorvavia.app.ui.screen.navigation.Screen

@Composable
fun RouteCard(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    stateAbbr: String,
    onLocations: (Screen) -> Unit
) {
    // This is always null, so the image keeps its own colours, and remember returns the same null
    // on every recomposition.
    val colorFilter = remember<ColorFilter?> { null }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText.Body(text = text, textAlign = TextAlign.Start)
        }

        Spacer(Modifier.height(4.dp))

        Card(
            onClick = { onLocations(Screen.DMVRouteTestLocations(stateAbbr)) },
            modifier = Modifier
                .fillMaxWidth()
                .shadow(4.dp, RoundedCornerShape(12)),
            enabled = true

            ) {
            val icon = iconRes

            Image(
                painter = painterResource(id = icon),
                contentDescription = text,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                colorFilter = colorFilter
            )
        }
    }
}
