/*
 * Lets the fragment component inject dependencies into a CallListFragment instance.
 */
package app.callist.ui;

public interface Injectable {
    void injectCallListFragment(CallListFragment callListFragment);
}
