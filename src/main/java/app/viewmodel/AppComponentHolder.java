package app.viewmodel;

/**
 * Wraps the app component for handing to callers.
 */
public final class AppComponentHolder {
    public final AppComponent appComponent;

    public AppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
