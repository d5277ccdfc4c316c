/*
 * Holds a type code and two captured objects used by three callbacks. invoke routes an event to
 * a_2.k or a_2.c depending on the code. onReady tints an ad's background view once bitmap effects
 * are ready. apply checks whether any stored event exists for an event context.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.b0_2;
import com.applovin.exoplayer2.l.p_2;
import com.faketextmessage.waprank.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import encoding.Encoding;
import eventstore.EventStore;
import imaging.BitmapEffects;
import imaging.EffectTarget;
import runtime.Intrinsics;
import theme.ThemeColors;
import transport.EventContext;

public final class u_2 implements p_2.a_2, EventStore.Function, BitmapEffects.OnReadyListener {

    /**
     * Only invoke reads the code; onReady and apply always cast d and e to their own types.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public u_2(Object first, int type, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (type) {
            // Code 0 casts the second value to am, and every other code casts it to String.
            case 0:
                a_2.k((b_2.a_2) first, (am) second, (b_2) obj);
                return;
            default:
                a_2.c((b_2.a_2) first, (String) second, (b_2) obj);
                return;
        }
    }

    @Override
    public final void onReady(BitmapEffects bitmapEffects) {
        View nativeAdView = (NativeAdView) this.d;
        View background = (ViewGroup) this.e;
        Intrinsics.checkNotNullParameter(nativeAdView, "$nativeAdView");
        // A null effects result leaves the background unchanged.
        if (bitmapEffects != null) {
            Context context = nativeAdView.getContext();
            Object lock = ThemeColors.LOCK;
            // The theme's accent color is the fallback, and an ACCENT entry in the effects
            // replaces it.
            int color = ThemeColors.ColorResolver.getColor(context, R.color.color_accent);
            EffectTarget target = EffectTarget.ACCENT;
            BitmapEffects.ColorEntry colorEntry = (BitmapEffects.ColorEntry) bitmapEffects.entries.getOrDefault(target, null);
            if (colorEntry != null) {
                color = colorEntry.color;
            }
            // If there is no background view, the color is worked out but never applied.
            if (background != null) {
                background.setBackgroundColor(color);
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.d;
        EventContext eventContext = (EventContext) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        eventStore.getClass();
        // Without a stored context id no event can match, so false is returned without running the
        // query.
        Long contextId = EventStore.getContextId(database, eventContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // The query runs on eventStore.getDatabase(). LIMIT 1 stops at the first matching row, and
        // b0_2(5) turns the cursor into the Boolean that is returned.
        return (Boolean) EventStore.tryWithCursor(eventStore.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new b0_2(5));
    }
}
