/*
 * Holds a type code and two captured values. invoke routes an event to one of three a_2 methods by
 * the code, and call records a batch of events on a fragment inside a sync guard.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import base.BaseChatFragment;
import sync.SyncGuard;

public final class v0_2 implements p_2.a_2, SyncGuard.CriticalSection {

    public final int c;
    public final Object d;
    public final Object e;

    public v0_2(Object first, int type, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.c;
        Object second = this.e;
        Object first = this.d;
        // Code 0 casts the second value to an Exception, code 1 casts it to a String, and any
        // other code casts it to h.m_2.
        switch (type) {
            case 0:
                a_2.T((b_2.a_2) first, (Exception) second, (b_2) obj);
                return;
            case 1:
                a_2.E((b_2.a_2) first, (String) second, (b_2) obj);
                return;
            default:
                a_2.h0((b_2.a_2) first, (com.applovin.exoplayer2.h.m_2) second, (b_2) obj);
                return;
        }
    }

    @Override
    public final Object call() {
        BaseChatFragment baseChatFragment = (BaseChatFragment) this.d;
        Iterable iterable = (Iterable) this.e;
        // The whole iterable goes to the fragment's event store in one call; null is returned
        // because the section produces no value.
        baseChatFragment.eventStore.recordAll(iterable);
        return null;
    }
}
