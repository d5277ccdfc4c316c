/*
 * Fragment-level dependency component: it declares one abstract injection method per screen or
 * dialog, which a concrete subclass implements, and routes several injector interfaces and the
 * view model factory entry point to those methods. A fragment reaches it either through a typed
 * injector interface (inject, injectFragment) or through injectScreen, which picks the method from
 * the fragment's runtime class. The subclass builds the view model factory in getViewModelFactory,
 * and getHiltInternalFactoryFactory hands that result out unchanged.
 */
package app.viewmodel;

import app.conversation.ConversationScreenInjector;
import app.chat2.ChatBotInjector;
import app.ui.base2.Injectable;
import app.ui.videocall.VideoCallInjector;

import com.jalmelia.fakeimess.ui.screen.homeapp.MainScreen;
import com.jalmelia.fakeimess.ui.screen.launcher.ConfirmationScreen;
import com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashScreen;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen;
import com.jalmelia.fakeimess.ui.screen.settings.SettingsFragment;

import chat.friendlist.coroutines.ChatListFragment;
import app.crop.CropDialog;
import app.chat.input.RenameDialogFragment;
import app.ui.hooks.DateTimePickerFragment;
import app.statuspage.PageStatusFragment;
import app.chat.create.CreateChatFragment;
import app.ui.listeners.CreateMemberFragment;
import pickphoto.PickPhotoDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * It implements many small injector interfaces from different packages so that each fragment base
 * can cast the same component to its own interface. All real injection work is left to the
 * abstract methods below.
 */
public abstract class BaseFragmentComponent implements app.chat.create.FragmentInjector,
        app.ui.listeners.FragmentInjector,
        app.ui.hooks.FragmentInjector,
        Injectable,
        app.callist.ui.Injectable,
        VideoCallInjector,
        audiocall.AudioCallInjector,
        ChatBotInjector,
        ConversationScreenInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    /**
     * The subclass supplies this. The entry point override only forwards to it, so the view model
     * factory for every fragment comes from here.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory();

    @Override // DefaultViewModelFactories.FragmentEntryPoint
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactory();
    }

    /**
     * One abstract member-injection method per fragment type. Those taking no argument
     * (injectAudioCallScreen, injectDetailCallListScreen, injectDetailPhotoScreen,
     * injectPickMemberDialog, injectPickStickerDialog, injectQuickReactionDialog,
     * injectVideoCallScreen) are not reached from injectScreen.
     */
    public abstract void injectChatListFragment(ChatListFragment fragment);
    public abstract void injectConfirmationScreen(ConfirmationScreen screen);
    public abstract void injectAudioCallScreen();
    public abstract void injectCropDialog(CropDialog dialog);
    public abstract void injectRenameDialogFragment(RenameDialogFragment fragment);
    public abstract void injectCallListFragment(app.callist.ui.CallListFragment fragment);
    public abstract void injectDetailCallListScreen();
    public abstract void injectPickPhotoDialogFragment(PickPhotoDialogFragment fragment);
    public abstract void injectDetailPhotoScreen();
    public abstract void injectMyPhotoScreen(MyPhotoScreen screen);
    public abstract void injectConversationScreen(ConversationScreen screen);
    public abstract void injectChatHomeScreen(ChatHomeScreen screen);
    public abstract void injectDateTimePickerFragment(DateTimePickerFragment fragment);
    public abstract void injectSettingsFragment(SettingsFragment fragment);
    public abstract void injectPrankSplashScreen(PrankSplashScreen screen);
    public abstract void injectPickMemberDialog();
    public abstract void injectPickStickerDialog();
    public abstract void injectMainScreen(MainScreen screen);
    public abstract void injectCreateMemberFragment(CreateMemberFragment fragment);
    public abstract void injectQuickReactionDialog();
    public abstract void injectPageStatusFragment(PageStatusFragment fragment);
    public abstract void injectVideoCallScreen();
    public abstract void injectChatBotScreen(ChatBotScreen screen);
    public abstract void injectCreateChatFragment(CreateChatFragment fragment);

    // The injector interfaces the Hilt-style bases cast the component to.
    @Override public void inject(CreateChatFragment fragment) { injectCreateChatFragment(fragment); }
    /**
     * Each typed override forwards to the matching abstract method, so the interface path and the
     * injectScreen path inject a fragment the same way.
     */
    @Override public void injectFragment(CreateMemberFragment fragment) { injectCreateMemberFragment(fragment); }
    @Override public void inject(DateTimePickerFragment fragment) { injectDateTimePickerFragment(fragment); }
    /**
     * inject2 receives nothing and does nothing, so its interface gets no injection from this
     * component.
     */
    @Override public void inject2() { }
    /**
     * ConversationScreen can also arrive through injectScreen; both routes end in
     * injectConversationScreen.
     */
    @Override public void inject(ConversationScreen screen) { injectConversationScreen(screen); }

    /**
     * Injects any of the app's Hilt fragments by its class, as a generated Hilt_ fragment calls its
     * own injectX; a fragment with nothing injected is left alone.
     */
    public void injectScreen(Object fragment) {
        // The checks run in this order and stop at the first match, so if a listed class extends
        // another listed class, the earlier check wins. An object that matches none of them, null
        // included (instanceof is false for null), passes through with no call.
        if (fragment instanceof ChatListFragment) injectChatListFragment((ChatListFragment) fragment);
        else if (fragment instanceof ConfirmationScreen) injectConfirmationScreen((ConfirmationScreen) fragment);
        else if (fragment instanceof CropDialog) injectCropDialog((CropDialog) fragment);
        else if (fragment instanceof RenameDialogFragment) injectRenameDialogFragment((RenameDialogFragment) fragment);
        else if (fragment instanceof PickPhotoDialogFragment) injectPickPhotoDialogFragment((PickPhotoDialogFragment) fragment);
        else if (fragment instanceof MyPhotoScreen) injectMyPhotoScreen((MyPhotoScreen) fragment);
        else if (fragment instanceof ConversationScreen) injectConversationScreen((ConversationScreen) fragment);
        else if (fragment instanceof ChatHomeScreen) injectChatHomeScreen((ChatHomeScreen) fragment);
        else if (fragment instanceof DateTimePickerFragment) injectDateTimePickerFragment((DateTimePickerFragment) fragment);
        else if (fragment instanceof SettingsFragment) injectSettingsFragment((SettingsFragment) fragment);
        else if (fragment instanceof PrankSplashScreen) injectPrankSplashScreen((PrankSplashScreen) fragment);
        else if (fragment instanceof MainScreen) injectMainScreen((MainScreen) fragment);
        else if (fragment instanceof CreateMemberFragment) injectCreateMemberFragment((CreateMemberFragment) fragment);
        else if (fragment instanceof PageStatusFragment) injectPageStatusFragment((PageStatusFragment) fragment);
        else if (fragment instanceof ChatBotScreen) injectChatBotScreen((ChatBotScreen) fragment);
        else if (fragment instanceof app.callist.ui.CallListFragment) injectCallListFragment((app.callist.ui.CallListFragment) fragment);
        else if (fragment instanceof CreateChatFragment) injectCreateChatFragment((CreateChatFragment) fragment);
    }
}
