/*
 * Creates view models on request for Hilt. Each of twelve SwitchingProvider fields carries an
 * index from 0 to 11, and getHiltViewModelMap pairs each class-name string with one provider, so
 * the string and the class built at that index must match. A provider's get builds a new view
 * model from repositories and helpers reached through AppComponent, creating use-case objects such
 * as BillingCase or SessionCase fresh for that call. No view model here needs assisted injection.
 */
package app.di

import datastore.AnimationCallback
import di.BaseActivityViewModel
import app.onboarding4.CoSViewModel
import app.onboarding2.OnboardingToggleSubscriptionViewModel
import app.drivingroute.ui.DrivingRouteTestsViewModel
import app.domain.interaction.BillingCase
import app.domain.interaction.ReminderScheduler
import app.domain.interaction.RemoteConfigKeys
import app.domain.interaction.SessionCase
import app.notification.ContextHolder
import com.lorvavia.app.QuestionnairesViewModel
import com.google.common.collect.ImmutableMap
import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

class ViewModelComponent(val container: AppComponent, retainedComponent: SingletonComponent) : ServiceComponentBase() {
    /**
     * Each index selects a constructor branch in SwitchingProvider.get; the field name need not
     * match the class built, e.g. index 4 builds ToggleSubscriptionViewModel.
     */
    val ratingViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 0)

    val dmvPracticeRoutesViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 1)

    val cosViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 2)

    val routeTestViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 3)

    val questionnaireViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 4)

    val onboardingToggleSubscriptionViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 5)

    val onboardingViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 6)

    val questionnairesViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 7)

    val configViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 8)

    val settingsViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 9)

    val subscriptionViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 10)

    val reminderViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(container, this, 11)

    /**
     * Returns a new BillingCase on every call, wrapping whatever billingRepositoryProvider
     * supplies.
     */
    fun provideDataSource(): BillingCase {
        return BillingCase(this@ViewModelComponent.container.billingRepositoryProvider.get())
    }

    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // Holds twelve entries, matching the expected size. buildOrThrow throws if two entries
        // share a key string.
        val s: Map<String, javax.inject.Provider<ViewModel>> = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(12).put("di.BaseActivityViewModel", ratingViewModelProvider).put("app.di.DMVPracticeRoutesViewModel", dmvPracticeRoutesViewModelProvider).put("app.onboarding4.CoSViewModel", cosViewModelProvider).put("app.drivingroute.ui.DrivingRouteTestsViewModel", routeTestViewModelProvider).put("app.di.ToggleSubscriptionViewModel", questionnaireViewModelProvider).put("app.onboarding2.OnboardingToggleSubscriptionViewModel", onboardingToggleSubscriptionViewModelProvider).put("app.di.HintsViewModel", onboardingViewModelProvider).put("com.lorvavia.app.QuestionnairesViewModel", questionnairesViewModelProvider).put("app.di.ConfigViewModel", configViewModelProvider).put("app.di.SettingsViewModel", settingsViewModelProvider).put("app.di.SubscriptionViewModel", subscriptionViewModelProvider).put("app.di.ReminderViewModel", reminderViewModelProvider).buildOrThrow()
        // LazyClassKeyMap lets callers look providers up by Class while the keys stay strings, so
        // a renamed or moved view model needs its string updated here.
        return LazyClassKeyMap.of(s)
    }

    /**
     * Empty because every view model above is built by a plain provider with no assisted factory.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    object ProviderIds {
        // Equals the index of the first provider, ratingViewModelProvider.
        const val START_INDEX = 0
    }

    /**
     * An index outside 0..11 is accepted here but throws AssertionError when get is called.
     */
    class SwitchingProvider<T>(val container: AppComponent, val module: ViewModelComponent, val providerIndex: Int) : Provider<T> {
        /**
         * Builds a new instance on each call; nothing is cached, so two calls with the same index
         * give two separate view models.
         */
        override fun get(): T {
            val s: Any?
            when (providerIndex) {
                // Only the product details of a fresh BillingCase are passed on, not the case
                // itself.
                0 -> s = BaseActivityViewModel(module.provideDataSource().allProductDetails)
                1 -> s = DMVPracticeRoutesViewModel(container.analyticsRepositoryProvider.get())
                2 -> s = CoSViewModel(container.routeProgressProvider.get())
                3 -> s = DrivingRouteTestsViewModel(module.container.routeTestRepositoryProvider.get())
                // The reminder scheduler and the context holder get the same application context.
                4 -> {
                    // Each view model built here gets its own repository bundle; index 7 builds
                    // another one.
                    val repositoryBundle = AppComponent.buildRepositoryBundle(container)
                    val animationCallback = AnimationCallback(module.container.preferencesRepositoryProvider.get())
                    val manager = container.inAppReviewManagerProvider.get()
                    val reminderContext = container.context
                    val reminderScheduler = ReminderScheduler(reminderContext)
                    val holderContext = container.context
                    val contextHolder = ContextHolder(holderContext)
                    s = ToggleSubscriptionViewModel(
                            repositoryBundle,
                            animationCallback,
                            manager,
                            reminderScheduler,
                            contextHolder,
                            container.analyticsRepositoryProvider.get())
                }
                // Gets both a BillingCase and the billing repository directly from the container.
                5 -> s = OnboardingToggleSubscriptionViewModel(
                        module.provideDataSource(),
                        container.billingRepositoryProvider.get())
                6 -> s = HintsViewModel()
                // SessionCase is assembled here from the progress, session, content and
                // specific-content repositories.
                7 -> s = QuestionnairesViewModel(
                        AppComponent.buildRepositoryBundle(container),
                        SessionCase(
                                module.container.progressRepositoryProvider.get(),
                                module.container.sessionRepositoryProvider.get(),
                                module.container.contentRepositoryProvider.get(),
                                module.container.specificContentRepositoryProvider.get()),
                        container.routeProgressProvider.get())
                8 -> s = ConfigViewModel(RemoteConfigKeys)
                // Whatever progressRepositoryProvider returns is used as the SettingsDataCase this
                // view model reads and writes through.
                9 -> s = SettingsViewModel(container.progressRepositoryProvider.get())
                10 -> s = SubscriptionViewModel(
                        module.provideDataSource())
                // Unlike index 4, this ReminderScheduler is created on its own, so the two view
                // models never share a scheduler.
                11 -> s = ReminderViewModel(ReminderScheduler(container.context))
                else -> throw AssertionError(providerIndex)
            }
            // The cast is unchecked since T is erased, so no type check happens at this point.
            return s as T
        }
    }
}
