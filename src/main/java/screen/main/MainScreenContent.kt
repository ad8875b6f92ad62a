/*
 * Lays out the main screen inside a ConstraintLayout. A top row holds the statistic progress and a
 * settings card, and a column of question-group cards is constrained against that row. Every card
 * reports taps through onGroupSelected with a Screen; the settings card sends Screen.Settings
 * through SettingsClickAction. The question indices arrive as MutableState and are read during
 * composition, so changes to them recompose the progress bar. The exam card's title and enabled
 * state come from the incorrect and total counts.
 */
package screen.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.QuestionStatistic
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.ui.screen.navigation.Screen
import progress.ProgressBar
import app.drivingroute.ui.RouteCard

@Composable
internal fun ConstraintLayoutScope.MainScreenContent(
    statistic: QuestionStatistic,
    onGroupSelected: (Screen) -> Unit,
    questionnaireAvailable: Boolean,
    currentQuestionIndex: MutableState<Int>,
    maxQuestionIndex: MutableState<String>,
    resumeRouteTest: () -> Unit,
    signQuestionsEmpty: Boolean,
    incorrectCount: Int,
    totalQuestionCount: Int,
    hasRoute: Boolean,
    routeName: String?,
) {
    // Both references must be created in this ConstraintLayoutScope before constrainAs can bind
    // the row and the column to them.
    val settingsRef = createRef()
    val progressRef = createRef()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .constrainAs(settingsRef, EdgeConstraints),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the statistic take all the width the settings card leaves, which keeps the
        // card at the row's far end.
        StatisticProgress(
            modifier = Modifier.weight(1f),
            statistic = statistic,
        )
        Card(
            modifier = Modifier.clickable(onClick = SettingsClickAction(onGroupSelected)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            content = MainScreenComposables.settingsCardContent,
        )
    }
    // The column's start is linked to the end of the row bound to settingsRef, and it is centered
    // vertically in the parent.
    Column(
        modifier = Modifier
            .constrainAs(progressRef, ConstraintsLink(settingsRef))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The progress bar is only shown while a questionnaire is available; reading .value here
        // subscribes this composition to both index states.
        if (questionnaireAvailable) {
            ProgressBar(
                modifier = Modifier.padding(4.dp),
                questionIndex = currentQuestionIndex.value,
                questionCount = maxQuestionIndex.value,
                onResumeClick = resumeRouteTest,
            )
        }
        // The basic group is always passed as non-empty and with enabled set to false.
        GroupItem(
            groupTitle = stringResource(R.string.basic_questions),
            type = GroupType.BASIC,
            cardId = R.drawable.basic_questions,
            questionnaireEmpty = false,
            modifier = null,
            enabled = false,
            onGroupSelect = onGroupSelected,
        )
        // The sign group's empty flag comes straight from signQuestionsEmpty.
        GroupItem(
            groupTitle = stringResource(R.string.sign_questions),
            type = GroupType.SIGN,
            cardId = R.drawable.sign_questions,
            questionnaireEmpty = signQuestionsEmpty,
            modifier = null,
            enabled = false,
            onGroupSelect = onGroupSelected,
        )
        // stringResource is composable, so it is resolved here; the derivedStateOf lambda below
        // cannot call it.
        val examQuestionsTitle = stringResource(R.string.exam_questions)
        // Recomputed only when the exam counters change.
        val examTitle by remember(incorrectCount, totalQuestionCount) {
            derivedStateOf {
                // With 3 incorrect out of 20, the title becomes "<title> (3/20)". With 0
                // incorrect, or with no sign questions, the bare title is used.
                if (signQuestionsEmpty || incorrectCount == 0) {
                    examQuestionsTitle
                } else {
                    "$examQuestionsTitle ($incorrectCount/$totalQuestionCount)"
                }
            }
        }
        // The exam card is enabled only when at least one answer is incorrect, and its empty flag
        // is the inverse of signQuestionsEmpty.
        GroupItem(
            groupTitle = examTitle,
            type = GroupType.EXAM,
            cardId = R.drawable.exam_questions,
            questionnaireEmpty = !signQuestionsEmpty,
            modifier = null,
            enabled = incorrectCount > 0,
            onGroupSelect = onGroupSelected,
        )
        // Both checks are needed: the null check smart-casts routeName to String for RouteCard.
        if (hasRoute && routeName != null) {
            RouteCard(
                modifier = null,
                title = stringResource(R.string.driving_route_test_title),
                iconRes = R.drawable.ic_driving_route_test_card,
                routeName = routeName,
                onRouteClick = onGroupSelected,
            )
        }
    }
}
