/*
 * Implements k5_2 by forwarding every call to an h2_2 delegate. F, a, b and c return the
 * delegate's result directly. R, d, e, f and q wrap their arguments in a task object and hand it
 * to delegate.b. The four string getters pass a task together with a fresh s0_2 holder, then
 * return what U yields on that holder.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.List;
import java.util.Map;

import x5.k5_2;

public final class MeasurementFacade implements k5_2 {
  /**
   * Fixed at construction; every method reads it and nothing replaces it.
   */
  public final h2_2 delegate;

  public MeasurementFacade(h2_2 sdk) {
    delegate = sdk;
  }

  @Override
  public final long F() {
    return delegate.d();
  }

  @Override
  public final void R(String uid) {
    h2_2 m = delegate;
    // getClass is used here only as a null check, so a null delegate throws NullPointerException
    // before any task is built.
    m.getClass();
    m.b(new n1_2(m, uid));
  }

  @Override
  public final List a(
      String origin, String name) {
    return delegate.f(origin, name);
  }

  @Override
  public final Map b(
      String origin, String name, boolean includeDefault) {
    return delegate.g(origin, name, includeDefault);
  }

  @Override
  public final String b0() {
    h2_2 m = delegate;
    m.getClass();
    s0_2 m2 = new s0_2();
    // The task gets the same holder m2 that U is then called on, so the returned string comes back
    // through that holder.
    m.b(new p1_2(m, m2));
    // This getter passes 50 to U, while the other three string getters pass 500.
    return m2.U(50L);
  }

  @Override
  public final int c(String appId) {
    return delegate.c(appId);
  }

  @Override
  public final String c0() {
    h2_2 m = delegate;
    m.getClass();
    s0_2 m2 = new s0_2();
    m.b(new s1_2(m, m2));
    return m2.U(500L);
  }

  @Override
  public final void d(Bundle defaults) {
    h2_2 m = delegate;
    m.getClass();
    m.b(new g1_2(m, defaults));
  }

  @Override
  public final String d0() {
    h2_2 m = delegate;
    m.getClass();
    s0_2 m2 = new s0_2();
    m.b(new r1_2(m, m2));
    return m2.U(500L);
  }

  @Override
  public final void e(String eventName, String event, Bundle data) {
    h2_2 m = delegate;
    m.getClass();
    // The trailing true is fixed, so every event sent through this facade carries the same flag.
    m.b(new z1_2(m, eventName, event, data, true));
  }

  @Override
  public final void f(
      String scope, String id, Bundle conditionalUserProperty) {
    h2_2 m = delegate;
    m.getClass();
    m.b(new h1_2(m, scope, id, conditionalUserProperty));
  }

  @Override
  public final String f0() {
    h2_2 m = delegate;
    m.getClass();
    s0_2 m2 = new s0_2();
    m.b(new o1_2(m, m2));
    return m2.U(500L);
  }

  @Override
  public final void q(String targetPackage) {
    h2_2 targetType = delegate;
    targetType.getClass();
    // Same pattern as the other writers: the target package is wrapped in a task and handed to the
    // delegate.
    targetType.b(new m1_2(targetType, targetPackage));
  }
}
