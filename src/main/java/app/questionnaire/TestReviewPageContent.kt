/*
 * Draws a question's image inside a column. The bitmap is decoded in a coroutine from the stream
 * the view model provides and is drawn only once it is ready. Nothing appears while it loads, when
 * the question has no image, or when decoding yields no bitmap.
 */
package app.questionnaire

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.domain.entity.Question

class TestReviewPageContent(
    private val model: QuestionnairesViewModel
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        question: Question,
    ) {
        // Keyed on question.image, so a new image resets the bitmap to null instead of showing the
        // previous question's picture.
        var bitmap by remember(question.image) { mutableStateOf<Bitmap?>(null) }
        // Restarts whenever the image changes, and a null image leaves the bitmap null.
        LaunchedEffect(question.image) {
            question.image?.let {
                // A null stream leaves the bitmap null, and decodeStream returns null for data it
                // cannot decode, which also hides the image.
                bitmap = model.getInputStreamImage(it)?.let { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
        }

        bitmap?.let {
            // Drawn at full width and a fixed 120 dp height inside 20 dp padding, with the
            // question's dmvId as its content description.
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = question.dmvId.toString(),
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(1f)
                    .height(120.dp)
            )
        }
    }

}
