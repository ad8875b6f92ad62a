/*
 * Builds the main screen: a progress bar of correct answers, optional CoS and route lines, and one
 * image card per question group, with exam access limited by attempts and by premium. MainScreen
 * collects state from several Hilt view models and passes plain values and callbacks into
 * StatisticCard. StatisticCard lays out StatisticProgress and one GroupItem for each GroupType.
 * Group taps return through onRouteClick: BASIC and SIGN navigate directly, while EXAM either
 * opens the no-attempts bottom sheet or launches startExam, which creates a session before
 * navigating. The bottom sheet's content is chosen from the BottomSheetState that MainScreen
 * remembers.
 */
@file:JvmName("MainScreenKt")

package screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.BottomSheet
import app.ui.components.BottomSheetState
import app.ui.components.HorizontalWideProgressIndicator
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.QuestionStatistic
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import com.lorvavia.app.utils.reminderPermissionsRequester
import app.di.DMVPracticeRoutesViewModel
import app.di.HintsViewModel
import app.di.ReminderViewModel
import app.di.SettingsViewModel
import app.di.SubscriptionViewModel
import app.di.ToggleSubscriptionViewModel
import app.analytics2.ClickEvent
import kotlinx.coroutines.launch
import app.onboarding4.CoSViewModel
import app.drivingroute.ui.DrivingRouteTestsViewModel
import app.drivingroute.ui.CheckHasRoutesCoroutine
import app.drivingroute.ui.RouteCard
import app.ui.exam.ChanceOfSuccessScreen
import app.ui.exam.NoAttemptsResultScreen

/**
 * A stateless layout that takes only values and callbacks. The default lambdas are wrapped in
 * remember, so the same default instance is reused across recompositions.
 */
@Composable
fun StatisticCard(
    statistic: QuestionStatistic,
    showHints: Boolean,
    examCount: Int,
    examTotal: Int,
    coSPercent: State<Int>,
    improvement: State<String>,
    isEnabled: Boolean,
    isPremium: Boolean,
    routeTitle: String?,
    onCardClick: () -> Unit = remember { {} },
    onRouteClick: (GroupType) -> Unit = remember { { _: GroupType -> } },
    onNavigateNext: (Screen) -> Unit,
) {
    // The column scrolls and is padded by the navigation bar insets, so the last cards can scroll
    // clear of the bar.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(WindowInsets.navigationBars.asPaddingValues())
    ) {
        // The status bar insets are applied once here, so neither constrained column needs its own
        // top inset.
        ConstraintLayout(Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
            // The layout has two references: the header column (progressRef) and the group list
            // (groupsRef), which is linked below the header's bottom edge.
            val (progressRef, groupsRef) = createRefs()

            Column(
                Modifier
                    .constrainAs(progressRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clickable(enabled = isEnabled, onClick = onCardClick)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) reaches the progress bar through its modifier parameter, ahead of the
                // fixed size that StatisticProgress chains after it.
                StatisticProgress(Modifier.weight(1f), statistic)
                // The settings card's click handler comes from SettingsClickAction, built with
                // onNavigateNext, and its content comes from
                // MainScreenComposables.settingsCardContent.
                Card(
                    modifier = Modifier.clickable(onClick = SettingsClickAction(onNavigateNext)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    content = MainScreenComposables.settingsCardContent,
                )
                }

                // This CoS line is drawn only when hints are shown. MainScreen passes the same
                // flag as isEnabled, so the header's click works only in that case too.
                if (showHints) {
                    // For example, "CoS 72% (+5%)", with the values read from the passed State at
                    // composition.
                    TextComposables.TextWithColor(
                        text = "CoS ${coSPercent.value}% (${improvement.value})",
                        textAlign = TextAlign.Center
                    )
                }

                // takeIf yields null unless the user is premium and the title is non-blank, so a
                // non-premium user or a blank title draws no text here.
                routeTitle?.takeIf { isPremium && it.isNotBlank() }?.let {
                    TextComposables.TextWithColor(
                        text = it,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Column(
                Modifier.constrainAs(groupsRef) {
                    top.linkTo(progressRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                // Cards follow the declaration order of GroupType. Because the when is an
                // expression over the enum, it must cover every constant, so a new GroupType needs
                // a new branch here.
                GroupType.values().forEach { type ->
                    val (title, image) = when (type) {
                        GroupType.BASIC -> R.string.basic_questions to R.drawable.basic_questions
                        GroupType.SIGN -> R.string.sign_questions to R.drawable.sign_questions
                        GroupType.EXAM -> R.string.exam_questions to R.drawable.exam_questions
                    }
                    // Only the EXAM card can be marked locked, once examCount reaches examTotal.
                    // For example, 3 of 3 attempts used locks it, and 2 of 3 does not.
                    GroupItem(
                        Modifier,
                        type,
                        stringResource(title),
                        image,
                        type == GroupType.EXAM && examCount >= examTotal,
                        isPremium,
                        onRouteClick
                    )
                }
                // With the driving routes on and routes in the saved state, the route card opens
                // that state's test locations.
                routeTitle?.let {
                    // Unlike the header text, this card needs only a non-null routeTitle. It does
                    // not check isPremium or whether the title is blank.
                    RouteCard(text = stringResource(R.string.driving_route_test_title), iconRes = R.drawable.ic_driving_route_test_card, stateAbbr = it, onLocations = onNavigateNext)
                }
            }
        }
    }
}

/**
 * Wires the view models to StatisticCard and the bottom sheet. It also decides what each group tap
 * does.
 */
@Composable
fun MainScreen(
    currentScreen: Screen.Main,
    onNavigateNext: (Screen) -> Unit,
    onBackNavigation: () -> Unit,
) {

    ScreenContent(currentScreen)

    // Activity-scoped view models fall back to the local store owner when no activity is found
    val viewModelSubscription: ToggleSubscriptionViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<ToggleSubscriptionViewModel>(it) }
            ?: hiltViewModel<ToggleSubscriptionViewModel>()
    // These view models use the default store owner of the composition, not the activity.
    val viewModel: ReminderViewModel = hiltViewModel()
    val questionnairesViewModel: QuestionnairesViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<QuestionnairesViewModel>(it) }
            ?: hiltViewModel<QuestionnairesViewModel>()
    val hintsViewModel: HintsViewModel = hiltViewModel()
    val routesViewModel: DMVPracticeRoutesViewModel = hiltViewModel()
    val coSViewModel: CoSViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<CoSViewModel>(it) }
            ?: hiltViewModel<CoSViewModel>()
    val settingsViewModel: SettingsViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<SettingsViewModel>(it) }
            ?: hiltViewModel<SettingsViewModel>()
    val readStatus: DrivingRouteTestsViewModel = hiltViewModel()
    val subscriptionViewModel: SubscriptionViewModel =
        LocalContext.current.findActivity()?.let { hiltViewModel<SubscriptionViewModel>(it) }
            ?: hiltViewModel<SubscriptionViewModel>()

    // collectAsState subscribes to each flow, and every emission recomposes the readers of that
    // State.
    val coSPercent = coSViewModel.coSPercentFlow.collectAsState()
    val improvement = coSViewModel.improvementInPercentageFlow.collectAsState()
    val showHints = hintsViewModel.showHints.collectAsState()
    val stats = viewModelSubscription.statistic.collectAsState()

    val context = LocalContext.current
    // The result callback is empty, so the outcome of the permission request is not used on this
    // screen.
    val reminderPermissionRequester = reminderPermissionsRequester { }

    val selectedRoute = settingsViewModel.stateNameFlow.collectAsState()

    // The key never changes, so this block runs once each time MainScreen enters composition. It
    // does not run again on recomposition.
    LaunchedEffect(true) {
        // The reminders are asked for first, while the screen's permission launcher is surely
        // registered; the refreshes read the databases and the store.
        viewModel.requestReminders(context, reminderPermissionRequester)
        viewModelSubscription.refresh()
        hintsViewModel.refresh()
        subscriptionViewModel.refresh()
    }

    // Each new selected value cancels the running check and starts another with the value's first
    // component, which may be null.
    LaunchedEffect(selectedRoute.value) {
        CheckHasRoutesCoroutine(readStatus, selectedRoute.value?.first)
    }

    // These two flags are read from the same DrivingRouteTestsViewModel that
    // CheckHasRoutesCoroutine receives above.
    val routesAvailable = readStatus.showRouteMap.collectAsState()
    val routesUnlocked = readStatus.hasRoutes.collectAsState()
    // The route needs to be both available and unlocked: Remote Config turns the driving routes
    // on and the selected state has routes. Either flag false hides the route title.
    val hasRoute = routesAvailable.value && routesUnlocked.value
    // Premium is the paid flag: it keeps no card locked.
    val isPremium = subscriptionViewModel.settings.collectAsState().value

    // The handler is always enabled, so system Back always calls onBackNavigation instead of the
    // default back behavior.
    BackHandler(true) { onBackNavigation() }

    // remember keeps the sheet state across recompositions but not across a configuration change.
    val sheetState = remember { BottomSheetState() }
    val coroutineScope = rememberCoroutineScope()

    // examCount is kept as a state object rather than read once. The exam branch below reads
    // intValue at tap time, so it sees the current count.
    val examCount = viewModelSubscription.examCount

    StatisticCard(
        statistic = stats.value,
        showHints = showHints.value,
        examCount = examCount.intValue,
        examTotal = viewModelSubscription.examTotal.intValue,
        coSPercent = coSPercent,
        improvement = improvement,
        isEnabled = showHints.value,
        isPremium = isPremium,
        routeTitle = selectedRoute.value?.first?.takeIf { hasRoute },
        onCardClick = NavigateToMainAction(routesViewModel, currentScreen, sheetState),
        onRouteClick = { type ->
            when (type) {
                // BASIC and SIGN open their group lists.
                GroupType.BASIC -> onNavigateNext(Screen.BasicQuestions)
                GroupType.SIGN -> onNavigateNext(Screen.SignQuestions)
                // A non-premium user with no attempts left gets the sheet. For example, with 5 of
                // 5 used the sheet opens, while a premium user always reaches startExam.
                GroupType.EXAM ->
                    if (!isPremium && examCount.intValue >= viewModelSubscription.examTotal.intValue) {
                        sheetState.setSheetValue(BottomSheetState.SheetValue.NO_TEST_ATTEMPTS)
                    } else {
                        // startExam suspends, so it runs in the screen's remembered scope. That
                        // scope is cancelled when MainScreen leaves composition.
                        coroutineScope.launch {
                            startExam(
                                routesViewModel,
                                questionnairesViewModel,
                                currentScreen,
                                Screen.Test(GroupType.EXAM, "", 0),
                                onNavigateNext
                            )
                        }
                    }
            }
        },
        onNavigateNext = onNavigateNext
    )

    // The sheet consumes the system bar insets, so its content is not padded for them again.
    BottomSheet(
        Modifier.consumeWindowInsets(WindowInsets.systemBars.asPaddingValues()),
        sheetState
    ) {
        // Only MAIN_COS and NO_TEST_ATTEMPTS show content. Any other sheet value draws nothing.
        when (sheetState.sheetValue) {
            // Closing the CoS sheet calls the handler built by ResetAction from the sheet state
            // and 0.
            BottomSheetState.SheetValue.MAIN_COS -> ChanceOfSuccessScreen(onCloseClick = ResetAction(sheetState, 0))
            // The sheet is hidden before Subscription opens, so it is not left open over the
            // navigation.
            BottomSheetState.SheetValue.NO_TEST_ATTEMPTS -> NoAttemptsResultScreen(onSubscribeClick = {
                sheetState.setSheetValue(BottomSheetState.SheetValue.NONE)
                onNavigateNext(Screen.Subscription)
            })
            else -> Unit
        }
    }
}

/**
 * Draws the share of correctly answered questions as a filled bar with a count label.
 */
@Composable
fun StatisticProgress(modifier: Modifier, statistic: QuestionStatistic) {
    // The value is recomputed only when statistic changes. derivedStateOf reads no State here, so
    // it holds one value per remembered statistic.
    val progress = remember(statistic) {
        derivedStateOf {
            // This guards against division by zero: 0 total questions gives an empty bar. With 30
            // correct out of 40, progress is 0.75.
            if (statistic.totalQuestions > 0) {
                statistic.totalCorrectQuestions.toFloat() / statistic.totalQuestions
            } else {
                0f
            }
        }
    }
    // The same 30 of 40 case renders the label as "30 / 40".
    val text = "${statistic.totalCorrectQuestions} / ${statistic.totalQuestions}"

    // The fixed 24dp height, 290dp width and 8dp horizontal padding are chained after the caller's
    // modifier.
    HorizontalWideProgressIndicator(
        modifier
            .height(24.dp)
            .width(290.dp)
            .padding(horizontal = 8.dp),
        progress.value
    ) {
        TextComposables.TextWithColor(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a titled group card, greyed out with a lock icon when it is locked for a non-premium user.
 */
@Composable
fun GroupItem(
    modifier: Modifier,
    type: GroupType,
    title: String,
    image: Int,
    isLocked: Boolean,
    isPremium: Boolean,
    onClick: (GroupType) -> Unit,
) {
    // Locked groups are shown in grayscale
    val colorFilter = remember(isLocked, isPremium) {
        // A locked card for a premium user keeps full colour. Only locked plus non-premium sets
        // saturation to 0, which gives grayscale.
        if (isLocked && !isPremium) {
            ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        } else {
            null
        }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This uses the same condition as the colour filter, so the lock icon and the gray
            // image always appear together.
            if (isLocked && !isPremium) {
                Image(
                    painterResource(R.drawable.ic_lock),
                    "lock",
                    Modifier.padding(end = 4.dp)
                )
            }
            TextComposables.TextWithFontWeight(
                text = title,
                textAlign = TextAlign.Start
            )
        }
        // Keeps a 4dp gap between the title row and the card.
        Spacer(Modifier.height(4.dp))
        // Taps on a locked card reach onClick too, which decides what a locked card opens.
        Card(
            onClick = { onClick(type) },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
        ) {
            // The title doubles as the image description. A null filter draws the image unchanged.
            Image(
                painterResource(image),
                title,
                colorFilter = colorFilter
            )
        }
    }
}

// Tracks the click, loads the exam questions and opens the test with a new session
suspend fun startExam(
    routesViewModel: DMVPracticeRoutesViewModel,
    viewModel: QuestionnairesViewModel,
    main: Screen.Main, cardQuestions: Screen.Test,
    onTestStarted: (Screen.Test) -> Unit
) {
    // The steps run in order: if loading the questions or starting the session throws,
    // onTestStarted is not called and no navigation happens. The session id from startSession goes
    // into the copied screen, so the test opens that session.
    routesViewModel.trackEvent(ClickEvent.ClickExamCard(main))

    val cards = viewModel.getQuestionsForExam().questionList
    val sessionId = viewModel.startSession(cards)
    onTestStarted(cardQuestions.copy(sessionId = sessionId))
}
