/*
 * Pager page content: it looks up the question for the page index, starts an effect that loads its
 * image into the shared state, then renders the question.
 */
package app.questionnaire

import android.graphics.Bitmap
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory

class PagerContent(
    private val questions: List<Pair<QuestionHistory, Question>>,
    private val imageState: MutableState<String?>,
    private val progressState: MutableState<Bitmap?>,
    private val pageState: MutableState<ReviewState>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into questions, or this lookup throws.
        val (_, question) = questions[page]

        val effect = remember(question, imageState) { LoadImageEffect(question, imageState) }
        // Keyed on question, the effect runs again only when the page shows a different question.
        LaunchedEffect(question, block = effect)

        QuestionContent(question, progressState, pageState)
    }
}
