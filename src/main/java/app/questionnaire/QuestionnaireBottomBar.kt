/*
 * Lays out the questionnaire screen inside a supplied ConstraintLayout scope: a progress bar
 * pinned to the top, a vertically scrolling pager below it, and an action button pinned to the
 * bottom. The pager cannot be swiped, so pages change only through the button's
 * SubmitClickHandler. That handler reads and writes the shared ReviewState in stateHolder. The
 * button's label and enabled flag are recomputed from that state on each recomposition.
 */
package app.questionnaire

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components.ButtonWithIcon
import app.ui.theme.ColorPalette
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory

class QuestionnaireBottomBar(
    val constraintScope: ConstraintLayoutScope,
    val onClose: () -> Unit,
    val pagerState: PagerState,
    val stateHolder: MutableState<ReviewState>,
    val onSelect: (ReviewState, Int) -> Unit,
    val questions: List<Pair<QuestionHistory, Question>>,
    val imagePath: MutableState<String?>,
    val imageState: MutableState<Bitmap?>,
) {
    @Composable
    operator fun invoke() {
        // createRef and constrainAs exist only on ConstraintLayoutScope, so all of the layout runs
        // inside it.
        with(constraintScope) {
            val contentRef = createRef()
            val headerRef = createRef()
            val buttonRef = createRef()

            TestProgressBar(
                Modifier.padding(8.dp).constrainAs(headerRef) { top.linkTo(parent.top) },
                pagerState,
            )

            val scrollState = rememberScrollState()
            // The column is linked only at its top, to the progress bar; its 140 dp bottom padding
            // adds scrollable room after the pager content.
            Column(
                modifier = Modifier
                    .constrainAs(contentRef) { top.linkTo(headerRef.bottom) }
                    .verticalScroll(scrollState)
                    .padding(top = 24.dp, bottom = 140.dp),
            ) {
                // Swiping is off, so the pager moves only when pagerState is scrolled in code.
                // Each page builds a PagerContent and invokes it with the PagerScope receiver and
                // the page number.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false,
                ) { page ->
                    PagerContent(
                        questions,
                        imagePath,
                        imageState,
                        stateHolder,
                    )(this, page)
                }
            }

            // Remembered without keys, so it tracks the first pagerState's current page; with 5
            // pages it is true only on page 4.
            val isLast = remember { derivedStateOf { pagerState.currentPage == pagerState.pageCount - 1 } }
            val state: ReviewState = stateHolder.value
            val coroutineScope = rememberCoroutineScope()
            val buttonModifier = Modifier
                .padding(vertical = 8.dp)
                .constrainAs(buttonRef) { bottom.linkTo(parent.bottom) }
            val enabled: Boolean = state.interactive
            val isLastPage: Boolean = isLast.value
            // Idle and Selected both show confirm; after a result the label is finish on the last
            // page and next otherwise.
            val text = when (state) {
                is ReviewState.Idle, is ReviewState.Selected -> stringResource(R.string.confirm)
                is ReviewState.Result -> {
                    if (isLastPage) {
                        stringResource(R.string.finish)
                    } else stringResource(R.string.next)
                }
            }
            val color = ColorPalette.paletteColor04
            // Rebuilt whenever state or another key changes, so the handler acts on the
            // ReviewState of this composition.
            val onClick = remember(state, onSelect, pagerState, coroutineScope, scrollState) {
                SubmitClickHandler(state, onSelect, pagerState, stateHolder, coroutineScope, scrollState)
            }
            ButtonWithIcon(
                buttonModifier,
                onClick,
                text,
                null,
                enabled,
                color,
            )
        }
    }
}
