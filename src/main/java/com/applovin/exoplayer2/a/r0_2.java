/*
 * Stores a b_2.a_2 value and a type code. invoke passes the value and the received b_2 to a_2.h
 * for code 0, and to a_2.c0 for any other code.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class r0_2 implements p_2.a_2 {

    public final int c;

    public final b_2.a_2 d;

    public r0_2(b_2.a_2 eventTime, int type) {
        this.c = type;
        this.d = eventTime;
    }

    @Override
    public final void invoke(Object object) {


        int type = this.c;
        b_2.a_2 eventTime = this.d;
        switch (type) {
            case 0:
                a_2.h(eventTime, (b_2) object);
                return;
            default:
                a_2.c0(eventTime,(b_2) object);
        }
    }
}
