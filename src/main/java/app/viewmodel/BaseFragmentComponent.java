package app.viewmodel;

import app.conversation.ConversationScreenInjector;
import app.chat2.ChatBotInjector;
import app.ui.base2.Injectable;
import app.ui.videocall.VideoCallInjector;

/**
 * Joins every fragment injector interface into one abstract type, so a single generated component
 * can inject all the listed screens, dialogs and pages. A new fragment needs its injector
 * interface added here to be injected.
 */
public abstract class BaseFragmentComponent implements com.jalmelia.fakeimess.app.chat.create.FragmentInjector,
        com.jalmelia.fakeimess.app.ui.listeners.FragmentInjector,
        app.ui.datetimepicker.DateTimePickerInjector,
        app.ui.editmessage.EditMessageInjector,
        com.jalmelia.fakeimess.app.ui.hooks.FragmentInjector,
        app.ui.pickphoto.PickPhotoInjector,
        app.ui.quickreaction.QuickReactionInjector,
        Injectable,
        app.ui.overlay.OverlayInjector,
        app.ui.sheet.SheetInjector,
        app.ui.audiocall.AudioCallInjector,
        VideoCallInjector,
        app.ui.homeapp.HomeAppInjector,
        app.ui.launcher.LauncherInjector,
        app.ui.splash.SplashInjector,
        ChatBotInjector,
        ConversationScreenInjector,
        app.ui.chathome.ChatHomeInjector,
        app.ui.detailcall.DetailCallInjector,
        app.ui.calllist.CallListInjector,
        app.ui.friendlist.FriendListInjector,
        app.ui.myphoto.MyPhotoInjector,
        app.ui.detailphoto.DetailPhotoInjector,
        app.ui.page.PageInjector,
        app.ui.panel.PanelInjector,
        ue.a_2.b_2,
        xe.a_2 {

}
