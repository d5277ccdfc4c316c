/*
 * Declares the single injection entry point that BaseHiltFragment calls on its component, taking a
 * date-time picker fragment.
 */
package app.ui.hooks;

public interface FragmentInjector {
    void inject(DateTimePickerFragment fragment);
}
