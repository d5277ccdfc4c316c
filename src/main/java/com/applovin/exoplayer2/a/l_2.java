/*
 * Stores a b_2.a_2 value, a boolean and a type code. invoke passes the first two with the received
 * b_2 to a_2.A for code 0, or to a_2.i for any other code.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class l_2 implements p_2.a_2 {

    public final int c;

    public final b_2.a_2 d;
    public final boolean e;

    public l_2(b_2.a_2 eventTime, boolean flag, int type) {
        this.c = type;
        this.d = eventTime;
        this.e = flag;
    }

    @Override
    public final void invoke(Object object) {
        int type = this.c;
        b_2.a_2 eventTime = this.d;
        boolean flag = this.e;
        switch (type) {
            case 0:
                a_2.A(eventTime, flag,(b_2) object);
                return;
            default:
                a_2.i(eventTime, flag, (b_2) object);
        }
    }
}
