/*
 * Builds a HeartBeatController from the component container: the context, the app id from h7.e_2's
 * c(), the set of g_2 listeners, an o8.g_2 provider, and the executor looked up with the container
 * key held here.
 */
package heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

import heartbeat.g_2;
import m7.e_2;
import m7.r_2;
import m7.s_2;

public final class HeartBeatRegistrar implements e_2 {
    public final r_2 container;

    public HeartBeatRegistrar(r_2 container) {
        this.container = container;
    }

    @Override
    public final Object a(s_2 componentContainer) {
        return new HeartBeatController(componentContainer.a(Context.class),
                componentContainer.a(h7.e_2.class).c(),
                componentContainer.h(g_2.class),
                componentContainer.e(o8.g_2.class),
                (Executor) componentContainer.d(container));
    }
}
