/*
 * Builds and holds the app's dependency graph by hand. Each dependency is a field wrapping a
 * ProviderFactory with an integer id in DoubleCheck, so an object is created on the first get()
 * and the same instance is returned after that. ProviderFactory.get picks what to build from the
 * id and pulls its own dependencies through the component's other provider fields, so one get()
 * can build a whole chain. For example, the first get() on contentRepositoryProvider builds id 12,
 * which calls id 13, which builds the Room database at id 14. The inject methods and
 * retainedComponentBuilder hand pieces of this graph to receivers and to the next builder.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsListener
import com.lorvavia.app.analytics.module.AnalyticsModule
import app.analytics.driver.AnalyticsDriver
import com.lorvavia.app.analytics.services.FacebookAnalyticsService
import com.lorvavia.app.analytics.services.FirebaseAnalyticsService
import app.billing.BillingClientWrapper
import com.lorvavia.app.billing.BillingOptions
import app.billing.BillingV6Repository
import app.billing.CustomProduct
import app.billing.PurchaseCallback
import com.lorvavia.app.billing.module.BillingCallbacks
import com.lorvavia.app.billing.module.BillingModule
import com.lorvavia.app.billing.products.ProductCatalog
import com.lorvavia.app.billing.products.PurchaseCallbackImpl
import com.lorvavia.app.compose.layout.ComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import app.cos.data.CoSRepository
import app.cos.data.CoSRepositoryImpl
import com.lorvavia.app.data.database.AppDatabase
import com.lorvavia.app.data.database.ContentDatabase
import com.lorvavia.app.data.database.SpecificContentDatabase
import com.lorvavia.app.data.database.content.dao.ContentDataDao
import com.lorvavia.app.data.database.history.dao.HistoryDao
import com.lorvavia.app.data.database.history.dao.SessionDao
import com.lorvavia.app.data.database.specific.content.dao.SpecificContentDataDao
import com.lorvavia.app.data.module.ContentModule
import com.lorvavia.app.data.module.HistoryModule
import com.lorvavia.app.data.module.SpecificContentModule
import app.data.repository.ContentRepository
import app.data.repository.ContentDatabaseRepositoryImpl
import app.data.repository.FileRepository
import app.data.repository.FileRepositoryImpl
import app.data.repository.HistoryRepository
import app.data.repository.HistoryDatabaseRepositoryImpl
import app.data.repository.PreferencesRepository
import app.data.repository.PreferencesRepositoryImpl
import app.data.repository.SessionDatabaseRepositoryImpl
import app.data.repository.SessionRepository
import app.data.repository.SettingsRepository
import app.data.repository.SettingsRepositoryImpl
import app.data.repository.SpecificContentRepository
import app.data.repository.SpecificContentDatabaseRepositoryImpl
import app.domain.cos.CoSProcessCase
import app.domain.interaction.QuestionnaireCase
import app.domain.interaction.ReminderScheduler
import app.domain.interaction.SettingsDataCase
import app.notification.ContextHolder
import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase
import com.lorvavia.app.MainApplication
import com.lorvavia.app.receiver.OnBootBroadcastReceiver
import com.lorvavia.app.reminder.ReminderReceiver
import dao.RouteDao
import app.routes.data.RouteRepository
import app.routes.data.RouteRepositoryImpl
import com.lorvavia.app.routes.module.RouteTestConfigModule
import com.lorvavia.app.routes.module.RouteTestModule
import com.lorvavia.app.utils.DataStorePreferencesHelper
import com.lorvavia.app.utils.InAppReviewManager
import com.lorvavia.app.utils.JsonParser
import tracking.EventTracker
import tracking.EventTrackerImpl
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Takes the module instances it is constructed with; only appContextHolder and
 * routeTestConfigModule are read by the code here, the rest are just stored.
 */
public class AppComponent(
  val analyticsModule: AnalyticsModule,
  val coreModule: CoreModule,
  val historyModule: HistoryModule,
  val appContextHolder: ApplicationContextModule,
  val performanceModule: PerformanceModule,
  val billingModule: BillingModule,
  val contentModule: ContentModule,
  val routeTestModule: RouteTestModule,
  val routeTestConfigModule: RouteTestConfigModule,
  val jsonCompanion: JsonModule,
  val specificContentModule: SpecificContentModule,
) : ComponentBase() {
  /**
   * Same reference as this; passed to ComponentBuilder so that builder reaches this component's
   * providers.
   */
  val self: AppComponent = this@AppComponent

  /**
   * A getter, not a stored value, so each use asks the ApplicationContextModule factory for the
   * Application again.
   */
  val context: Application get() = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextHolder)

  /**
   * Provider fields are initialised in declaration order, but none calls get() here, so the order
   * of ids does not matter during construction; a get() made before all fields are set would see
   * an unset field.
   */
  val jsonConfigProvider: Provider<Json> = DoubleCheck.provider(ProviderFactory(this, 1))

  /**
   * Id 0 reads jsonConfigProvider, so the parser always uses the cached Json from id 1.
   */
  val jsonParserProvider: Provider<JsonParser> = DoubleCheck.provider(ProviderFactory(this, 0))

  val analyticsEngineProvider: Provider<AnalyticsListener> = DoubleCheck.provider(ProviderFactory(this, 2))

  val purchaseListenerProvider: Provider<PurchaseCallback> = DoubleCheck.provider(ProviderFactory(this, 4))

  /**
   * Id 3 reads purchaseListenerProvider (id 4), so the callback is created first and shared with
   * the billing client.
   */
  val billingRepositoryProvider: Provider<BillingV6Repository> = DoubleCheck.provider(ProviderFactory(this, 3))

  val analyticsRepositoryProvider: Provider<EventTracker> = DoubleCheck.provider(ProviderFactory(this, 5))

  val preferencesHelperProvider: Provider<DataStorePreferencesHelper> = DoubleCheck.provider(ProviderFactory(this, 7))

  val preferencesRepositoryProvider: Provider<PreferencesRepository> = DoubleCheck.provider(ProviderFactory(this, 6))

  val contentSourceProvider: Provider<CoSRepository> = DoubleCheck.provider(ProviderFactory(this, 9))

  val userDataRepositoryProvider: Provider<SettingsRepository> = DoubleCheck.provider(ProviderFactory(this, 11))

  val contentDatabaseProvider: Provider<ContentDatabase> = DoubleCheck.provider(ProviderFactory(this, 14))

  val contentDataDaoProvider: Provider<ContentDataDao> = DoubleCheck.provider(ProviderFactory(this, 13))

  val contentRepositoryProvider: Provider<ContentRepository> = DoubleCheck.provider(ProviderFactory(this, 12))

  val progressRepositoryProvider: Provider<SettingsDataCase> = DoubleCheck.provider(ProviderFactory(this, 10))

  val specificContentDatabaseProvider: Provider<SpecificContentDatabase> = DoubleCheck.provider(ProviderFactory(this, 17))

  val specificContentDataDaoProvider: Provider<SpecificContentDataDao> = DoubleCheck.provider(ProviderFactory(this, 16))

  val specificContentRepositoryProvider: Provider<SpecificContentRepository> = DoubleCheck.provider(ProviderFactory(this, 15))

  val appDatabaseProvider: Provider<AppDatabase> = DoubleCheck.provider(ProviderFactory(this, 20))

  val historyDaoProvider: Provider<HistoryDao> = DoubleCheck.provider(ProviderFactory(this, 19))

  val historyRepositoryProvider: Provider<HistoryRepository> = DoubleCheck.provider(ProviderFactory(this, 18))

  val localRepositoryProvider: Provider<FileRepository> = DoubleCheck.provider(ProviderFactory(this, 21))

  /**
   * Id 8 pulls the largest chain: ids 9, 10 (which pulls 11 and 12), 15, 18 and 21 through
   * buildRepositoryBundle.
   */
  val routeProgressProvider: Provider<CoSProcessCase> = DoubleCheck.provider(ProviderFactory(this, 8))

  val routeTestDatabaseProvider: Provider<ContentDrivingRouteTestDatabase> = DoubleCheck.provider(ProviderFactory(this, 24))

  val routeTestDaoProvider: Provider<RouteDao> = DoubleCheck.provider(ProviderFactory(this, 23))

  val routeTestRepositoryProvider: Provider<RouteRepository> = DoubleCheck.provider(ProviderFactory(this, 22))

  val inAppReviewManagerProvider: Provider<InAppReviewManager> = DoubleCheck.provider(ProviderFactory(this, 25))

  val sessionDaoProvider: Provider<SessionDao> = DoubleCheck.provider(ProviderFactory(this, 27))

  val sessionRepositoryProvider: Provider<SessionRepository> = DoubleCheck.provider(ProviderFactory(this, 26))

  /**
   * Sets nothing on MainApplication.
   */
  public override fun injectAppKeys(application: MainApplication): Unit {
  }

  public override fun provideJsonParser(): Provider<JsonParser> = jsonParserProvider

  public override fun injectReminderReceiver(reminderReceiver: ReminderReceiver): Unit {
      // A new ContextHolder is made on every call; it is not cached like the provider fields.
      reminderReceiver.systemNotificationCore = ContextHolder(context)
  }

  public override fun injectBootReceiver(bootBroadcastReceiver: OnBootBroadcastReceiver): Unit {
      // A new ReminderScheduler is made per receiver instance, built from the Application context.
      bootBroadcastReceiver.alarmReminderCase = ReminderScheduler(context)
  }

  /**
   * A new ComponentBuilder on each call, all sharing this component.
   */
  public override fun retainedComponentBuilder(): ComponentBuilder = ComponentBuilder(self)

  /** Builds the instance behind each provider id; the component caches the results. */
  class ProviderFactory<T>(
    val component: AppComponent,
    val providerId: Int,
  ) : Provider<T> {
    // The unchecked cast holds only because each field's declared type matches what its id builds
    // here; giving a field the wrong id leads to a ClassCastException where the value is used, not
    // at this cast.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerId) {
        0 -> JsonParser(component.jsonConfigProvider.get()) as T
        // encodeDefaults writes properties even when they equal their defaults, and
        // ignoreUnknownKeys skips JSON keys with no matching property instead of throwing.
        1 -> Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
        } as T
        2 -> {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(component.context)
            val appEventsLogger = AppEventsLogger.newLogger(component.context)
            // listOfNotNull drops the null entry, so the dispatcher gets two drivers, Firebase
            // then Facebook.
            AnalyticsDispatcher(
                listOfNotNull<AnalyticsDriver>(
                    FirebaseAnalyticsService(firebaseAnalytics),
                    null,
                    FacebookAnalyticsService(appEventsLogger),
                )
            ) as T
        }
        3 -> {
            val application = component.context
            val listener = component.purchaseListenerProvider.get()
            // Timber.tag sets the tag for the next log call only, so the message below is logged
            // as BillingCase.
            Timber.tag("BillingCase")
            Timber.d("Init billingRepository")
            val primaryProducts = ProductCatalog.primaryProducts
            val secondaryProducts = ProductCatalog.secondaryProducts
            val extraProducts = emptyArray<CustomProduct>()
            val billingOptions = BillingOptions()
            val billingCallbacks = BillingCallbacks()
            // One repository instance for the whole process
            val repository = BillingClientWrapper.instance ?: synchronized(BillingClientWrapper) {
                BillingClientWrapper.instance ?: BillingClientWrapper(
                    application,
                    primaryProducts,
                    secondaryProducts,
                    extraProducts,
                    billingOptions,
                    billingCallbacks,
                    listener,
                ).also { BillingClientWrapper.instance = it }
            }
            // Ties the wrapper to the process lifecycle so it gets process start and stop events;
            // this runs once per component because id 3 is cached.
            ProcessLifecycleOwner.get().lifecycle.addObserver(repository)
            BillingV6Repository(repository) as T
        }
        4 -> PurchaseCallbackImpl() as T
        5 -> EventTrackerImpl(component.analyticsEngineProvider.get()) as T
        6 -> PreferencesRepositoryImpl(component.preferencesHelperProvider.get()) as T
        7 -> DataStorePreferencesHelper(component.context) as T
        // buildRepositoryBundle makes a new QuestionnaireCase each call, but it is called only
        // here, and id 8 is cached, so one bundle exists per component.
        8 -> CoSProcessCase(component.contentSourceProvider.get(), Companion.buildRepositoryBundle(component)) as T
        9 -> CoSRepositoryImpl(component.preferencesHelperProvider.get()) as T
        10 -> SettingsDataCase(component.userDataRepositoryProvider.get(), component.contentRepositoryProvider.get()) as T
        11 -> SettingsRepositoryImpl(component.preferencesHelperProvider.get()) as T
        12 -> ContentDatabaseRepositoryImpl(component.contentDataDaoProvider.get()) as T
        // The DAO comes from the cached database at id 14, so every content DAO user shares one
        // database.
        13 -> component.contentDatabaseProvider.get().contentDataDao() as T
        // On first open, if no content.db file exists yet, Room copies the packaged
        // databases/content.db from assets; otherwise the existing file is used.
        14 -> Room.databaseBuilder(component.context, ContentDatabase::class.java, "content.db")
            .createFromAsset("databases/content.db")
            .build() as T
        15 -> SpecificContentDatabaseRepositoryImpl(component.specificContentDataDaoProvider.get()) as T
        16 -> component.specificContentDatabaseProvider.get().specificContentDataDao() as T
        17 -> Room.databaseBuilder(component.context, SpecificContentDatabase::class.java, "specificContent.db")
            .createFromAsset("databases/specificContent.db")
            .build() as T
        18 -> HistoryDatabaseRepositoryImpl(component.historyDaoProvider.get()) as T
        // History and session DAOs (ids 19 and 27) both come from the single app.db at id 20, so
        // they share one database and its connection.
        19 -> component.appDatabaseProvider.get().historyDao() as T
        // Unlike the other databases, app.db has no asset copy and starts empty when first
        // created.
        20 -> Room.databaseBuilder(component.context, AppDatabase::class.java, "app.db").build() as T
        21 -> FileRepositoryImpl(component.context) as T
        22 -> RouteRepositoryImpl(component.routeTestDaoProvider.get()) as T
        23 -> component.routeTestDatabaseProvider.get().routeDao() as T
        24 -> {
            val context = component.context
            // The route-test module supplies the open-helper factory that Room uses here in place
            // of its default.
            val openHelperFactory = component.routeTestConfigModule.provideRouteTestConfig()
            Room.databaseBuilder(context, ContentDrivingRouteTestDatabase::class.java, "contentDrivingRouteTestDatabase.db")
                .createFromAsset("databases/contentDrivingRouteTestDatabase.db")
                .openHelperFactory(openHelperFactory)
                .build() as T
        }
        25 -> InAppReviewManager(component.context) as T
        26 -> SessionDatabaseRepositoryImpl(component.sessionDaoProvider.get()) as T
        // Returns a new DAO call on the shared app.db each time id 27 is built, which happens once
        // because of DoubleCheck.
        27 -> component.appDatabaseProvider.get().sessionDao() as T
        else -> throw AssertionError(providerId)
    }
  }

  public companion object {
    /**
     * Gathers five cached repositories and use cases in a fixed constructor order; swapping two of
     * them would compile only where the types match, so the order must follow the
     * QuestionnaireCase constructor.
     */
    fun buildRepositoryBundle(component: AppComponent): QuestionnaireCase = QuestionnaireCase(
        component.progressRepositoryProvider.get(),
        component.contentRepositoryProvider.get(),
        component.specificContentRepositoryProvider.get(),
        component.historyRepositoryProvider.get(),
        component.localRepositoryProvider.get(),
    )
  }
}
