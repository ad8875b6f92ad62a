/*
 * Builds the practice-test screen in Compose. TestScreen gets three view models, scoped to the
 * activity when findActivity finds one. It loads the session's history/question pairs keyed by
 * session id and passes them to AnswerList, which lays out the pager and bottom bar. TestScreen
 * shares two states: the current question string, which triggers a bitmap load into imageState,
 * and that bitmap, which QuestionContent shows. AnswerList owns a ReviewState (Idle, Selected or
 * Result) that AnswerOption reads to color each row, and Result also reveals the explanation. The
 * back arrow and system back both open a dialog whose confirm ends the session.
 */
package app.questionnaire

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import app.di.DMVPracticeRoutesViewModel
import app.di.ToggleSubscriptionViewModel
import app.ui.components.ConfirmationDialog
import app.ui.components.IconActionButton
import app.ui.components.ProgressIndicator
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyles
import kotlinx.coroutines.launch

/**
 * Holds the screen-level state and hands it down. Loading, image fetching, ending the session and
 * answer handling all go through objects that receive these view models and states.
 */
@Composable
fun TestScreen(
    test: Screen.Test,
    sessionId: String,
    onSessionComplete: (String) -> Unit,
    onBack: () -> Unit,
) {
    ScreenContent(test)

    // View models are scoped to the activity when one is found, else to the local owner
    val toggleViewModel: ToggleSubscriptionViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<ToggleSubscriptionViewModel>(it) }
            ?: hiltViewModel()
    val routesViewModel: DMVPracticeRoutesViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<DMVPracticeRoutesViewModel>(it) }
            ?: hiltViewModel()

    // Session management
    val sessionIdState = rememberSaveable(sessionId) { mutableStateOf(sessionId) }

    // The same instance is handed to question loading, image loading, EndTestSession and
    // SelectionStateHandler.
    val questionnaireViewModel: QuestionnairesViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<QuestionnairesViewModel>(it) }
            ?: hiltViewModel()

    // Starts as an empty list, so the pager has zero pages until loadQuestionList returns. It
    // reloads only when the session id changes.
    val questions by produceState(initialValue = emptyList<Pair<QuestionHistory, Question>>(), sessionIdState.value) {
        // invoke runs inside the producer coroutine, so it is cancelled and restarted if the
        // session id changes before it finishes.
        with(LoadTestQuestions(questionnaireViewModel, sessionIdState)) { invoke() }
    }

    // States
    val currentQuestion = remember { mutableStateOf<String?>(null) }
    // Not saveable, so after recreation the bitmap is null until currentQuestion is set again and
    // the effect reloads it.
    val imageState = remember { mutableStateOf<Bitmap?>(null) }

    // Reloads whenever the current question's image changes and cancels the previous load. With
    // no image the bitmap becomes null.
    LaunchedEffect(currentQuestion.value) {
        LoadQuestionImageAction(currentQuestion, imageState, questionnaireViewModel).invoke()
    }

    // Kept outside the dialog so that both the back arrow and the system back can open it.
    val showExitConfirm = remember { mutableStateOf(false) }
    // Coroutines launched here are cancelled when TestScreen leaves composition, including the
    // end-session work if the screen goes away first.
    val scope = rememberCoroutineScope()

    if (showExitConfirm.value) {
        ConfirmationDialog(
            { showExitConfirm.value = false },
            {
                // The session ends without its answers before the pop.
                scope.launch {
                    // The trailing () invokes the built action. onBack is passed in, so the
                    // navigation happens inside that action after the session is ended.
                    EndTestSession(questionnaireViewModel, routesViewModel, onBack, sessionIdState, test)()
                }
            },
            stringResource(R.string.exit_test_group_title),
            stringResource(R.string.exit_test_group_text)
        )
    }

    // The context is captured here so the finished test can ask for the in-app review.
    val context = LocalContext.current

    // The handler gets the coroutine scope and the context, so its work can run after the tap
    // returns but stays bound to this screen.
    AnswerList(
        questions = questions,
        currentQuestion = currentQuestion,
        imageState = imageState,
        onSelect = SelectionStateHandler(
            scope, questionnaireViewModel, toggleViewModel, context, routesViewModel, routesViewModel,
            onSessionComplete, sessionIdState
        ),
        onDismiss = { showExitConfirm.value = true }
    )

    // System back is routed to the same confirmation as the on-screen arrow, so the test cannot be
    // left without it.
    BackHandler { showExitConfirm.value = true }
}


/**
 * Draws one question card: the optional image, the question text, one row per answer and, once the
 * result is shown, the explanation.
 */
@Composable
fun QuestionContent(
    question: Question,
    imageState: MutableState<Bitmap?>,
    selectionState: MutableState<ReviewState>)
{
    // No key is given, so the list is built once when this content enters composition. It starts
    // empty, so no rows show until BuildAnswerList sets it.
    val answers by produceState(initialValue = emptyList<Pair<String, String?>>()) {
        with(BuildAnswerList(question)) { invoke() }
    }

    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.paletteColor13, RoundedCornerShape(12.dp))
        ) {

            // imageState is one bitmap shared by every page, so checking question.image keeps a
            // page without its own image from showing another question's bitmap.
            if(question.image != null && imageState.value != null){
                Image(
                    bitmap = imageState.value!!.asImageBitmap(),
                    contentDescription = "assetsImage",
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth()
                        .height(120.dp)
                )
            }

            TextComposables.TitleText(question.question, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 16.sp)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Each pair is a letter and optional text; missing text is rendered as an empty
                // string.
                for(i in answers){

                    AnswerOption(
                        selectionState = selectionState,
                        question = question,
                        currentAnswerLetter = i.first,
                        answerText = i.second.orEmpty())
                }
            }
        }

        // The explanation appears only after the answer is confirmed (Result) and only for
        // questions that have one.
        if (question.explanation != null && selectionState.value is ReviewState.Result) {
            Spacer(modifier = Modifier.size(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.paletteColor13, RoundedCornerShape(12.dp))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                TextComposables.BodyText(
                    question.explanation,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    fontSize = 16.sp
                )
            }
        }
    }
}


@Composable
fun AnswerList(
    questions: List<Pair<QuestionHistory, Question>>,
    currentQuestion: MutableState<String?>,
    imageState: MutableState<Bitmap?>,
    onSelect: (ReviewState, Int) -> Unit,
    onDismiss: () -> Unit

    ){
    // One selection state serves every page of the pager and the bottom bar alike.
    val selectionState = remember { mutableStateOf<ReviewState>(ReviewState.Idle) }
    // pageCount is a lambda reading questions.size, so the pager goes from zero pages to the full
    // count once the questions arrive.
    val pagerState = rememberPagerState(pageCount = { questions.size })

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
    ){
        IconActionButton(icon = R.drawable.ic_arrow_back, onClick = onDismiss)

        // The ConstraintLayout scope is passed as this so QuestionnaireBottomBar can constrain its
        // pieces inside it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(horizontal = 16.dp)
        ) {
            // The header, the question pager and the confirm / next button.
            QuestionnaireBottomBar(this, onDismiss, pagerState, selectionState, onSelect, questions, currentQuestion, imageState)()
        }
    }
}



/**
 * Renders one tappable answer row whose fill and border colors come from the shared ReviewState,
 * and disables taps once the result is shown.
 */
@Composable
fun AnswerOption(
    modifier: Modifier = Modifier,
    selectionState: MutableState<ReviewState>,
    question: Question,
    currentAnswerLetter: String,
    answerText: String
) {
    // Read once here so the click action sees the state as of this composition.
    val state = selectionState.value
    // Worked example in Result with selected "B" and correct answer "C": row B gets
    // paletteColor16, row C gets paletteColor14 and the rest paletteColor10. If "C" was picked,
    // row C gets paletteColor14.
    val backgroundColor = when (selectionState.value) {
        is ReviewState.Idle -> ColorPalette.paletteColor10
        is ReviewState.Selected -> if (currentAnswerLetter == (selectionState.value as ReviewState.Selected).selectedAnswerLetter) ColorPalette.paletteColor11 else ColorPalette.paletteColor10
        is ReviewState.Result -> {
            val selectedAnswer = (selectionState.value as ReviewState.Result).selectedAnswerLetter
            val correspondingQuestion = (selectionState.value as ReviewState.Result).question
            if (currentAnswerLetter == selectedAnswer && correspondingQuestion?.answer != selectedAnswer) ColorPalette.paletteColor16 else if (currentAnswerLetter == correspondingQuestion?.answer) ColorPalette.paletteColor14 else ColorPalette.paletteColor10
        }
    }
    // The same rules as the fill, using paletteColor17 for a wrong pick, paletteColor15 for the
    // correct row and paletteColor01 for the current selection.
    val borderColor = when (selectionState.value) {
        is ReviewState.Idle -> ColorPalette.paletteColor10
        is ReviewState.Selected -> if (currentAnswerLetter == (selectionState.value as ReviewState.Selected).selectedAnswerLetter) ColorPalette.paletteColor01 else ColorPalette.paletteColor10
        is ReviewState.Result -> {
            val selectedAnswer = (selectionState.value as ReviewState.Result).selectedAnswerLetter
            val correspondingQuestion = (selectionState.value as ReviewState.Result).question
            if (currentAnswerLetter == selectedAnswer && correspondingQuestion?.answer != selectedAnswer) ColorPalette.paletteColor17 else if (currentAnswerLetter == correspondingQuestion?.answer) ColorPalette.paletteColor15 else ColorPalette.paletteColor10
        }
    }


    // paletteColor10 is painted first and the state color is drawn over it. The border then
    // outlines the same rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(vertical = 4.dp)
            .background(ColorPalette.paletteColor10, RoundedCornerShape(12.dp))
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            // A second tap on the selected answer clears it; the confirm button reveals the result.
            .clickable(enabled = state !is ReviewState.Result, onClick = AnswerClickAction(state, currentAnswerLetter, selectionState, question))
    ) {

        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(8.dp)
        ) {
            // This yields the same characters as answerText, as a String.
            val plainText = SpannableStringBuilder(answerText).toString()
            // Compact-mode parsing removes tags and decodes entities in the stored answer text.
            val html = HtmlCompat.fromHtml(plainText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = TypographyStyles.fontFamily
                        )
                    ) {
                        // Produces a bold prefix such as "A: " before the answer.
                        append("$currentAnswerLetter: ")
                    }
                    withStyle(
                        SpanStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = TypographyStyles.fontFamily
                        )
                    ) {
                        // The Spanned is appended as a CharSequence, so only its text is added
                        // under this normal-weight style.
                        append(html)
                    }
                }
            )
        }
    }
}


/**
 * Shows how far the user is through the pager, as the question number over the page count.
 */
@Composable
fun TestProgressBar(
    modifier: Modifier,
    pagerState: PagerState,
)
{
    // Keyed on the page, so it is rebuilt on each page change; page index 2 gives question 3.
    val questionNumber = remember(pagerState.currentPage) { mutableIntStateOf(pagerState.currentPage + 1) }
    // Example: page index 2 of 10 pages gives 3 / 10 = 0.3, and the last page gives 1.0.
    val progress = remember(pagerState.currentPage) {
        derivedStateOf { questionNumber.intValue.toFloat() / pagerState.pageCount }
    }
    // Passes the fraction along with the raw number and total, so the indicator can show both.
    ProgressIndicator(
        modifier.fillMaxWidth(),
        progress.value,
        questionNumber.intValue,
        pagerState.pageCount
    )
}
