package app.questionnaire

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory
import kotlinx.coroutines.CoroutineScope

class PagerContent(
    private val questions: List<Pair<QuestionHistory, Question>>,
    private val imageState: MutableState<String>,
    private val progressState: MutableState<Int>,
    private val pageState: MutableState<PageState>
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pagerScope: PagerScope, page: Int, nKey: Composer, nk: Int) {
        // page must be a valid index into questions, or this throws.
        val (_, question) = questions[page]

        nKey.startReplaceableGroup(1005285252)
        // Rebuilds the effect when the question or the state holder changes, so the remembered
        // lambda never keeps a stale question.
        val invalid = nKey.changed(question) or nKey.changed(imageState)
        var v = nKey.rememberedValue()
        // Composer.Empty means nothing was remembered yet, which happens on first composition.
        if (invalid || v === Composer.Empty) {
            v = LoadImageEffect(question, imageState)
            nKey.updateRememberedValue(v)
        }
        val effect = v as suspend (CoroutineScope) -> Unit
        nKey.endReplaceableGroup()
        q0.u0_2.e(question, nKey, effect)

        QuestionContent(question, progressState, pageState, nKey, 384)
    }
}
