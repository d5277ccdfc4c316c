/*
 * Stores heartbeat records and builds the payload from them, each on the given executor and only
 * while o_2.a(context) returns true. a() runs HeartBeatPayloadTask and storeHeartBeat runs
 * HeartBeatFlushTask; both tasks synchronize on this controller, so one read and one write never
 * interleave.
 */
package heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import heartbeat.g_2;
import heartbeat.h_2;
import heartbeat.i_2;
import heartbeat.j_2;
import app.bundle.o_2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements h_2, i_2 {
    public final i8.b_2<j_2> storage;

    public final Set<g_2> listeners;

    public final Executor executor;

    public final i8.b_2<o8.g_2> userAgentProvider;

    public final Context context;

    public HeartBeatController(
            Context context,
            String firebaseAppId,
            Set<g_2> listeners,
            i8.b_2<o8.g_2> userAgentProvider,
            Executor executor) {
        // Each get() builds a new j_2 from the context and app id; nothing is cached between
        // calls.
        this.storage = () -> {
            return new j_2(context, firebaseAppId);
        };
        this.listeners = listeners;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public final Task<String> a() {
        if (!o_2.a(context)) {
            // When the check fails, callers get an empty string without storage being read.
            return Tasks.forResult("");
        }

        return Tasks.call(executor, new HeartBeatPayloadTask(this));
    }

    public final void storeHeartBeat() {
        // With no listeners nothing is stored; the forResult values are discarded, so these
        // returns only skip the write.
        if (listeners.size() <= 0) {
            Tasks.forResult(null);
            return;
        }

        if (!o_2.a(context)) {
            Tasks.forResult(null);
            return;
        }

        Tasks.call(executor, new HeartBeatFlushTask(this));
    }

    public HeartBeatController() {
        // The no-argument constructor always throws.
        throw null;
    }
}
