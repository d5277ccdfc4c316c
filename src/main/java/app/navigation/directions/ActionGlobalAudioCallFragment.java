/*
 * Packages one CallingArgument for the navigation action returned by getActionId, so a
 * NavController can move to the audio call destination with it. The argument lives in a public
 * mutable map under "callingArgument". getArguments copies it into a fresh Bundle on each call.
 * Equals, hashCode and toString all read it back through getCallingArgument.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalAudioCallFragment implements NavDirections {
  /**
   * This map is public and mutable, so entries can change after construction, and the constructor
   * does not reject null.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalAudioCallFragment(CallingArgument callingArgument) {
    this.arguments.put("callingArgument", callingArgument);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("callingArgument")) {
      CallingArgument callingArgument = (CallingArgument) arguments.get("callingArgument");
      // The isAssignableFrom tests look at the declared class, not at the value, so the branch
      // chosen is the same on every call. A null value always takes the Parcelable path and is
      // stored as a null entry. A non-null value of a class that is neither Parcelable nor
      // Serializable throws here, not at construction.
      if (Parcelable.class.isAssignableFrom(CallingArgument.class) || callingArgument == null) {
        __outBundle.putParcelable("callingArgument", Parcelable.class.cast(callingArgument));
      } else if (Serializable.class.isAssignableFrom(CallingArgument.class)) {
        __outBundle.putSerializable("callingArgument", Serializable.class.cast(callingArgument));
      } else {
        throw new UnsupportedOperationException(CallingArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_audioCallFragment;
  }

  @SuppressWarnings("unchecked")
  public CallingArgument getCallingArgument() {
    return (CallingArgument) arguments.get("callingArgument");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalAudioCallFragment that = (ActionGlobalAudioCallFragment) object;
    if (arguments.containsKey("callingArgument") != that.arguments.containsKey("callingArgument")) {
      return false;
    }
    if (getCallingArgument() != null ? !getCallingArgument().equals(that.getCallingArgument()) : that.getCallingArgument() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCallingArgument() != null ? getCallingArgument().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalAudioCallFragment(actionId=" + getActionId() + "){"
        + "callingArgument=" + getCallingArgument()
        + "}";
  }
}
