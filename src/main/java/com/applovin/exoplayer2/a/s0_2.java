/*
 * Holds a b_2.a_2 value, a payload and a type code, and on invoke routes them with the received
 * listener to a_2.o for code 0 or to a_2.u for any other code.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class s0_2 implements p_2.a_2 {

    public final int c;
    public final b_2.a_2 d;
    public final Object e;

    public s0_2(b_2.a_2 eventTime, Object obj, int type) {
        this.c = type;
        this.d = eventTime;
        this.e = obj;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.c;
        b_2.a_2 eventTime = this.d;
        Object value = this.e;
        // Code 0 expects an Exception payload and every other code casts the payload to an.a_2, so
        // a payload of the wrong type fails with ClassCastException.
        switch (type) {
            case 0:
                a_2.o(eventTime, (Exception) value, (b_2) obj);
                return;
            default:
                a_2.u(eventTime, (an.a_2) value, (b_2) obj);
                return;
        }
    }
}
