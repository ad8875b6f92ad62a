package app.ui.components

import androidx.compose.ui.graphics.drawscope.DrawScope

// Draw block for a LinearProgressIndicator that draws nothing.
class NoopProgressContent : (DrawScope) -> Unit {
    /**
     * The body is empty, so the indicator's canvas stays blank.
     */
    override fun invoke(drawScope: DrawScope) {
    }
}
