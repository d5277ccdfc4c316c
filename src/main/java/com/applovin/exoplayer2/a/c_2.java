/*
 * Stores a b_2.a_2 value, a payload and a type code, and invoke forwards them with the received
 * b_2 to a_2.K or a_2.s.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class c_2 implements p_2.a_2 {

    public final int c;

    public final b_2.a_2 d;
    public final Object e;

    public c_2(b_2.a_2 eventTime, Object payload, int type) {
        this.c = type;
        this.d = eventTime;
        this.e = payload;

    }


    @Override
    public final void invoke(Object object) {
        int type = this.c;
        b_2.a_2 eventTime = this.d;
        Object payload = this.e;
        // The type selects which callback this instance forwards to.
        switch (type) {
            // Code 0 expects an Exception payload; any other code falls to the default, where a
            // payload that is not a com.applovin.exoplayer2.c.e_2 throws ClassCastException.
            case 0:
                a_2.K(eventTime, (Exception) payload, (b_2) object);
                return;
            default:
                a_2.s(eventTime, (com.applovin.exoplayer2.c.e_2) payload, (b_2) object);
                return;
        }
    }
}
