/*
 * The same two fields serve two paths: perform moves a SideSheetBehavior to the requested state,
 * while invoke forwards a b_2.a_2 value and the int to a_2.X. perform refuses states 1 and 2. It
 * then runs a SettleRunnable at once or posts it to the view, or passes the state to s when no
 * view is referenced.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import accessibility.ViewCommand;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import sheet.SettleRunnable;

import views.ViewSupport;

public final class q0_2 implements p_2.a_2, ViewCommand {

    public final Object d;
    public final int c;

    public q0_2(Object owner, int state) {
        this.d = owner;
        this.c = state;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) d;
        sideSheetBehavior.getClass();
        int value  = this.c;
        // States 1 and 2 are rejected with an IllegalArgumentException whose message names
        // DRAGGING or SETTLING, so callers can only request the other states.
        if (value == 1 || value == 2) {

            throw  new IllegalArgumentException(androidx.activity.e_2.b(new StringBuilder("STATE_"), value == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference  = sideSheetBehavior.n;
        if (reference != null && reference.get() != null) {
            View view2 = (View) sideSheetBehavior.n.get();
            SettleRunnable settleRunnable = new SettleRunnable(sideSheetBehavior, value);
            ViewParent viewParent = view2.getParent();
            // Post the change while a layout is pending, otherwise apply it at once.
            boolean flag = viewParent != null && viewParent.isLayoutRequested();
            if (flag) {
                WeakHashMap weakHashMap = ViewSupport.animators;
                // Posting also needs the view to be attached to a window; a detached view, or one
                // with no layout pending, runs the settle at once.
                flag = ViewSupport.Attachment.isAttachedToWindow(view2);
            }
            if (flag) {
                view2.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        } else {
            sideSheetBehavior.s(value);
        }
        // Returns true on every path that does not throw.
        return true;
    }

    @Override
    public final  void invoke(Object object) {
        a_2.X((b_2.a_2) d, c, ( b_2) object);
    }
}
