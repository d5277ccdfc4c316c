package app.viewmodel;

/**
 * Base type for the view-model component, whose subclass supplies the class-name-to-provider map.
 */
public abstract class BaseViewModelComponent implements ue.c_2.b_2, xe.a_2 {

}
