package source;

public interface Source<T> {

  /**
   * The callback that receives a subscriber when a source is subscribed to.
   */
  interface OnSubscribe<T> {

    void call(Subscriber<T> subscriber);
  }
}
