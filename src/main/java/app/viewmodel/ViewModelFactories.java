/*
 * Creates the app's view models on demand. The constructor makes one SwitchingProvider per view
 * model, each holding the shared AppComponent and a fixed index, and a() maps each view model's
 * class name to its provider. When a provider's get runs, it switches on its index and builds a
 * fresh view model from dependencies pulled from the AppComponent's providers at that moment.
 * BaseViewModelComponent.getHiltViewModelMap loads a class for each name, so every key here has to
 * name a loadable class or the lookup fails.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.jalmelia.fakeimess.app.PrankApp;
import com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel;
import com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel;
import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel;
import com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel;
import com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel;
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel;
import com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel;
import com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel;
import com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel;
import com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel;
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel;
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel;
import com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel;
import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel;
import com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel;

import messages.ChatFlowUseCase;
import messages.MessageUseCase;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class ViewModelFactories extends BaseViewModelComponent {

    /**
     * Each provider field pairs one index in SwitchingProvider.get with one class-name key in a();
     * this one is index 0, AudioCallViewModel.
     */
    public SwitchingProvider audioCallProvider;

    public SwitchingProvider callListProvider;

    public SwitchingProvider chatBotProvider;

    public SwitchingProvider chatHomeProvider;

    public SwitchingProvider conversationProvider;

    public SwitchingProvider createChatProvider;

    public SwitchingProvider createMemberProvider;

    public SwitchingProvider dateTimePickerProvider;

    public SwitchingProvider detailCallListProvider;

    public SwitchingProvider detailPhotoProvider;

    public SwitchingProvider editMessageProvider;

    public SwitchingProvider friendListProvider;

    public SwitchingProvider mainProvider;

    public SwitchingProvider myPhotoProvider;

    public SwitchingProvider pickMemberProvider;

    public SwitchingProvider pickPhotoProvider;

    public SwitchingProvider pickStickerProvider;

    public SwitchingProvider prankSplashProvider;

    public SwitchingProvider quickReactionProvider;

    public SwitchingProvider videoCallProvider;

    /**
     * The providers are created once here, so every lookup reuses the same provider object, while
     * each get builds a new view model. The number given to each field must equal the case in
     * SwitchingProvider.get that builds the class its key names in a(). Otherwise a view model of
     * the wrong type sits under that class key, and this shows only when the unchecked cast fails
     * at the caller.
     */
    public ViewModelFactories(final AppComponent appComponent, final ModelMapProvider componentBuilder) {
        this.audioCallProvider = new SwitchingProvider(appComponent, 0);
        this.callListProvider = new SwitchingProvider(appComponent, 1);
        this.chatBotProvider = new SwitchingProvider(appComponent, 2);
        this.chatHomeProvider = new SwitchingProvider(appComponent, 3);
        this.conversationProvider = new SwitchingProvider(appComponent, 4);
        this.createChatProvider = new SwitchingProvider(appComponent, 5);
        this.createMemberProvider = new SwitchingProvider(appComponent, 6);
        this.dateTimePickerProvider = new SwitchingProvider(appComponent, 7);
        this.detailCallListProvider = new SwitchingProvider(appComponent, 8);
        this.detailPhotoProvider = new SwitchingProvider(appComponent, 9);
        this.editMessageProvider = new SwitchingProvider(appComponent, 10);
        this.friendListProvider = new SwitchingProvider(appComponent, 11);
        this.mainProvider = new SwitchingProvider(appComponent, 12);
        this.myPhotoProvider = new SwitchingProvider(appComponent, 13);
        this.pickMemberProvider = new SwitchingProvider(appComponent, 14);
        this.pickPhotoProvider = new SwitchingProvider(appComponent, 15);
        this.pickStickerProvider = new SwitchingProvider(appComponent, 16);
        this.prankSplashProvider = new SwitchingProvider(appComponent, 17);
        this.quickReactionProvider = new SwitchingProvider(appComponent, 18);
        this.videoCallProvider = new SwitchingProvider(appComponent, 19);
    }

    /**
     * Builds a new map on each call. LinkedHashMap keeps the keys in insertion order, which here
     * runs from index 0 to 19.
     */
    @Override
    public final Map<String, Provider<ViewModel>> a() {
        java.util.LinkedHashMap<String, Provider<ViewModel>> builder = new java.util.LinkedHashMap<>();
        builder.put("com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel", audioCallProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel", callListProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel", chatBotProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel", chatHomeProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel", conversationProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel", createChatProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel", createMemberProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel", dateTimePickerProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel", detailCallListProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel", detailPhotoProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel", editMessageProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel", friendListProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel", mainProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel", myPhotoProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel", pickMemberProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel", pickPhotoProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel", pickStickerProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel", prankSplashProvider);
        builder.put("com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel", quickReactionProvider);
        builder.put("com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel", videoCallProvider);
        Map<String, Provider<ViewModel>> map = builder;
        // Callers cannot add or remove entries. Collections.unmodifiableMap wraps the builder as a
        // read-only view rather than copying it.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * One class serves all twenty view models. The id chosen at construction selects the branch in
     * get, and T is never checked against what that branch builds, so callers rely on the id
     * matching the view model they expect.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Shared by all twenty providers. Its provider fields are read only inside get, never in
         * the constructor, so they only need to be set by the first view model request.
         */
        public final AppComponent appComponent;

        /**
         * Holds 0 to 19 as chosen in the ViewModelFactories constructor, and it alone decides
         * which branch of get runs.
         */
        public final int id;

        public SwitchingProvider(final AppComponent appComponent, final int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each call constructs a new view model. Whether the dependencies are shared between
            // view models depends on the AppComponent providers they come from.
            switch (id) {
                case 0: // com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel
                {
                // Fetching the app into a local first makes appProvider run before gsonProvider,
                // even though the constructor takes gson as its first argument. Index 19 follows
                // the same pattern.
                PrankApp app = appComponent.appProvider.get();
                return (T) new AudioCallViewModel(appComponent.gsonProvider.get(), app, appComponent.chatFlowUseCaseProvider.get(), appComponent.messageUseCaseProvider.get());
                }

                case 1: // com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel
                // Example: callListProvider was made with id 1, so its get lands here and returns
                // a new CallListViewModel built from the app and the message use case.
                return (T) new CallListViewModel(appComponent.appProvider.get(), appComponent.messageUseCaseProvider.get());

                case 2: // com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel
                return (T) new ChatBotViewModel(appComponent.appProvider.get(), appComponent.gsonProvider.get(), appComponent.messageUseCaseProvider.get(), appComponent.chatDataSourceProvider.get());

                case 3: // com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel
                return (T) new ChatHomeViewModel(appComponent.appProvider.get(), appComponent.chatPreferenceUseCaseProvider.get());

                case 4: // com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
                // This one takes the most dependencies, seven, including contactProvider, which no
                // other case here uses.
                return (T) new ConversationViewModel(appComponent.appProvider.get(), appComponent.gsonProvider.get(), appComponent.chatFlowUseCaseProvider.get(), appComponent.messageUseCaseProvider.get(), appComponent.chatPreferenceUseCaseProvider.get(), appComponent.chatDataSourceProvider.get(), appComponent.contactProvider.get());

                case 5: // com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel
                // This view model and the one at index 6 take the same pair of arguments: the app
                // and the chat flow use case.
                return (T) new CreateChatViewModel(appComponent.appProvider.get(), appComponent.chatFlowUseCaseProvider.get());

                case 6: // com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel
                return (T) new CreateMemberViewModel(appComponent.appProvider.get(), appComponent.chatFlowUseCaseProvider.get());

                case 7: // com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel
                return (T) new DateTimePickerViewModel(appComponent.appProvider.get(), appComponent.messageUseCaseProvider.get());

                case 8: // com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel
                // Along with indices 14 and 16, this case passes no app instance.
                return (T) new DetailCallListViewModel(appComponent.chatFlowUseCaseProvider.get(), appComponent.messageUseCaseProvider.get());

                case 9: // com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel
                return (T) new DetailPhotoViewModel(appComponent.appProvider.get(), appComponent.chatPreferenceUseCaseProvider.get());

                case 10: // com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel
                {
                // Dependencies are fetched in the order app, chat flow use case, message use case,
                // then gson, while the constructor takes gson first.
                PrankApp app = appComponent.appProvider.get();
                ChatFlowUseCase members = appComponent.chatFlowUseCaseProvider.get();
                MessageUseCase messages = appComponent.messageUseCaseProvider.get();
                return (T) new EditMessageViewModel(appComponent.gsonProvider.get(), app, members, messages);
                }

                case 11: // com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel
                return (T) new FriendListViewModel(appComponent.appProvider.get(), appComponent.chatFlowUseCaseProvider.get());

                case 12: // com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel
                return (T) new MainViewModel(appComponent.appProvider.get());

                case 13: // com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel
                return (T) new MyPhotoViewModel(appComponent.appProvider.get(), appComponent.chatPreferenceUseCaseProvider.get());

                case 14: // com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel
                // Built from the chat flow use case alone.
                return (T) new PickMemberViewModel(appComponent.chatFlowUseCaseProvider.get());

                case 15: // com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel
                return (T) new PickPhotoViewModel(appComponent.appProvider.get(), appComponent.chatPreferenceUseCaseProvider.get());

                case 16: // com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel
                return (T) new PickStickerViewModel(appComponent.chatPreferenceUseCaseProvider.get());

                case 17: // com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel
                return (T) new PrankSplashViewModel(appComponent.appProvider.get(), appComponent.chatFlowUseCaseProvider.get());

                case 18: // com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel
                // The only case that reads chatModuleProvider.
                return (T) new QuickReactionViewModel(appComponent.appProvider.get(), appComponent.chatModuleProvider.get());

                case 19: // com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel
                {
                PrankApp app = appComponent.appProvider.get();
                return (T) new VideoCallViewModel(appComponent.gsonProvider.get(), app, appComponent.chatFlowUseCaseProvider.get(), appComponent.messageUseCaseProvider.get());
                }

                // An id outside 0 to 19 fails here on the first get, not when the provider is
                // built, and the AssertionError message is that id.
                default: throw new AssertionError(id);
            }
        }
    }
}
