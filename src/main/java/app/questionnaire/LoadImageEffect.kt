/*
 * Effect that copies the question's image into the shared image state. It leaves the previous
 * value in place when the image is null or empty.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import com.lorvavia.app.domain.entity.Question
import kotlinx.coroutines.CoroutineScope

class LoadImageEffect(private val question: Question, private val imageState: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val image = question.image
        if (!image.isNullOrEmpty()) {
            imageState.value = image
        }
    }
}
