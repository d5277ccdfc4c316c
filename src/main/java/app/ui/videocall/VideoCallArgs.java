/*
 * Navigation arguments for the video call screen, holding one required CallingArgument read from a
 * Bundle. fromBundle validates the argument and copies it into the arguments map, and
 * getCallingArgument reads it back. equals, hashCode and toString all go through that single
 * entry.
 */
package app.ui.videocall;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument;

import java.io.Serializable;
import java.util.HashMap;

public final class VideoCallArgs implements NavArgs {
    /**
     * Keyed by argument name; only "callingArgument" is ever put into it here.
     */
    public final HashMap arguments;

    public VideoCallArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static VideoCallArgs fromBundle(Bundle bundle) {
        VideoCallArgs __result = new VideoCallArgs();
        // Sets the class loader so the bundle can unparcel CallingArgument, which the default
        // loader may not find.
        bundle.setClassLoader(VideoCallArgs.class.getClassLoader());
        if (bundle.containsKey("callingArgument")) {
            // Checks the class itself: it passes when CallingArgument is Parcelable or
            // Serializable, and otherwise the UnsupportedOperationException below is thrown.
            if (Parcelable.class.isAssignableFrom(CallingArgument.class) || Serializable.class.isAssignableFrom(CallingArgument.class)) {
                CallingArgument callingArgument = (CallingArgument) bundle.get("callingArgument");
                // A key that is present with a null value is rejected just like a missing key, so
                // an instance from fromBundle always holds a non-null argument.
                if (callingArgument == null) {
                    throw new IllegalArgumentException("Argument \"callingArgument\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("callingArgument", callingArgument);
            } else {
                throw new UnsupportedOperationException(CallingArgument.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"callingArgument\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final CallingArgument getCallingArgument() {
        return (CallingArgument) arguments.get("callingArgument");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoCallArgs that = (VideoCallArgs) object;
        // Presence of the key is compared first, so an empty instance from the constructor never
        // equals one built by fromBundle.
        if (arguments.containsKey("callingArgument") != that.arguments.containsKey("callingArgument")) {
            return false;
        }
        if (getCallingArgument() != null ? !getCallingArgument().equals(that.getCallingArgument()) : that.getCallingArgument() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Mixes the argument's hash into a seed of 1 times 31; with no argument the result is 31.
        result = 31 * result + (getCallingArgument() != null ? getCallingArgument().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "VideoCallFragmentArgs{"
                + "callingArgument=" + getCallingArgument()
                + "}";
    }
}
