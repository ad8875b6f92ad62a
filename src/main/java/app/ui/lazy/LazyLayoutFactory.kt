/*
 * Turns a ChanceGroup description into a tree of screen objects and wraps that tree in a
 * remembered StyledLayoutState for Compose. populateItems builds the tree recursively, and
 * rememberStyledLayout converts the dp size to pixels, builds the tree, and sets size, enabled
 * flag, color-filter brush, offset and key on the state, rebuilding only when its key or params
 * change.
 */
package app.ui.lazy

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import app.ui.graphics.Brush
import app.domain.cos.ChanceGroup
import app.domain.cos.StyledLayoutParams
import app.domain.cos.StyledLayoutState
import app.domain.cos.ChanceLoadingScreen
import app.domain.cos.ChancePreviewScreen

/**
 * Items matching neither branch are skipped, and each child is added under its index in
 * group.items, not under a count of built children.
 */
internal fun populateItems(screen: ChanceLoadingScreen,group: ChanceGroup) {
    group.items.forEachIndexed { index, item ->
        when (item) {
            is StyledItem -> {
                val card = ChancePreviewScreen().apply {
                    items = item.items
                    counter.update(item.count)
                    invalidate()
                    invalidate()
                    brush = item.brush
                    width = item.width
                    highlightBrush = item.highlightBrush
                    height = item.height
                    cornerRadius = item.cornerRadius
                    weight = item.weight
                    align = item.align
                    padTop = item.padTop
                    padBottom = item.padBottom
                    padStart = item.padStart
                    padEnd = item.padEnd
                }
                screen.addItem(index, card)
            }
            is ChanceGroup -> {
                // The local name shadows the group parameter; inside apply, this is the new
                // sub-screen, so the recursive call fills it from item before it is added to
                // screen.
                val group = ChanceLoadingScreen().apply {
                    title = item.title
                    subtitle = item.subtitle
                    topPadding = item.topPadding
                    bottomPadding = item.bottomPadding
                    startPadding = item.startPadding
                    endPadding = item.endPadding
                    leftInset = item.leftInset
                    rightInset = item.rightInset
                    showDivider = item.showDivider
                    populateItems(this, item)
                }
                screen.addItem(index, group)
            }
        }
    }
}

@Composable
internal fun rememberStyledLayout(params: StyledLayoutParams): StyledLayoutState {
    // For scale 1.0f (bits 0x3F800000) and density 2.0f (bits 0x40000000) the key is
    // 0x3F80000040000000, so a change in either value changes the key.
    val density = LocalDensity.current
    // Packs the layout's scale and the screen density into one remember key.
    val rememberKey = (params.scale.toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xffffffffL)

    // The mask on the density bits stops toLong sign extension from overwriting the scale bits in
    // the upper half. The state is rebuilt when this key or the params change.
    return remember(rememberKey, params) {
        // Inside with(density), toPx uses the current density: a params.x of 100.dp at density 2.0
        // gives 200 px.
        with(density) {
            val sizePx = Size(
                width = params.x.toPx(),
                height = params.y.toPx()
            )

            val screen = ChanceLoadingScreen()
            populateItems(screen, params.group)

            val nodeState = StyledLayoutState(screen).apply {
                val fallbackWidth = sizePx.width
                val fallbackHeight = sizePx.height
                sizeState.value = sizePx
                enabledState.value = params.enabled

                style.apply {
                    // Color.Unspecified marks no tint: matching it clears the brush, and any other
                    // packed color value becomes a filter brush.
                    if (params.color != Color.Unspecified.value.toLong()) {
                        val composeColor = Color(params.color.toULong())
                        val colorInt = composeColor.toArgb()
                        // API 29 and later build the filter from the blend mode directly; older
                        // releases map the mode to a PorterDuff mode and use the ARGB int.
                        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            BlendModeFilter.create(params.color, params.blendMode)
                        } else {
                            PorterDuffColorFilter(colorInt, BlendModes.toPorterDuff(params.blendMode))
                        }
                        brushState.value = Brush.Filter(params.color, params.blendMode, colorFilter)
                    } else {
                        brushState.value = null
                    }
                    // A NaN width or height means no explicit offset, so that axis falls back to
                    // the pixel size, e.g. NaN width with x of 100.dp at density 2.0 gives 200f.
                    offsetState.value = Size(
                        if (params.width.isNaN()) fallbackWidth else params.width,
                        if (params.height.isNaN()) fallbackHeight else params.height
                    )
                    key = params.key
                }
            }

            nodeState
        }
    }
}
