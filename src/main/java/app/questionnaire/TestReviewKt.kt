/*
 * Renders the review screen for a finished questionnaire session, where each answered question is
 * a collapsible card marked correct or wrong. TestReviewScreen gets a view model, loads the
 * session's answer and question pairs into state, and passes them to TestReviewContent.
 * TestReviewContent lays out a top bar and a lazy list of QuestionResultCard items numbered from
 * 1. Each card keeps its own expanded flag and arrow angle, draws its header with ChoiceRow, and
 * when expanded shows caller content plus AnswerResultRow boxes whose labels come from
 * getAnswerText. The list and the answer labels are produced asynchronously through produceState,
 * so both start empty.
 */
@file:JvmName("TestReviewKt")

package app.questionnaire

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory
import com.lorvavia.app.ui.screen.navigation.Screen
import app.ui.components.ScreenContent
import app.ui.components.TopBar
import app.ui.components.TextComposables
import kotlinx.coroutines.launch
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyles

/**
 * Draws one rounded answer box with a bold "explanation: label" heading. When value is non-empty,
 * it adds a divider and a body text, with fill and border colours picked by correctness.
 */
@Composable
fun AnswerResultRow(
    label: String,
    value: String,
    explanation: String,
    isCorrect: Boolean
) {
    // пара цветов: фон и рамка карточки ответа
    val colors by produceState(
        initialValue = ColorPalette.ACCENT_BLUE_DARK to ColorPalette.ACCENT_BLUE_DARK
    ) {
        // The producer runs after the row enters composition, so the first frame uses the blue
        // pair before this replaces it. For example, isCorrect = false gives an ERROR_BACKGROUND
        // fill with an ERROR border.
        this.value = if (isCorrect) {
            ColorPalette.SUCCESS_BACKGROUND to ColorPalette.SUCCESS
        } else {
            ColorPalette.ERROR_BACKGROUND to ColorPalette.ERROR
        }
    }
    val (backgroundColor, borderColor) = colors

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 4.dp)
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(12.dp))
    ) {
        // Builds a single line such as "B: answer text": the explanation argument is the heavy
        // W900 prefix, followed by the label in W600.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W900,
                        fontFamily = TypographyStyles.fontFamily
                    )
                ) {
                    append("$explanation: ")
                }
                withStyle(
                    SpanStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = TypographyStyles.fontFamily
                    )
                ) {
                    append(label)
                }
            },
            modifier = Modifier
                .wrapContentHeight()
                .padding(8.dp)
        )

        // QuestionResultCard passes "" as value for the wrong-answer box, so that box shows only
        // its heading. The correct box shows the question's explanation here when it has one.
        if (value.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = borderColor
            )
            TextComposables.RenderText(
                value,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(8.dp),
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Draws the fixed 42 dp header of a result card: an expand arrow, the "index." number with the
 * question text, and a check or cross icon. The text row takes 90% of the available width.
 */
@Composable
fun ChoiceRow(
    modifier: Modifier,
    text: String,
    index: Int,
    isCorrect: Boolean,
    rotation: Float
) {
    val number by produceState(initialValue = index) {
        value = index
    }

    // A correct answer gets the check icon in SUCCESS tint, and any other answer gets the red
    // close icon in ERROR tint.
    val (iconRes, iconTint) = remember {
        if (isCorrect) {
            R.drawable.ic_check to ColorPalette.SUCCESS
        } else {
            R.drawable.ic_red_close to ColorPalette.ERROR
        }
    }

    val backgroundColor = remember(isCorrect) {
        if (isCorrect) ColorPalette.SUCCESS_BACKGROUND else ColorPalette.ERROR_BACKGROUND
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(backgroundColor)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        var arrowModifier: Modifier = Modifier.size(22.dp)
        // поворот стрелки применяется только при ненулевом угле
        if (rotation != 0f) {
            arrowModifier = arrowModifier.graphicsLayer(rotationZ = rotation)
        }
        Icon(
            painter = painterResource(R.drawable.ic_extendable_arrow),
            contentDescription = "ic_extendable_arrow",
            modifier = arrowModifier
        )

        Row(modifier = Modifier.fillMaxWidth(0.9f)) {
            TextComposables.TitleText("$number.")
            Spacer(modifier = Modifier.size(4.dp))
            TextComposables.TitleText(text)
        }

        Icon(
            painter = painterResource(iconRes),
            contentDescription = "painterRes",
            modifier = Modifier.size(22.dp),
            tint = iconTint
        )
    }
}

/**
 * A collapsible card for one answered question. Tapping anywhere on it toggles the body and turns
 * the header arrow between 0 and 90 degrees.
 */
@Composable
fun QuestionResultCard(
    question: Question,
    index: Int,
    answer: QuestionHistory,
    onAction: @Composable ColumnScope.(Question) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val rotation = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // With indication set to null, taps give no ripple. The flag flips before the
                // launch, so the animation target reads the new state: going from collapsed to
                // expanded animates to 90f, and back animates to 0f.
                expanded.value = !expanded.value
                scope.launch {
                    rotation.animateTo(if (expanded.value) 90f else 0f)
                }
            }
    ) {
        // rotation.value is read during composition, so each animation frame recomposes the header
        // with the current angle.
        ChoiceRow(
            modifier = Modifier,
            text = question.question,
            index = index,
            isCorrect = answer.isAnswerCorrect,
            rotation = rotation.value
        )

        if (expanded.value) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color.Gray
            )
            Column(modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp)) {
                // Caller-supplied content is placed first in the body, above the answer boxes.
                onAction(question)

                // For a wrong answer, the chosen letter's box appears in error colours above the
                // correct one, with an 8 dp gap between them.
                if (!answer.isAnswerCorrect) {
                    AnswerResultRow(
                        label = getAnswerText(question, answer.answerLetter).value,
                        value = "",
                        explanation = answer.answerLetter,
                        isCorrect = false
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }

                // The correct-answer box is always shown when the card is expanded. A null
                // explanation becomes "", which hides the box's divider and body.
                AnswerResultRow(
                    label = getAnswerText(question, question.answer).value,
                    value = question.explanation ?: "",
                    explanation = question.answer,
                    isCorrect = true
                )
            }
        }
    }
}


/**
 * Экран с результатами вопросов
 * Лишь определяет список результатов
 * @param items список результатов ответов на вопросы
 * @param onBackNavigation делегат-событие, при возникновении которого, произойдет возврат на предыдущий экран;
 * @param onAction содержимое, показываемое под раскрытым вопросом;
 */
@Composable
fun TestReviewContent(
    items: List<Pair<QuestionHistory, Question>>,
    onBackNavigation: () -> Unit,
    onAction: @Composable ColumnScope.(Question) -> Unit
) {
    Column {
        TopBar(
            stringResource(R.string.test_review_title),
            R.drawable.ic_arrow_back,
            onBackNavigation
        )
        // Using the navigation bar inset as content padding lets the last card scroll clear of the
        // system bar.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = WindowInsets.navigationBars.asPaddingValues()
        ) {
            // Each pair destructures as answer first, then question. idx is shifted by one, so the
            // first card reads "1.", the second "2.", and so on.
            itemsIndexed(items) { idx, (answer, question) ->
                QuestionResultCard(
                    question = question,
                    index = 1 + idx,
                    answer = answer,
                    onAction = onAction
                )
            }
        }
    }
}


/**
 * Entry point for the review route: it binds the view model, keeps the session uuid across
 * recreation and feeds the loaded pairs into TestReviewContent.
 */
@Composable
fun TestReviewScreen(
    currentScreen: Screen.TestReview,
    sessionUuid: String,
    onBackNavigation: () -> Unit
) {
    ScreenContent(currentScreen)

    val viewModel: QuestionnairesViewModel = hiltViewModel()

    // Because rememberSaveable is keyed on sessionUuid, the saved value is restored after
    // recreation but starts over with the new argument when a different uuid is passed.
    val savedSessionUuid = rememberSaveable(sessionUuid) { mutableStateOf(sessionUuid) }

    // The list stays empty until loadQuestionList returns inside the producer coroutine. Because
    // the producer is keyed on the saved uuid, it reloads when that uuid changes.
    val items by produceState(
        initialValue = emptyList<Pair<QuestionHistory, Question>>(),
        savedSessionUuid.value
    ) {
        // invoke is called on a fresh LoadReviewQuestions inside the producer coroutine, with the
        // producer scope still available as an outer receiver.
        with(LoadReviewQuestions(viewModel, savedSessionUuid)) { invoke() }
    }

    TestReviewContent(
        items = items,
        onBackNavigation = onBackNavigation,
        onAction = { question ->
            TestReviewPageContent(viewModel)(this, question)
        }
    )
}

/**
 * Returns the text for an answer letter as state that starts as "", and the card reads its value
 * as a label. The producer has no keys and runs the AnswerTextLoader once for this call site while
 * the card stays expanded.
 */
@Composable
fun getAnswerText(question: Question, letter: String): State<String> =
    produceState(initialValue = "") {
        with(AnswerTextLoader(letter, question)) { invoke() }
    }
