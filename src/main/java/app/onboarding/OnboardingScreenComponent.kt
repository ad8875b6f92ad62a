/*
 * Shared onboarding layouts built on a full-size ConstraintLayout. The option-list variant and the
 * free-content variant both hand the layout scope and their slots to helper content functions,
 * with an empty lambda as the second argument. OnboardingTitle is a centred, padded title meant
 * for use inside either header.
 */
package app.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.TextComposables

/**
 * Onboarding list screen: [title] and [empty] stacked on top, one [item] per option below them,
 * and the Continue arrow button labelled [text] on the bottom edge.
 */
@Composable
fun OnboardingScreenComponent(
    text: String,
    enabled: Boolean,
    options: Array<String>,
    onContinue: () -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    empty: @Composable ColumnScope.() -> Unit,
    item: @Composable LazyItemScope.(String) -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // enabled is passed straight through, so the Continue button's state depends entirely on
        // the caller.
        OptionsListContent(this, {}, options, item, onContinue, text, enabled, title, empty)
    }
}

/**
 * Onboarding screen with a [header] on top, [content] stretched below it and the arrow button
 * labelled [buttonText] on the bottom edge.
 */
@Composable
fun OnboardingScreenCommonComponent(
    buttonText: String,
    enabled: Boolean,
    onClick: () -> Unit,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The arrangement matches the list variant, but content is any column content instead of
        // one item per option.
        FooterArrowContent(this, {}, onClick, buttonText, enabled, header, content)
    }
}

/** Title of an onboarding screen, centred at the top of its header. */
@Composable
fun ColumnScope.OnboardingTitle(text: String) {
    // align is available because this is a ColumnScope extension; the 42 dp side padding narrows
    // long titles.
    TextComposables.TextWithMaxLines(
        text = text,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 42.dp)
            .align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )
}
