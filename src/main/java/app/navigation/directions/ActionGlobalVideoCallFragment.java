/*
 * Wraps a single CallingArgument for the video call navigation action identified by getActionId.
 * The value sits in a public map keyed "callingArgument". getArguments turns it into a new Bundle
 * on every call, and equality, hashing and toString go through getCallingArgument.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalVideoCallFragment implements NavDirections {
  /**
   * This map is public and mutable, and the constructor stores whatever it is given, null
   * included.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalVideoCallFragment(CallingArgument callingArgument) {
    this.arguments.put("callingArgument", callingArgument);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("callingArgument")) {
      CallingArgument callingArgument = (CallingArgument) arguments.get("callingArgument");
      // The branch depends only on the declared type of CallingArgument, so it is the same on
      // every call. A null value is written through putParcelable as a null entry, and a non-null
      // value of an unsupported type throws here.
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
    return R.id.action_global_videoCallFragment;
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
    ActionGlobalVideoCallFragment that = (ActionGlobalVideoCallFragment) object;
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
    // Seeds with 1, mixes in the argument's hash, then the action id. With a null argument, 31 * 1
    // + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
    result = 31 * result + (getCallingArgument() != null ? getCallingArgument().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalVideoCallFragment(actionId=" + getActionId() + "){"
        + "callingArgument=" + getCallingArgument()
        + "}";
  }
}
