/*
 * Composable top bar pieces: TopBar lays out a full-width row of fixed 56 dp height with
 * IconActionButton at the start and the title after it. The button's click runs the caller's
 * action directly. Callers pass a drawable resource id as icon.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Screen top bar: the [icon] button on the start side runs [action], followed by the one-line [title].
 */
@Composable
fun TopBar(title: String, icon: Int, action: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        IconActionButton(icon = icon, onClick = action)
        // The title is capped at one line with an ellipsis, so a long title is cut off instead of
        // wrapping past the fixed bar height.
        TextComposables.TitleText(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Icon button showing the drawable [icon].
 */
@Composable
fun IconActionButton(icon: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(icon), contentDescription = null)
    }
}
