/*
 * Wraps one owner object behind five interfaces, and each method casts that owner to a different
 * class, so an instance only works through the method that matches its owner. The paths release a
 * k_2 buffer to an i.c_2, run a StoreJob, pass a value to a Function1, clear dropped-event rows in
 * SQLite, and forward to a_2.P.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallFragment;

import kf.Function1;

import lf.Intrinsics;

import storage.EventStore;
import storage.StoreJob;

import transport.Encoding;

import work.WorkRunner;

public final class k0_2 implements p_2.a_2, i_2.a_2, WorkRunner.Task, androidx.lifecycle.w_2, EventStore.DatabaseOperation  {

    public final Object c;

    public k0_2(Object owner) {
        this.c = owner;
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) c, (k_2) buffer);
    }

    @Override
    public final Object execute() {
        return ((StoreJob) c).perform();
    }

    @Override
    public final void d(Object object) {

        Function1 function = (Function1) c;
        int id = AudioCallFragment.DEFAULT_ID;
        Intrinsics.f(function, "$tmp0");
        function.invoke(object);
    }

    @Override
    public final Object apply(Object object) {
        EventStore eventStore = (EventStore) c;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
        Encoding encoding = EventStore.ENCODING;
        eventStore.getClass();

        // Deletes every row of log_event_dropped, then sets last_metrics_upload_ms to the clock's
        // current time on every row of global_log_event_state, since the UPDATE has no WHERE
        // clause; the method always returns null.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase
                .compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
                .execute();

        return null;
    }

    @Override
    public final void invoke(Object object) {
        a_2.P((b_2.a_2) c, (b_2) object);
    }
}
