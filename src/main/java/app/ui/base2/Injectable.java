/*
 * Declares a single inject2 callback for objects that take part in injection.
 */
package app.ui.base2;

public interface Injectable {
  void inject2();
}
