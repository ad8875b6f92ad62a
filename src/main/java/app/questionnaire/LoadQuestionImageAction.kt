/*
 * Opens the image at the path held in imagePath through the view model and decodes it into
 * bitmapState.
 */
package app.questionnaire

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState

import com.lorvavia.app.QuestionnairesViewModel

class LoadQuestionImageAction(
    private val imagePath: MutableState<String?>,
    private val bitmapState: MutableState<Bitmap?>,
    private val viewModel: QuestionnairesViewModel
) {
    /**
     * A null path, a null stream, or data BitmapFactory cannot decode all leave bitmapState null,
     * which clears any earlier image.
     */
    suspend fun invoke() {
        val inputStream = imagePath.value?.let { viewModel.getInputStreamImage(it) }

        val bitmap = inputStream?.let {
            BitmapFactory.decodeStream(it)
        }

        bitmapState.value = bitmap
    }
}
