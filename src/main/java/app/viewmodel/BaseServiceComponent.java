package app.viewmodel;

/**
 * Joins the service-level component interfaces into one abstract type.
 */
public abstract class BaseServiceComponent implements  qe.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        xe.a_2 {

}
