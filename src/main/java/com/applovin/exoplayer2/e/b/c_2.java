/*
 * Adapts one stored target d to several callback interfaces. The same small object can serve as a
 * permission or activity-result handler, a label mapper, a provider callback, an extractor
 * factory, a seek-time mapper, an ad-load listener or a task continuation. Only a(Object) reads c
 * to pick a branch; every other method casts d to its own fixed type. The target passed to the
 * constructor must therefore match the interface the object is handed to, or a ClassCastException
 * follows.
 */
package com.applovin.exoplayer2.e.b;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;

import binding.ConversationBinding;
import app.binding.DetailPhotoBaseBinding;
import app.ui.base.CapturableFragment;
import chat.model.MessageType;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.faketextmessage.waprank.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.jalmelia.fakeimess.app.PrankApp;
import com.jalmelia.fakeimess.ui.MainActivity;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen$VideoCallPermissionCallback;
import ads.nativead.views.AdmobNativeAdView;
import app.ui.PermissionUtils;
import detail.photo.DetailPhotoFragment;
import selection.SelectableItem;
import selection.SelectionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import lf.i_2;

import s7.l0_2;

// Shared callback object; c selects which behavior applies to d.
public final class c_2 implements com.applovin.exoplayer2.e.a_2.d_2, s_2.a_2, i8.a_2.a_3, Continuation, androidx.activity.result.a_2, m.a_2, a5.c_2.c_3 {
    public final int c;
    public final Object d;

    public c_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override // androidx.activity.result.a_2
    public final void a(Object obj) {
        // Kind 5 handles a capture permission result, kind 6 a camera permission result for a
        // video call, and any other kind an activity result from the photo detail screen.
        switch (this.c) {
            case 5:
                CapturableFragment fragment = (CapturableFragment) this.d;
                Map<String, Boolean> isGranted = (Map) obj;
                int defaultCode = CapturableFragment.DEFAULT_CODE;
                i_2.f(fragment, "this$0");
                // The outcome comes from the permissions held now, checked through
                // PermissionUtils, rather than from the result map.
                if (PermissionUtils.hasRequiredPermissions(fragment.getMainActivity())) {
                    fragment.onPhotoSelected();
                    return;
                } else {
                    fragment.onPhotoCancelled();
                    return;
                }
            case 6:
                ConversationScreen screen = (ConversationScreen) this.d;
                Map<String, Boolean> isGranted2 = (Map) obj;
                int unit = ConversationScreen.sessionId;
                i_2.f(screen, "this$0");
                MainActivity activity = screen.getMainActivity();
                // Only the first two camera permissions are checked. If they are granted, the call
                // starts with the current chat and video flag; otherwise they are requested again
                // with the binding root and a callback that holds the screen.
                if (PermissionUtils.hasPermissions(activity, Arrays.copyOf(PermissionUtils.cameraPermissions, 2))) {
                    screen.startCall(screen.currentChatId, screen.isVideoCall, MessageType.VideoCall);
                    return;
                } else {
                    MainActivity hostActivity = screen.getMainActivity();
                    View root = ((ConversationBinding) screen.getBinding()).root;
                    i_2.e(root, "binding.root");
                    PermissionUtils.requestPermissions(hostActivity, root, Arrays.copyOf(PermissionUtils.cameraPermissions, 2), new ConversationScreen$VideoCallPermissionCallback(screen));
                    return;
                }
            default:
                DetailPhotoFragment photoFragment = (DetailPhotoFragment) this.d;
                ActivityResult it = (ActivityResult) obj;
                int defaultPosition = DetailPhotoFragment.DEFAULT_POSITION;
                i_2.f(photoFragment, "this$0");
                // Only a result value of -1 refreshes the item at the pager's current page; any
                // other value does nothing.
                if (it.c == -1) {
                    photoFragment.getViewModel().refreshItem((SelectableItem) photoFragment.photoAdapter.items.get(((DetailPhotoBaseBinding) photoFragment.getBinding()).viewPager.getCurrentItem()));
                    return;
                }
                return;
        }
    }

    @Override // m.a_2
    public final Object apply(Object obj) {
        PrankApp app = (PrankApp) this.d;
        SelectionState state = (SelectionState) obj;
        i_2.f(app, "$app");
        // A null state or one outside edit mode gives the edit label; in edit mode the label
        // toggles between unselect and select-all.
        if (state != null) {
            if (state.editMode) {
                ArrayList contactMessages = state.items;
                boolean allSelected = true;
                // An ArrayList is always a Collection, so only the empty check matters. An empty
                // list leaves allSelected true and yields the unselect label, while three items
                // with one unselected yield select-all.
                if (!(contactMessages instanceof Collection) || !contactMessages.isEmpty()) {
                    Iterator it = contactMessages.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!((SelectableItem) it.next()).selected) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                if (allSelected) {
                    return app.getString(R.string.unselect);
                }
                return app.getString(R.string.select_all);
            }
            return app.getString(R.string.action_edit);
        }
        return app.getString(R.string.action_edit);
    }

    @Override // i8.a_2.a_3
    public final void c(i8.b_2 provider) {
        p7.c_2 proxy = (p7.c_2) this.d;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag; the provider's value is stored in proxy.b either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.b.set((p7.a_2) provider.get());
    }

    @Override // com.applovin.exoplayer2.h.s_2.a_2
    public final s_2 createProgressiveMediaExtractor() {
        // Wraps d, an l_2, as the progressive extractor factory.
        return u_2.a_2.b((l_2) this.d);
    }

    @Override // com.applovin.exoplayer2.e.a_2.d_2
    public final long timeUsToTargetTime(long positionUs) {
        return ((p_2) this.d).a(positionUs);
    }

    @Override // a5.c_2.c_3
    public final void onNativeAdLoaded(a5.c_2 ad) {
        AdmobNativeAdView adView = (AdmobNativeAdView) this.d;
        int baseIndex = AdmobNativeAdView.baseIndex;
        i_2.f(adView, "this$0");
        // The previous ad has a() called before it is replaced, so the view holds only the latest
        // ad.
        a5.c_2 previousAd = adView.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        adView.nativeAd = ad;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
        ExecutorService executorService = l0_2.a;
        // Success copies the result and failure copies the exception; a failed task with no
        // exception, such as a cancelled one, leaves the source untouched. The try methods do not
        // throw when the source is already complete, and null is always returned.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }
}
