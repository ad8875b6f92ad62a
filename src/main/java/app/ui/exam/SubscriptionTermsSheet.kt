/*
 * Lays out the subscription terms bottom sheet: a fixed-height panel with a drag handle, a centred
 * title and the policy text, plus a close icon pinned to the top-right corner. It holds no state.
 * Its only interaction is the close icon, which calls onCloseClick and leaves hiding the sheet to
 * whoever shows it.
 */
package app.ui.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.TextComposables.TextWithColor
import app.ui.components.TextComposables.TextWithLineHeight
import com.lorvavia.app.R
import app.ui.theme.ColorPalette

@Composable
fun SubscriptionTermsContent(onCloseClick: () -> Unit) {
    // The height is fixed at 220dp whatever the length of the policy string, and the Column does
    // not scroll.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.paletteColor10, RectangleShape)
            .height(220.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle UI
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .size(width = 84.dp, height = 4.dp)
                    .background(ColorPalette.paletteColor28, RectangleShape)
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextWithColor(
                text = stringResource(id = R.string.subscription_terms),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
            // Top padding separates the policy text from the title. The 16dp horizontal padding
            // keeps the centred lines off the sheet edges.
            TextWithLineHeight(
                text = stringResource(id = R.string.subscriptions_policy),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
            )
        }

        // The icon is placed after the Column in the Box, so it draws above the text.
        // align(TopEnd) is available because the icon is a direct child of the Box.
        Icon(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd)
                .clickable { onCloseClick() },
            painter = painterResource(id = R.drawable.ic_close_bottom_sheet),
            contentDescription = "Close bottom sheet",
        )
    }
}
