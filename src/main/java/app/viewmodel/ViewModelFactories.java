package app.viewmodel;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.u_2;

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

import messages.MemberRepository;
import messages.MessageRepository;
import ze.a_2;

import java.util.Collections;
import java.util.Map;

/**
 * Maps each view-model class name to a provider that builds a fresh instance, so a view-model
 * factory can look one up by class name.
 */
public final class ViewModelFactories extends BaseViewModelComponent {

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
     * Each provider's id picks its case in SwitchingProvider.get; the id given here must match the
     * case that builds that provider's view model, or the wrong type is returned and the cast
     * fails at the caller. The componentBuilder argument is not used.
     */
    public ViewModelFactories(final AppComponent appComponent, final ComponentBuilder componentBuilder) {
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

    @Override
    public final Map<String, a_2<m0_2>> a() {
        u_2 builder = new u_2();
        builder.a("com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel", audioCallProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel", callListProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel", chatBotProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel", chatHomeProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel", conversationProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel", createChatProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel", createMemberProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel", dateTimePickerProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel", detailCallListProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel", detailPhotoProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel", editMessageProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel", friendListProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel", mainProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel", myPhotoProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel", pickMemberProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel", pickPhotoProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel", pickStickerProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel", prankSplashProvider);
        builder.a("com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel", quickReactionProvider);
        builder.a("com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel", videoCallProvider);
        // Returns the shared empty map when nothing was added, otherwise a read-only view, so
        // callers cannot add or remove entries. With the twenty entries above it is never empty.
        Map map = (Map) builder.c;
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * Builds one view model per call to get, choosing which by id; nothing is cached here, so
     * every call yields a new instance whose dependencies are fetched from the app component at
     * that moment.
     */
    public static final class SwitchingProvider<T> implements a_2<T> {
        public final AppComponent appComponent;

        /**
         * Ranges from 0 to 19; any other value makes get throw AssertionError.
         */
        public final int id;

        public SwitchingProvider(final AppComponent appComponent, final int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * The casts are unchecked: if id does not match the type the caller expects, the
         * ClassCastException surfaces where the result is used, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0: // com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel
                {
                PrankApp app = appComponent.prankAppProvider.get();
                return (T) new AudioCallViewModel(appComponent.gsonProvider.get(), app, appComponent.memberRepositoryProvider.get(), appComponent.messageRepositoryProvider.get());
                }

                case 1: // com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel
                return (T) new CallListViewModel(appComponent.prankAppProvider.get(), appComponent.messageRepositoryProvider.get());

                case 2: // com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel
                return (T) new ChatBotViewModel(appComponent.prankAppProvider.get(), appComponent.gsonProvider.get(), appComponent.messageRepositoryProvider.get(), appComponent.botRepositoryProvider.get());

                case 3: // com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel
                return (T) new ChatHomeViewModel(appComponent.prankAppProvider.get(), appComponent.mediaRepositoryProvider.get());

                case 4: // com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
                return (T) new ConversationViewModel(appComponent.prankAppProvider.get(), appComponent.gsonProvider.get(), appComponent.memberRepositoryProvider.get(), appComponent.messageRepositoryProvider.get(), appComponent.mediaRepositoryProvider.get(), appComponent.botRepositoryProvider.get(), appComponent.contactProvider.get());

                case 5: // com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel
                return (T) new CreateChatViewModel(appComponent.prankAppProvider.get(), appComponent.memberRepositoryProvider.get());

                case 6: // com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel
                return (T) new CreateMemberViewModel(appComponent.prankAppProvider.get(), appComponent.memberRepositoryProvider.get());

                case 7: // com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel
                return (T) new DateTimePickerViewModel(appComponent.prankAppProvider.get(), appComponent.messageRepositoryProvider.get());

                case 8: // com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel
                return (T) new DetailCallListViewModel(appComponent.memberRepositoryProvider.get(), appComponent.messageRepositoryProvider.get());

                case 9: // com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel
                return (T) new DetailPhotoViewModel(appComponent.prankAppProvider.get(), appComponent.mediaRepositoryProvider.get());

                case 10: // com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel
                {
                PrankApp app = appComponent.prankAppProvider.get();
                MemberRepository members = appComponent.memberRepositoryProvider.get();
                MessageRepository messages = appComponent.messageRepositoryProvider.get();
                return (T) new EditMessageViewModel(appComponent.gsonProvider.get(), app, members, messages);
                }

                case 11: // com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel
                return (T) new FriendListViewModel(appComponent.prankAppProvider.get(), appComponent.memberRepositoryProvider.get());

                case 12: // com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel
                return (T) new MainViewModel(appComponent.prankAppProvider.get());

                case 13: // com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel
                return (T) new MyPhotoViewModel(appComponent.prankAppProvider.get(), appComponent.mediaRepositoryProvider.get());

                case 14: // com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel
                return (T) new PickMemberViewModel(appComponent.memberRepositoryProvider.get());

                case 15: // com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel
                return (T) new PickPhotoViewModel(appComponent.prankAppProvider.get(), appComponent.mediaRepositoryProvider.get());

                case 16: // com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel
                return (T) new PickStickerViewModel(appComponent.mediaRepositoryProvider.get());

                case 17: // com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel
                return (T) new PrankSplashViewModel(appComponent.prankAppProvider.get(), appComponent.memberRepositoryProvider.get());

                case 18: // com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel
                return (T) new QuickReactionViewModel(appComponent.prankAppProvider.get(), appComponent.reactionRepositoryProvider.get());

                case 19: // com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel
                {
                PrankApp app = appComponent.prankAppProvider.get();
                return (T) new VideoCallViewModel(appComponent.gsonProvider.get(), app, appComponent.memberRepositoryProvider.get(), appComponent.messageRepositoryProvider.get());
                }

                // Reached only for an id outside 0 to 19, which the constructor above never
                // passes.
                default: throw new AssertionError(id);
            }
        }
    }
}
