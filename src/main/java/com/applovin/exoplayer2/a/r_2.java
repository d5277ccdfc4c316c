/*
 * Holds one captured object in c and implements five unrelated callbacks, each of which first
 * casts c to the type it needs. An instance therefore serves only the callback whose target it was
 * built with; calling any other method fails with ClassCastException. The callbacks pass an event
 * on to a_2.I, reset a fragment's metrics inside a sync guard, start a chat save from a toolbar
 * menu, react to a permission result, and attach an analytics listener once a deferred connector
 * arrives.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.applovin.exoplayer2.l.p_2;
import com.faketextmessage.waprank.R;
import com.google.android.gms.internal.ads.s12;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel;

import analytics.ComponentBuilder;
import analytics.TimedEventLogger;
import base.BaseChatFragment;
import app.binding.CameraBinding;
import breadcrumbs.BreadcrumbHandler;
import app.chat2.SaveChatCoroutine;
import connector.AnalyticsConnector;
import connector.ListenerHandle;
import crash.AnalyticsDeferredProxy;
import crash.ConnectorListener;
import events.ConnectorEventLogger;
import app.ui.PermissionUtils;
import app.result.Resource;
import runtime.Intrinsics;
import source.Source;
import source.ValueProvider;
import sync.SyncGuard;
import videocall.PermissionResultCallback;
import viewmodel.ViewModelScopeKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class r_2 implements p_2.a_2, Source.OnSubscribe, Toolbar.OnMenuItemClickListener, SyncGuard.CriticalSection, ActivityResultCallback {

    /**
     * The captured target. Its runtime type decides which of the interface methods can be called
     * without a cast failure.
     */
    public final Object c;

    public r_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Passes the captured value together with the listener received here on to a_2.I.
        a_2.I((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final Object call() {
        BaseChatFragment baseChatFragment = (BaseChatFragment) this.c;
        // Runs as a SyncGuard critical section. Null is returned because the reset produces no
        // value.
        baseChatFragment.metricsStore.reset();
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChatBotScreen chatBotScreen = (ChatBotScreen) this.c;
        int classInit = ChatBotScreen.CLASS_INIT;
        Intrinsics.checkNotNullParameter(chatBotScreen, "this$0");
        // The method returns true for every menu item, so all clicks count as handled, but only
        // action_save does any work.
        if (menuItem.getItemId() == R.id.action_save) {
            ChatBotViewModel viewModel = chatBotScreen.getViewModel();
            androidx.lifecycle.v_2<Resource<Boolean>> saveState = viewModel.saveStateLiveData;
            // Start a save only when none is already running
            if (!(saveState.d() instanceof Resource.Loading)) {
                // Loading is set before the coroutine is launched, so a second tap that arrives
                // while the save is still running sees Loading and is ignored.
                saveState.j(new Resource.Loading<>());
                s12.g(ViewModelScopeKt.getViewModelScope(viewModel), null, new SaveChatCoroutine(viewModel, null), 3);
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(Object obj) {
        VideoCallFragment videoCallFragment = (VideoCallFragment) this.c;
        // The permission result map is never read; the check below asks for the current grant
        // state directly.
        Map map = (Map) obj;
        int classInit = VideoCallFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
        // If the required permissions are already granted, the media picker opens and the method
        // ends.
        if (PermissionUtils.hasRequiredPermissions(videoCallFragment.V())) {
            videoCallFragment.showMediaPicker();
            return;
        }
        Context context = videoCallFragment.V();
        View view = ((CameraBinding) videoCallFragment.getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        String[] permissions = PermissionUtils.getRequiredPermissions();
        // Otherwise every required permission is requested again with a copy of the array.
        // PermissionResultCallback, bound to this fragment, handles the outcome.
        PermissionUtils.requestPermissions(context, view, Arrays.copyOf(permissions, permissions.length), new PermissionResultCallback(videoCallFragment));
    }

    @Override
    public final void call(ValueProvider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.c;
        proxy.getClass();
        com.google.gson.internal.b_2 logger = com.google.gson.internal.b_2.d;
        logger.i("AnalyticsConnector now available.");
        // The connector is taken only now, when the deferred provider hands it over.
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        ConnectorEventLogger connectorEventLogger = new ConnectorEventLogger(connector);
        ConnectorListener listener = new ConnectorListener();
        // The "clx" origin is tried first. A null handle means that registration failed, so the
        // same listener is tried under "crash", and success there only logs a warning.
        ListenerHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.i("Registered Firebase Analytics listener.");
            ComponentBuilder componentBuilder = new ComponentBuilder();
            // Event timing for the new logger is measured in milliseconds.
            TimedEventLogger eventLogger = new TimedEventLogger(connectorEventLogger, TimeUnit.MILLISECONDS);
            // Locking the proxy keeps the copy of its breadcrumb handlers and the setting of all
            // four fields together. Other code that synchronizes on the proxy never sees handlers
            // copied while the fields are still unset.
            synchronized (proxy) {
                Iterator it = proxy.breadcrumbHandlers.iterator();
                while (it.hasNext()) {
                    componentBuilder.add((BreadcrumbHandler) it.next());
                }
                // The listener and the proxy share one builder and one logger instance.
                listener.componentBuilder = componentBuilder;
                listener.eventLogger = eventLogger;
                proxy.componentBuilder = componentBuilder;
                proxy.eventLogger = eventLogger;
            }
            return;
        }
        // Reached only when registration returned null under both origins.
        logger.B("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }
}
