package app.viewmodel;

/**
 * Joins the activity-level injector interfaces into one abstract type for the generated component.
 */
public abstract class BaseHiltComponent implements  app.ui.host.HostActivityInjector,
        app.ui.screen.ScreenActivityInjector,
        ue.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        xe.a_2 {

}
