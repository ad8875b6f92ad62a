/*
 * Shows one group type's question groups as a two-column grid of progress cards, where each card
 * opens a test or the subscription screen. GroupQuestionnairesScreen loads the groups through the
 * view model and decides for each index whether a card is available from the subscription setting.
 * It then hands the list to GroupQuestionsScaffold, which lays out the top bar and grid. A click
 * goes back up through the scaffold: an available card starts a session and navigates to
 * Screen.Test with the returned session id, and a locked card navigates to Screen.Subscription.
 */
package app.questionnaire

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.SubscriptionViewModel
import app.ui.components.ScreenContent
import app.ui.components.TopBar
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionListAndProgressCompleted
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import kotlinx.coroutines.launch

/**
 * A fixed-height rounded card whose whole surface calls onAction. enabled is only passed to the
 * content and the card itself stays clickable, so the caller decides what a locked click does.
 */
@Composable
fun ProgressCard(
    modifier: Modifier = Modifier,
    groupNumber: Int,
    progress: Float,
    enabled: Boolean,
    onAction: () -> Unit
) {
    // Keyed on progress, so the derived message is rebuilt only when progress changes and not on
    // every recomposition.
    val resultMessage = remember(progress) { derivedStateOf(PercentageAction(progress)) }

    Card(
        onClick = onAction,
        modifier = Modifier
            .height(112.dp)
            .clip(RoundedCornerShape(12.dp))) {
        QuestionCardContent(progress, groupNumber, resultMessage, enabled)
    }
}

@Composable
fun GroupQuestionsScaffold(
    items: List<QuestionListAndProgressCompleted>,
    title: String,
    isAvailable: @Composable (Int) -> Boolean,
    onItemClick: (List<Question>, Int) -> Unit,
    onLockedClick: () -> Unit,
    onBack: () -> Unit
) {
    // Lets the click lambdas built inside the lazy grid items always call the newest callbacks,
    // even when the caller passes new lambdas and those items do not recompose.
    val currentOnItemClick by rememberUpdatedState(onItemClick)
    val currentOnLockedClick by rememberUpdatedState(onLockedClick)

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {

        TopBar(title = title, icon = R.drawable.ic_arrow_back, action = onBack)

        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
        ) {
            // Availability is evaluated for each item while it is composed, and the click lambda
            // captures that result, so a locked card goes to onLockedClick. groupNumber is
            // 1-based, so index 0 is labelled group 1.
            itemsIndexed(items) { index, group ->
                val available = isAvailable(index)
                ProgressCard(
                    groupNumber = index + 1,
                    progress = group.progress,
                    enabled = available,
                    onAction = {
                        if (available) currentOnItemClick(group.questionList, index) else currentOnLockedClick()
                    }
                )
            }
        }
    }
}

@Composable
fun GroupQuestionnairesScreen(
    currentScreen: Screen,
    groupType: GroupType,
    onNavigateTo: (Screen) -> Unit,
    onBackNavigation: () -> Unit) {
    ScreenContent(screen = currentScreen)

    // Prefer the activity-scoped view model; fall back to the local store owner
    val activity = LocalContext.current.findActivity()
    val navViewModel: QuestionnairesViewModel =
        activity?.let { hiltViewModel<QuestionnairesViewModel>(it) } ?: hiltViewModel()

    val isSubscribed by hiltViewModel<SubscriptionViewModel>().settings.collectAsState()

    // Has no keys, so the load runs once while the screen stays in composition. The grid stays
    // empty until loadGroupQuestions returns.
    val groupQuestionsState = produceState(initialValue = emptyList<QuestionListAndProgressCompleted>()) {
        value = navViewModel.loadGroupQuestions(groupType)
    }

    // Group types other than BASIC and SIGN get an empty title.
    val title = when (groupType) {
        GroupType.BASIC -> stringResource(id = R.string.basic_questions)
        GroupType.SIGN -> stringResource(id = R.string.sign_questions)
        else -> ""
    }

    val coroutineScope = rememberCoroutineScope()

    // One list snapshot feeds both the grid items and the size used in the availability check, so
    // the two agree.
    val groupQuestions = groupQuestionsState.value.toList()

    GroupQuestionsScaffold(
        items = groupQuestions,
        title = title,
        isAvailable = { index ->
            val size = groupQuestions.size
            remember(index, isSubscribed, size) {
                // Cached by index, subscription value and group count, so availability is
                // recomputed only when one of these changes.
                navViewModel.isCardAvailable(isSubscribed, size, index)
            }
        },
        // Обработчик клика на карточку тестирования
        onItemClick = { questions, index ->
            coroutineScope.launch {
                // Navigation waits for the session id. The coroutine runs in the screen's scope,
                // so it is cancelled if the screen leaves composition first.
                val sessionId = navViewModel.startSession(questions)

                onNavigateTo(Screen.Test(groupType, sessionId, index))
            }
        },
        onLockedClick = { onNavigateTo(Screen.Subscription) },
        onBack = onBackNavigation
    )
}
