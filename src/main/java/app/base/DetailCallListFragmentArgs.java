/*
 * fromBundle checks three things in order, and each failure throws: that the key is present, that
 * the model class can be stored in a Bundle, and that the stored value is non-null. It then puts
 * the model in the arguments map, and getDetailChatCallIdModel reads it back.
 */
package app.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.model.DetailChatCallIdModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the call detail screen; detailChatCallIdModel is required and non-null.
 */
public final class DetailCallListFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name; only the key detailChatCallIdModel is ever put into it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DetailCallListFragmentArgs fromBundle(Bundle bundle) {
        DetailCallListFragmentArgs args = new DetailCallListFragmentArgs();
        // Uses this class's loader so that a Parcelable value of an app class can be unmarshalled.
        bundle.setClassLoader(DetailCallListFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("detailChatCallIdModel")) {
            throw new IllegalArgumentException("Required argument \"detailChatCallIdModel\" is missing and does not have an android:defaultValue");
        }
        // Tests the class itself, not the value, so it gives the same answer on every call.
        if (!Parcelable.class.isAssignableFrom(DetailChatCallIdModel.class) && !Serializable.class.isAssignableFrom(DetailChatCallIdModel.class)) {
            throw new UnsupportedOperationException(DetailChatCallIdModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A stored value of another type throws ClassCastException here instead of the
        // IllegalArgumentException below.
        DetailChatCallIdModel model = (DetailChatCallIdModel) bundle.get("detailChatCallIdModel");
        if (model == null) {
            throw new IllegalArgumentException("Argument \"detailChatCallIdModel\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("detailChatCallIdModel", model);
        return args;
    }

    public DetailChatCallIdModel getDetailChatCallIdModel() {
        return (DetailChatCallIdModel) arguments.get("detailChatCallIdModel");
    }
}
