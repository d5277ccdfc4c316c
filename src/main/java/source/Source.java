/*
 * Generic type whose nested callback receives a Firebase Provider of T.
 */
package source;

import com.google.firebase.inject.Provider;

public interface Source<T> {

  interface OnSubscribe<T> {

    void call(Provider<T> subscriber);
  }
}
