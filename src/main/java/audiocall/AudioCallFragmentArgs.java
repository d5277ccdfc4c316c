/*
 * Typed navigation arguments for the audio call screen. They hold one required CallingArgument,
 * stored in a map under the key "callingArgument". fromBundle validates the value and copies it
 * out of a Bundle. equals, hashCode and toString are all defined over that one value.
 */
package audiocall;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class AudioCallFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static AudioCallFragmentArgs fromBundle(Bundle bundle) {
      AudioCallFragmentArgs args = new AudioCallFragmentArgs();
      // Sets this class's loader on the bundle before any read, so the stored Parcelable or
      // Serializable can be rebuilt.
      bundle.setClassLoader(AudioCallFragmentArgs.class.getClassLoader());
      // Three failures: a missing key throws IllegalArgumentException, a type that is neither
      // Parcelable nor Serializable throws UnsupportedOperationException, and a present but null
      // value throws IllegalArgumentException.
      if (bundle.containsKey("callingArgument")) {
         if (Parcelable.class.isAssignableFrom(CallingArgument.class) || Serializable.class.isAssignableFrom(CallingArgument.class)) {
            CallingArgument callingArgument = (CallingArgument)bundle.get("callingArgument");
            if (callingArgument == null) {
               throw new IllegalArgumentException("Argument \"callingArgument\" is marked as non-null but was passed a null value.");
            } else {
               args.arguments.put("callingArgument", callingArgument);
               return args;
            }
         } else {
            throw new UnsupportedOperationException(CallingArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"callingArgument\" is missing and does not have an android:defaultValue");
      }
   }

   /**
    * Returns null when nothing was stored, as with an instance made by the constructor instead of
    * fromBundle.
    */
   public final CallingArgument getCallingArgument() {
      return (CallingArgument)this.arguments.get("callingArgument");
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && AudioCallFragmentArgs.class == other.getClass()) {
         AudioCallFragmentArgs that = (AudioCallFragmentArgs)other;
         // Two instances differ when only one of them holds the key; otherwise the values are
         // compared, and two nulls count as equal.
         if (this.arguments.containsKey("callingArgument") != that.arguments.containsKey("callingArgument")) {
            return false;
         } else {
            return this.getCallingArgument() != null
               ? this.getCallingArgument().equals(that.getCallingArgument())
               : that.getCallingArgument() == null;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      int argumentHash;
      if (this.getCallingArgument() != null) {
         argumentHash = this.getCallingArgument().hashCode();
      } else {
         argumentHash = 0;
      }

      // Example: a null argument hashes to 31; otherwise the result is 31 plus the argument's own
      // hash, so equal arguments give equal hashes.
      return 31 * 1 + argumentHash;
   }

   public final String toString() {
      return "AudioCallFragmentArgs{callingArgument=" + this.getCallingArgument() + "}";
   }
}
