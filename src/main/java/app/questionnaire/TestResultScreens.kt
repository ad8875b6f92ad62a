/*
 * Shows the result of a finished questionnaire session: a score ring, a verdict text and buttons
 * for review, restart, a new test and close. TestResultScreen fetches the view models, loads the
 * session's answered questions through produceState and derives a ProgressState from them. It
 * hands that state to ResultContent, which picks the texts from the progress value and lays out
 * the screen. The exam-start and restart actions share one BottomSheetState with the BottomSheet
 * at the end of the screen, so both work on the same sheet.
 */
@file:JvmName("TestResultScreens")

package app.questionnaire

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.DMVPracticeRoutesViewModel
import app.di.SubscriptionViewModel
import app.di.ToggleSubscriptionViewModel
import app.onboarding.MultiActionLambda
import app.ui.components.BottomSheet
import app.ui.components.BottomSheetState
import app.ui.components.ButtonWithIcon
import app.ui.components.CircleProgressIndicator
import app.ui.components.IconActionButton
import app.ui.components.ScreenContent
import app.ui.components.TextButton
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity

/**
 * Draws the score as a 200dp ring centred in the parent column, with progress taken as-is and not
 * animated, and ScoreBadgeContent inside the ring.
 */
@Composable
private fun ColumnScope.ScoreBadge(state: ProgressState) {
    CircleProgressIndicator(
        modifier = Modifier
            .size(200.dp)
            .align(Alignment.CenterHorizontally),
        progress = state.progress,
        animate = false,
        content = {
            ScoreBadgeContent(state)
        }
    )
}

/**
 * Stateless layout: all actions come in as lambdas and the only input data is the progress state,
 * so it can be shown with any state holder.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ResultContent(
    state: State<ProgressState>,
    onNavigateTo: () -> Unit,
    onReviewClick: () -> Unit,
    onRestartClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Declared without a value so that each branch of the when below must assign both; a branch
    // that skipped one would not compile.
    val title: String
    val description: String
    // Reading state.value during composition makes this function recompose when the derived
    // progress changes.
    val progress = state.value.progress

    // The ranges are inclusive and the first match wins, so 0.75 and 1.0 get the success texts and
    // values from 0.35 up to just below 0.75 get the normal ones; anything outside both ranges,
    // such as a value above 1.0 or below 0.35, gets the bad texts.
    when (progress) {
        in 0.75..1.0 -> {
            title = stringResource(R.string.test_result_success_text_title)
            description = stringResource(R.string.test_result_success_text_description)
        }
        in 0.35..0.75 -> {
            title = stringResource(R.string.test_result_normal_text_title)
            description = stringResource(R.string.test_result_normal_text_description)
        }
        else -> {
            title = stringResource(R.string.test_result_bad_text_title)
            description = stringResource(R.string.test_result_bad_text_description)
        }
    }
    // The SpaceBetween arrangement puts the close button at the top, the score section in the
    // middle and the button block at the bottom.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .verticalScroll(rememberScrollState())
            .background(ColorPalette.backgroundColor),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        IconActionButton(
            icon = R.drawable.ic_close,
            onClick = onCloseClick,
        )
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            // Padding on an empty Spacer adds to both sides, so 16dp gives a 32dp gap; the 26dp
            // spacer below gives 52dp.
            Spacer(Modifier.padding(16.dp))
            ScoreBadge(state.value)
            Spacer(Modifier.padding(26.dp))
            TextComposables.RenderText(text = title, fontSize = 24.sp)
            Spacer(Modifier.padding(16.dp))
            TextComposables.TextWithColor(text = description, fontSize = 16.sp)
        }
        // The parent already padded for the navigation bars, so these insets are consumed here and
        // inset-aware children don't add the same padding again.
        Column(modifier = Modifier
            .padding(16.dp)
            .consumeWindowInsets(WindowInsets.navigationBars)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Both buttons have weight 0.5f, so they split the row width left after the 8dp
                // spacer equally.
                TextButton(modifier = Modifier.fillMaxWidth().weight(0.5f),
                    onClick = onReviewClick,
                    text = stringResource(R.string.review),
                    icon = R.drawable.ic_eye,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ColorPalette.reviewButtonColor,
                        contentColor = ColorPalette.buttonContentColor
                    ))
                Spacer(Modifier.size(8.dp))
                TextButton(modifier = Modifier.fillMaxWidth().weight(0.5f),
                    onClick = onRestartClick,
                    text = stringResource(R.string.restart),
                    icon = R.drawable.ic_restart_alt,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ColorPalette.restartButtonColor,
                        contentColor = ColorPalette.buttonContentColor
                    ))
            }
            // Gives an 8dp gap, since the 4dp padding applies on each side.
            Spacer(Modifier.padding(4.dp))
            ButtonWithIcon(modifier = Modifier.fillMaxWidth(),
                onClick = onNavigateTo,
                text = stringResource(R.string.start_new_test),
                enabled = true)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TestResultScreen(
    result: Screen.TestResult,
    sessionUuid: String,
    groupType: GroupType,
    onNavigateTo: () -> Unit,
    onReviewClick: () -> Unit,
    onRestartClick: () -> Unit,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onSubscribeClick: () -> Unit
) {
    ScreenContent(result)
    // Replaces the default back handling while this screen is shown, so system back goes through
    // onBackClick.
    BackHandler { onBackClick() }
    // Activity-scoped view models fall back to the nearest ViewModelStoreOwner
    val toggleViewModel: ToggleSubscriptionViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<ToggleSubscriptionViewModel>(it) }
            ?: hiltViewModel<ToggleSubscriptionViewModel>()
    // Unlike the other view models, this one always comes from the nearest ViewModelStoreOwner and
    // not from the activity.
    val subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
    val routesViewModel: DMVPracticeRoutesViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<DMVPracticeRoutesViewModel>(it) }
            ?: hiltViewModel<DMVPracticeRoutesViewModel>()
    val model: QuestionnairesViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<QuestionnairesViewModel>(it) }
            ?: hiltViewModel<QuestionnairesViewModel>()
    // Survives configuration changes, and because sessionUuid is the key, a new session id passed
    // in resets it to that id.
    val sessionUuidState = rememberSaveable(sessionUuid) { mutableStateOf(sessionUuid) }
    // Restarts whenever the session id changes; until loadQuestionList returns, the results are an
    // empty list and the badge is built from that.
    val questionResults = produceState(initialValue = emptyList<Pair<QuestionHistory, Question>>(), sessionUuidState.value) {
        // LoadReviewQuestions gets the state holder and not a plain string, so it reads the
        // session id that is current when it runs.
        with(LoadReviewQuestions(model, sessionUuidState)) { invoke() }
    }
    // Read at click time: an exam attempt is left while fewer exams than the attempts were finished.
    val hasAttempts = remember { derivedStateOf { toggleViewModel.examCount.intValue < toggleViewModel.examTotal.intValue } }
    // Collected as State; its current value is read each time the actions below are built, so a
    // change in settings rebuilds them with the new flag.
    val isSubscribed = subscriptionViewModel.settings.collectAsState()
    // Remembered once and backed by derivedStateOf, so the ProgressState is recomputed from the
    // loaded results and not rebuilt on every recomposition; the cast fails at runtime if the
    // lambda returns another type.
    val resultState = remember { derivedStateOf { MultiActionLambda(questionResults, 1).invoke() as ProgressState } }
    // Remembered so the same sheet state survives recomposition; this one instance goes to both
    // exam actions and to BottomSheet.
    val bottomSheetState = remember { BottomSheetState() }
    // The action objects are recreated on each recomposition with the subscription flag at that
    // moment, while hasAttempts is passed as State and read only when clicked.
    ResultContent(
        state = resultState,
        onNavigateTo = ExamStartAction(
                routesViewModel, result, groupType, isSubscribed.value, bottomSheetState, onNavigateTo, hasAttempts
            ),
        onReviewClick = NavigateAction(routesViewModel, result, onReviewClick, 0),
        onRestartClick = ExamNavigationAction(
                routesViewModel, result, groupType, isSubscribed.value, bottomSheetState, onRestartClick, hasAttempts
            ),
        onCloseClick = onCloseClick
    )
    // Hosted after the main content with the shared sheet state; the sheet's dismiss action leads
    // to onSubscribeClick.
    BottomSheet(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars.asPaddingValues()),
        state = bottomSheetState
    ) {
        BottomSheetContent(onDismiss = onSubscribeClick)
    }
}
