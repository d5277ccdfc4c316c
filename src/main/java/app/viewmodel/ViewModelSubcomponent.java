/*
 * View-model scope: it produces Hilt's view-model factory and the fragment-scope builder from the
 * app and retained components. createViewModelFactory lists twenty view-model class names, turns
 * them into a set, and resolves each name by reflection into a class-to-TRUE map. That map, with a
 * new ModelMapProvider, goes to Hilt's factory. Each call repeats all of this and returns a new
 * factory.
 */
package app.viewmodel;

import com.jalmelia.fakeimess.ui.MainActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.ToastUtils;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelSubcomponent extends BaseHiltComponent {
    public final ViewModelSubcomponent self = this;
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelSubcomponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
        java.util.ArrayList<String> builder = new java.util.ArrayList<>();
        builder.add("com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.homeapp.MainViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel");
        builder.add("com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel");
        builder.add("com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel");
        List<String> list = builder;
        // With twenty entries this takes the HashSet branch, which collapses any duplicate names.
        // The empty and single-name branches apply only to shorter lists.
        Set<String> set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet<>(list));
        ActivityRetainedComponent activityRetainedComponent = this.activityRetainedComponent;
        AppComponent appComponent = this.appComponent;
        // Built before the map, so a lookup failure below discards it.
        ModelMapProvider provider = new ModelMapProvider(appComponent, activityRetainedComponent);
        // Hilt's factory takes the key set as class -> flag.
        java.util.Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
        for (String name : set) {
            try {
                // A name not found on the class path becomes an IllegalStateException, and no
                // factory is returned.
                keys.put(Class.forName(name), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, provider);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onMainActivityCreated(MainActivity activity) {
        // Fetched only to create the ToastUtils singleton; the activity receives nothing.
        ToastUtils toastUtils = this.appComponent.toastUtilsProvider.get();
    }

    @Override
    public final FragmentComponent getSavedStateHandles() {
        // Passes this as the view-model component, so the fragment scope's factory calls come back
        // here.
        return new FragmentComponent(this.appComponent, this.activityRetainedComponent, this.self);
    }
}
