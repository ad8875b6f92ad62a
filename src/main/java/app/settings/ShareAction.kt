/*
 * The Settings share button's handler, usable directly as a () -> Unit click callback.
 */
package app.settings

import android.content.Context
import android.content.Intent
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants

/**
 * Tracks the share click, then offers the app's store link to any app that takes plain text.
 */
class ShareAction(
    private val viewModel: DMVPracticeRoutesViewModel,
    private val screen: Screen.Settings,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The event is recorded before the intent is built, so it counts even when starting the
        // chooser fails.
        viewModel.trackEvent(ClickEvent.ClickShare(screen))
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, Constants.SHARE_LINK)
        }
        // The chooser is shown with the share_title text as its heading.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_title)))
    }
}
