/*
 * Stores a b_2.a_2 value, a com.applovin.exoplayer2.g_2 payload and a type code, so that invoke
 * can pass them with the received b_2 to a static a_2 method.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;

public final class n_2 implements p_2.a_2 {

    public final int c;

    public final b_2.a_2 d;
    public final com.applovin.exoplayer2.g_2 e;

    public n_2(b_2.a_2 eventTime, com.applovin.exoplayer2.g_2 payload, int type) {
        this.c = type;
        this.d = eventTime;
        this.e = payload;

    }

    @Override
    public final void invoke(Object object) {
        int type = this.c;
        b_2.a_2 eventTime = this.d;
        com.applovin.exoplayer2.g_2 payload = this.e;
        // Code 0 casts the payload to ak for a_2.g0, and any other code casts it to o_2 for a_2.v,
        // so the payload's class must match the code.
        switch (type) {
            case 0:
                a_2.g0(eventTime,(ak) payload, (b_2) object);
                return;
            default:
                a_2.v(eventTime,(o_2) payload, (b_2) object);
        }
    }
}
