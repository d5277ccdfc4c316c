/*
 * Holds two untyped objects whose meaning depends on which method runs. call treats both as
 * OnSubscribe instances, while invoke treats them as a b_2.a_2 value and an ac_2, passed with the
 * received b_2 to a_2.V.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p_2;

import source.Source;
import source.Subscriber;

public final class g_2 implements p_2.a_2, Source.OnSubscribe {

    public final Object c;
    public final Object d;
    public g_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void call(Subscriber subscriber) {
        Source.OnSubscribe first = (Source.OnSubscribe) c;
        Source.OnSubscribe second = (Source.OnSubscribe) d;
        // Both delegates receive the same subscriber, c first and then d; if c throws, d is never
        // called.
        first.call(subscriber);
        second.call(subscriber);
    }

    @Override
    public final void invoke(Object object) {
        var eventTime = ((b_2.a_2) c);
        var second = ((ac_2) this.d);
        a_2.V(eventTime, second, (b_2) object);
    }
}
