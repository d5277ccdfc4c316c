package app.viewmodel;

/**
 * Joins the receiver-level component interfaces with ActionListener into one abstract type.
 */
public abstract class BaseReceiverComponent implements ActionListener,
        re.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        xe.a_2 {

}
