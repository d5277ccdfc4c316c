/*
 * Application-wide injection graph: the constructor sets up nineteen singleton providers, ids 0 to
 * 18. Each one is a SwitchProvider wrapped in DoubleCheck that builds one binding, chosen by its
 * integer id. Bindings get their dependencies through the other provider fields, so each object is
 * created lazily on the first get and then shared. For example, the first
 * chatFlowUseCaseProvider.get builds the chat-list repository, the app, the mapper, the database,
 * the IO dispatcher and Gson, in that order. Child scopes reach these providers through the holder
 * that newComponentHolder returns.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;


import com.google.gson.Gson;
import com.jalmelia.fakeimess.app.PrankApp;
import com.tormetix.data.source.local.dp.AppDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.repository.media.ChatBotRepositoryImpl;
import app.repository.media.ChatListRepositoryImpl;
import app.repository.media.JsonRepositoryImpl;
import app.repository.media.MessageRepositoryImpl;
import app.repository.media.PhotoRepositoryImpl;

import messages.ChatDataSource;
import messages.ChatFlowUseCase;
import messages.ChatModule;
import messages.ChatPreferenceUseCase;
import messages.MessageUseCase;

import mapping.EntityMapper;

import app.repository.source.MediaStoreSource;

import app.ui.ToastUtils;
import app.ui.UiUtils;

import prefs.Contact;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.AppModule;

import application.ApplicationModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponent extends BaseReceiverComponent {
    /**
     * Alias of this that is handed to the child-scope holders.
     */
    public final AppComponent self = this;
    public final AppModule appModule;
    public final ApplicationContextModule contextModule;
    public final ApplicationModule applicationModule;

    public Provider<ToastUtils> toastUtilsProvider;
    public Provider<Contact> contactProvider;
    public Provider<PrankApp> appProvider;
    public Provider<Point> pointProvider;
    public Provider<Gson> gsonProvider;
    public Provider<EntityMapper> entityMapperProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<CoroutineDispatcher> ioDispatcherProvider;
    public Provider<ChatListRepositoryImpl> chatListRepositoryProvider;
    public Provider<ChatFlowUseCase> chatFlowUseCaseProvider;
    public Provider<MessageRepositoryImpl> messageRepositoryProvider;
    public Provider<MessageUseCase> messageUseCaseProvider;
    public Provider<ChatBotRepositoryImpl> chatDataRepositoryProvider;
    public Provider<ChatDataSource> chatDataSourceProvider;
    public Provider<MediaStoreSource> mediaStoreSourceProvider;
    public Provider<PhotoRepositoryImpl> photoRepositoryProvider;
    public Provider<ChatPreferenceUseCase> chatPreferenceUseCaseProvider;
    public Provider<JsonRepositoryImpl> jsonRepositoryProvider;
    public Provider<ChatModule> chatModuleProvider;

    public AppComponent(ApplicationModule applicationModule, ApplicationContextModule contextModule, AppModule appModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.applicationModule = applicationModule;
        // Ids do not follow assignment order; for example, appProvider is id 3 and pointProvider
        // is id 2. This is harmless because SwitchProvider reads the sibling fields only at get
        // time, after the constructor has finished.
        this.toastUtilsProvider = DoubleCheck.provider(new SwitchProvider<>(this, 0));
        this.contactProvider = DoubleCheck.provider(new SwitchProvider<>(this, 1));
        this.appProvider = DoubleCheck.provider(new SwitchProvider<>(this, 3));
        this.pointProvider = DoubleCheck.provider(new SwitchProvider<>(this, 2));
        this.gsonProvider = DoubleCheck.provider(new SwitchProvider<>(this, 4));
        this.entityMapperProvider = DoubleCheck.provider(new SwitchProvider<>(this, 7));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchProvider<>(this, 8));
        this.ioDispatcherProvider = DoubleCheck.provider(new SwitchProvider<>(this, 9));
        this.chatListRepositoryProvider = DoubleCheck.provider(new SwitchProvider<>(this, 6));
        this.chatFlowUseCaseProvider = DoubleCheck.provider(new SwitchProvider<>(this, 5));
        this.messageRepositoryProvider = DoubleCheck.provider(new SwitchProvider<>(this, 11));
        this.messageUseCaseProvider = DoubleCheck.provider(new SwitchProvider<>(this, 10));
        this.chatDataRepositoryProvider = DoubleCheck.provider(new SwitchProvider<>(this, 13));
        this.chatDataSourceProvider = DoubleCheck.provider(new SwitchProvider<>(this, 12));
        this.mediaStoreSourceProvider = DoubleCheck.provider(new SwitchProvider<>(this, 16));
        this.photoRepositoryProvider = DoubleCheck.provider(new SwitchProvider<>(this, 15));
        this.chatPreferenceUseCaseProvider = DoubleCheck.provider(new SwitchProvider<>(this, 14));
        this.jsonRepositoryProvider = DoubleCheck.provider(new SwitchProvider<>(this, 18));
        this.chatModuleProvider = DoubleCheck.provider(new SwitchProvider<>(this, 17));
    }

    @Override // app.viewmodel.BaseReceiverComponent
    public final void injectApplication() {
        // PrankApp has no injected fields; this is injectPrankApp.
    }

    @Override // app.viewmodel.ActionListener
    public final void onAction() {
        // Delegates to the empty injectApplication, so this call has no effect.
        injectApplication();
    }

    @Override // app.viewmodel.BaseReceiverComponent
    public final Set<Boolean> getBooleanFlags() {
        // Contributes no flags to the graph.
        return Collections.emptySet();
    }

    @Override // app.viewmodel.BaseReceiverComponent
    public final AppComponentHolder newComponentHolder() {
        // Each call returns a new holder over this component, so every retained scope shares these
        // singletons.
        return new AppComponentHolder(this.self);
    }

    /**
     * One class serves every binding, with providerId choosing the case. The cast to T is
     * unchecked, so a field's type and its id must match. Id 0 yields ToastUtils, so pairing it
     * with a field of another type would fail with a ClassCastException at the caller, not here.
     */
    public static final class SwitchProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int providerId;

        public SwitchProvider(AppComponent appComponent, int i) {
            this.component = appComponent;
            this.providerId = i;
        }

        @Override // inject.Provider
        public final T get() {
            AppComponent appComponent = this.component;
            int i = this.providerId;
            // Any id outside 0 to 18 reaches the default case and throws an AssertionError
            // carrying the id.
            switch (i) {
                case 0:
                    AppModule appModule = appComponent.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                    // Throws a NullPointerException if the context module gives null, rather than
                    // building ToastUtils with a null context.
                    Preconditions.checkNotNullFromProvides(context);
                    // Null check on the module; the module itself supplies no value for this
                    // binding.
                    appModule.getClass();
                    return (T) new ToastUtils(context);
                case 1:
                    AppModule appModule2 = appComponent.appModule;
                    Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context2);
                    appModule2.getClass();
                    return (T) new Contact(context2);
                case 2:
                    AppModule appModule3 = appComponent.appModule;
                    // The app is fetched only to pass the non-null check. The Point comes from the
                    // system resources' display metrics, not from the app's own context.
                    PrankApp app = appComponent.appProvider.get();
                    appModule3.getClass();
                    Intrinsics.checkNotNullParameter(app, "app");
                    ArrayList arrayList = UiUtils.emojiResIds;
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                    // Width comes first, then height; for example, metrics of 1080 by 2400 give
                    // Point(1080, 2400). Because of the singleton wrapper, later size changes are
                    // not seen.
                    return (T) new Point(widthPixels, heightPixels);
                case 3:
                    ApplicationModule module = appComponent.applicationModule;
                    Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context3);
                    module.getClass();
                    // Returns the application context unchanged; appProvider hands it out as
                    // PrankApp, so the application context must be a PrankApp instance.
                    return (T) context3;
                case 4:
                    appComponent.appModule.getClass();
                    // DoubleCheck makes this single Gson the one that every repository below
                    // shares.
                    return (T) new Gson();
                case 5:
                    AppModule appModule4 = appComponent.appModule;
                    // Id 5 depends on id 6, so the first use of the flow use case also builds the
                    // chat-list repository.
                    ChatListRepositoryImpl repositoryImpl = appComponent.chatListRepositoryProvider.get();
                    appModule4.getClass();
                    Intrinsics.checkNotNullParameter(repositoryImpl, "repositoryImpl");
                    return (T) new ChatFlowUseCase(repositoryImpl);
                case 6:
                    AppModule appModule5 = appComponent.appModule;
                    PrankApp app2 = appComponent.appProvider.get();
                    EntityMapper dataMapper = appComponent.entityMapperProvider.get();
                    AppDatabase appDatabase = appComponent.appDatabaseProvider.get();
                    // The order of these gets fixes creation order on a first call: app, mapper,
                    // database, dispatcher, then Gson.
                    CoroutineDispatcher ioDispatcher = appComponent.ioDispatcherProvider.get();
                    Gson gson = appComponent.gsonProvider.get();
                    appModule5.getClass();
                    Intrinsics.checkNotNullParameter(app2, "app");
                    Intrinsics.checkNotNullParameter(dataMapper, "dataMapper");
                    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
                    Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
                    Intrinsics.checkNotNullParameter(gson, "gson");
                    return (T) new ChatListRepositoryImpl(app2, dataMapper, appDatabase, ioDispatcher, gson);
                case 7:
                    appComponent.appModule.getClass();
                    // Returns the mapper's shared INSTANCE instead of a new object.
                    return (T) EntityMapper.INSTANCE;
                case 8:
                    AppModule appModule6 = appComponent.appModule;
                    PrankApp app3 = appComponent.appProvider.get();
                    appModule6.getClass();
                    Intrinsics.checkNotNullParameter(app3, "app");
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(app3, AppDatabase.class, "prank-message.db");
                    // When the schema version changes and no migration exists, Room drops and
                    // recreates the tables, so the stored data is lost instead of the app failing.
                    builder.fallbackToDestructiveMigration();
                    return (T) builder.build();
                case 9:
                    appComponent.applicationModule.getClass();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // Throws a NullPointerException if Dispatchers.getIO returns null, before any
                    // repository receives it.
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    return (T) dispatcher;
                case 10:
                    AppModule appModule7 = appComponent.appModule;
                    // Id 10 depends on id 11.
                    MessageRepositoryImpl repositoryImpl2 = appComponent.messageRepositoryProvider.get();
                    appModule7.getClass();
                    Intrinsics.checkNotNullParameter(repositoryImpl2, "repositoryImpl");
                    return (T) new MessageUseCase(repositoryImpl2);
                case 11:
                    AppModule appModule8 = appComponent.appModule;
                    EntityMapper dataMapper2 = appComponent.entityMapperProvider.get();
                    AppDatabase appDatabase2 = appComponent.appDatabaseProvider.get();
                    CoroutineDispatcher ioDispatcher2 = appComponent.ioDispatcherProvider.get();
                    Gson gson2 = appComponent.gsonProvider.get();
                    // The message repository also takes the screen-size Point, so building it
                    // forces id 2, and through id 2 the app as well.
                    Point point = appComponent.pointProvider.get();
                    appModule8.getClass();
                    Intrinsics.checkNotNullParameter(dataMapper2, "dataMapper");
                    Intrinsics.checkNotNullParameter(appDatabase2, "appDatabase");
                    Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
                    Intrinsics.checkNotNullParameter(gson2, "gson");
                    Intrinsics.checkNotNullParameter(point, "point");
                    return (T) new MessageRepositoryImpl(dataMapper2, appDatabase2, ioDispatcher2, gson2, point);
                case 12:
                    AppModule appModule9 = appComponent.appModule;
                    // Id 12 depends on id 13.
                    ChatBotRepositoryImpl repositoryImpl3 = appComponent.chatDataRepositoryProvider.get();
                    appModule9.getClass();
                    Intrinsics.checkNotNullParameter(repositoryImpl3, "repositoryImpl");
                    return (T) new ChatDataSource(repositoryImpl3);
                case 13:
                    AppModule appModule10 = appComponent.appModule;
                    Gson gson3 = appComponent.gsonProvider.get();
                    EntityMapper dataMapper3 = appComponent.entityMapperProvider.get();
                    AppDatabase appDatabase3 = appComponent.appDatabaseProvider.get();
                    CoroutineDispatcher ioDispatcher3 = appComponent.ioDispatcherProvider.get();
                    appModule10.getClass();
                    Intrinsics.checkNotNullParameter(gson3, "gson");
                    Intrinsics.checkNotNullParameter(dataMapper3, "dataMapper");
                    Intrinsics.checkNotNullParameter(appDatabase3, "appDatabase");
                    Intrinsics.checkNotNullParameter(ioDispatcher3, "ioDispatcher");
                    return (T) new ChatBotRepositoryImpl(gson3, dataMapper3, appDatabase3, ioDispatcher3);
                case 14:
                    AppModule appModule11 = appComponent.appModule;
                    // Chain 14, then 15, then 16: the preference use case is built from the photo
                    // repository, which needs the media store source.
                    PhotoRepositoryImpl repositoryImpl4 = appComponent.photoRepositoryProvider.get();
                    appModule11.getClass();
                    Intrinsics.checkNotNullParameter(repositoryImpl4, "repositoryImpl");
                    return (T) new ChatPreferenceUseCase(repositoryImpl4);
                case 15:
                    AppModule appModule12 = appComponent.appModule;
                    PrankApp app4 = appComponent.appProvider.get();
                    MediaStoreSource mediaLoader = appComponent.mediaStoreSourceProvider.get();
                    CoroutineDispatcher ioDispatcher4 = appComponent.ioDispatcherProvider.get();
                    appModule12.getClass();
                    Intrinsics.checkNotNullParameter(app4, "app");
                    Intrinsics.checkNotNullParameter(mediaLoader, "mediaLoader");
                    Intrinsics.checkNotNullParameter(ioDispatcher4, "ioDispatcher");
                    return (T) new PhotoRepositoryImpl(app4, mediaLoader, ioDispatcher4);
                case 16:
                    AppModule appModule13 = appComponent.appModule;
                    PrankApp app5 = appComponent.appProvider.get();
                    appModule13.getClass();
                    Intrinsics.checkNotNullParameter(app5, "app");
                    return (T) new MediaStoreSource(app5);
                case 17:
                    AppModule appModule14 = appComponent.appModule;
                    // Id 17 depends on id 18.
                    JsonRepositoryImpl repositoryImpl5 = appComponent.jsonRepositoryProvider.get();
                    appModule14.getClass();
                    Intrinsics.checkNotNullParameter(repositoryImpl5, "repositoryImpl");
                    return (T) new ChatModule(repositoryImpl5);
                case 18:
                    AppModule appModule15 = appComponent.appModule;
                    PrankApp app6 = appComponent.appProvider.get();
                    CoroutineDispatcher ioDispatcher5 = appComponent.ioDispatcherProvider.get();
                    Gson gson4 = appComponent.gsonProvider.get();
                    appModule15.getClass();
                    Intrinsics.checkNotNullParameter(app6, "app");
                    Intrinsics.checkNotNullParameter(ioDispatcher5, "ioDispatcher");
                    Intrinsics.checkNotNullParameter(gson4, "gson");
                    return (T) new JsonRepositoryImpl(app6, ioDispatcher5, gson4);
                default:
                    throw new AssertionError(i);
            }
        }
    }
}
