/*
 * Fragment-scope injector: each inject method fills a screen's fields from the app component's
 * singleton providers, and the view-model factory is delegated to the parent subcomponent. Some
 * methods call get without storing the result, which still creates that singleton at that moment,
 * together with its dependencies. Methods with empty bodies inject nothing for their screens.
 */
package app.viewmodel;

import android.graphics.Point;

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

import prefs.Contact;

import app.statuspage.PageStatusFragment;

import app.chat.create.CreateChatFragment;

import app.ui.listeners.CreateMemberFragment;

import app.ui.ToastUtils;

import pickphoto.PickPhotoDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ScreenInjector extends BaseFragmentComponent {
    public final AppComponent appComponent;
    public final ViewModelSubcomponent viewModelComponent;

    public ScreenInjector(AppComponent appComponent, ViewModelSubcomponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
        // Delegates to the subcomponent, which builds a new factory and class map on every call.
        return this.viewModelComponent.createViewModelFactory();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectChatListFragment(ChatListFragment fragment) {
        AppComponent component = this.appComponent;
        // Fetched and not kept; on first use this creates the screen-size Point and, through it,
        // the app.
        Point point = component.pointProvider.get();
        // Null check: a null fragment throws here before any field is written.
        fragment.getClass();
        fragment.xSharedPreference = component.contactProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectConfirmationScreen(ConfirmationScreen screen) {
        AppComponent component = this.appComponent;
        // Contact is the id 1 singleton, so every screen that receives it shares one instance.
        screen.sharedPreference = component.contactProvider.get();
        // Fetched only to create the ToastUtils singleton; the screen gets no reference to it.
        ToastUtils toastUtils = component.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectAudioCallScreen() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectCropDialog(CropDialog dialog) {
        dialog.helper = this.appComponent.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectRenameDialogFragment(RenameDialogFragment fragment) {
        fragment.xSharedPreference = this.appComponent.contactProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectCallListFragment(app.callist.ui.CallListFragment fragment) {
        fragment.xSharedPreference = this.appComponent.contactProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectDetailCallListScreen() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectPickPhotoDialogFragment(PickPhotoDialogFragment fragment) {
        fragment.toastUtils = this.appComponent.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectDetailPhotoScreen() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectMyPhotoScreen(MyPhotoScreen screen) {
        ToastUtils toastUtils = this.appComponent.toastUtilsProvider.get();
        // Only the null check runs; nothing is assigned to the screen.
        screen.getClass();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectConversationScreen(ConversationScreen screen) {
        AppComponent component = this.appComponent;
        // The system screen size, the same Point that the message repository receives.
        screen.point = component.pointProvider.get();
        screen.xSharedPreference = component.contactProvider.get();
        screen.myToastUtils = component.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectChatHomeScreen(ChatHomeScreen screen) {
        AppComponent component = this.appComponent;
        Point point = component.pointProvider.get();
        // The Point above is fetched before this null check, so a null screen still triggers its
        // creation.
        screen.getClass();
        screen.xSharedPreference = component.contactProvider.get();
        screen.toastUtils = component.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectDateTimePickerFragment(DateTimePickerFragment fragment) {
        AppComponent component = this.appComponent;
        fragment.xSharedPreference = component.contactProvider.get();
        fragment.toastUtils = component.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectSettingsFragment(SettingsFragment fragment) {
        fragment.xSharedPreference = this.appComponent.contactProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectPrankSplashScreen(PrankSplashScreen screen) {
        AppComponent component = this.appComponent;
        screen.xSharedPreference = component.contactProvider.get();
        // Fetched and not stored, like the toast fetch in injectConfirmationScreen.
        ToastUtils toastUtils = component.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectPickMemberDialog() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectPickStickerDialog() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectMainScreen(MainScreen screen) {
        AppComponent component = this.appComponent;
        ToastUtils toastUtils = component.toastUtilsProvider.get();
        // Null check after the toast fetch; the only field written is the preference object.
        screen.getClass();
        screen.xSharedPreference = component.contactProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectCreateMemberFragment(CreateMemberFragment fragment) {
        fragment.myToastUtils = this.appComponent.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectQuickReactionDialog() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectPageStatusFragment(PageStatusFragment fragment) {
        fragment.xSharedPreference = this.appComponent.contactProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectVideoCallScreen() {
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectChatBotScreen(ChatBotScreen screen) {
        screen.myToastUtils = this.appComponent.toastUtilsProvider.get();
    }

    @Override // app.viewmodel.BaseFragmentComponent
    public final void injectCreateChatFragment(CreateChatFragment fragment) {
        AppComponent component = this.appComponent;
        // The Contact is fetched and not stored; only the toast field is set on the fragment.
        Contact contact = component.contactProvider.get();
        fragment.getClass();
        fragment.myToastUtils = component.toastUtilsProvider.get();
    }
}
