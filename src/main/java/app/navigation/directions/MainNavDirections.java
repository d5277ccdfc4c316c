/*
 * Builds the navigation requests that the app hands to a NavController. Its static factories
 * return either an action-only request, for destinations that take no data, or one of the nested
 * classes that carry arguments. Each nested class pairs a fixed action id from R.id with its
 * values in a public HashMap, and getArguments writes those values into a new Bundle under the
 * same keys. Object arguments go in as Parcelable or Serializable according to their declared
 * class, while long and boolean values use the typed Bundle setters. Equality and hashing combine
 * the stored value with the action id, so two requests match only for the same action and equal
 * arguments.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.model.DetailChatCallIdModel;
import com.tormetix.model.local.ChatModel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class MainNavDirections {
  /**
   * Each factory just forwards to the matching constructor, so any argument checks happen there.
   */
  public static ActionGlobalTermsScreen actionTermsScreen(boolean isTerms) {
    return new ActionGlobalTermsScreen(isTerms);
  }

  public static NavDirections actionGlobalMainScreen() {
    // ActionOnlyNavDirections carries just the id, so the destination receives an empty argument
    // Bundle.
    return new ActionOnlyNavDirections(R.id.action_global_mainScreen);
  }

  public static NavDirections actionConfirmationScreenToMainScreen() {
    return new ActionOnlyNavDirections(R.id.action_confirmationScreen_to_mainScreen);
  }

  public static ActionGlobalConversationScreen actionGlobalConversationScreen(long chatId) {
    return new ActionGlobalConversationScreen(chatId);
  }

  public static ActionGlobalDetailCallListFragment actionGlobalDetailCallListFragment(DetailChatCallIdModel detailChatCallIdModel) {
    // This throws IllegalArgumentException for null, from the constructor below.
    return new ActionGlobalDetailCallListFragment(detailChatCallIdModel);
  }

  public static final class ActionGlobalChatBotScreen implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalChatBotScreen(ChatModel chatModel) {
      // Null is refused up front, so a value read back through getChatModel is non-null unless the
      // public map is changed later.
      if (chatModel == null) {
        throw new IllegalArgumentException("Argument \"chatModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatModel", chatModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("chatModel")) {
        ChatModel chatModel = (ChatModel) arguments.get("chatModel");
        // Because the constructor bars null, the null half of this test matters only if the public
        // map is edited. Otherwise the branch depends on the declared type of ChatModel alone.
        if (Parcelable.class.isAssignableFrom(ChatModel.class) || chatModel == null) {
          __outBundle.putParcelable("chatModel", Parcelable.class.cast(chatModel));
        } else if (Serializable.class.isAssignableFrom(ChatModel.class)) {
          __outBundle.putSerializable("chatModel", Serializable.class.cast(chatModel));
        } else {
          throw new UnsupportedOperationException(ChatModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_chatBotScreen;
    }

    @SuppressWarnings("unchecked")
    public ChatModel getChatModel() {
      return (ChatModel) arguments.get("chatModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalChatBotScreen that = (ActionGlobalChatBotScreen) object;
      // Key presence is compared first, so a map that holds the key with a null value differs from
      // one without the key.
      if (arguments.containsKey("chatModel") != that.arguments.containsKey("chatModel")) {
        return false;
      }
      if (getChatModel() != null ? !getChatModel().equals(that.getChatModel()) : that.getChatModel() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null model, which is possible only after the map is edited, this hash term is 0.
      result = 31 * result + (getChatModel() != null ? getChatModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalChatBotScreen(actionId=" + getActionId() + "){"
          + "chatModel=" + getChatModel()
          + "}";
    }
  }

  public static final class ActionGlobalConversationScreen implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalConversationScreen(long chatId) {
      // The long is boxed to Long in the map, and getArguments and getChatId unbox it with the
      // (long) cast.
      this.arguments.put("chatId", chatId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("chatId")) {
        // Unboxing throws NullPointerException if the entry has been replaced with null through
        // the public map.
        long chatId = (long) arguments.get("chatId");
        __outBundle.putLong("chatId", chatId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_conversationScreen;
    }

    @SuppressWarnings("unchecked")
    public long getChatId() {
      return (long) arguments.get("chatId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalConversationScreen that = (ActionGlobalConversationScreen) object;
      if (arguments.containsKey("chatId") != that.arguments.containsKey("chatId")) {
        return false;
      }
      if (getChatId() != that.getChatId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int by xoring its high and low halves, as Long.hashCode does.
      // A chatId of 5 gives 5, so the result is 31 + 5 = 36 before the action id is mixed in. A
      // chatId of -1 gives 0, because both halves are all ones.
      result = 31 * result + (int) (getChatId() ^ (getChatId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalConversationScreen(actionId=" + getActionId() + "){"
          + "chatId=" + getChatId()
          + "}";
    }
  }

  public static final class ActionGlobalTermsScreen implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalTermsScreen(boolean isTerms) {
      // The flag is stored boxed as a Boolean, so reading it back needs the entry to be present
      // and non-null.
      this.arguments.put("isTerms", isTerms);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isTerms")) {
        boolean isTerms = (boolean) arguments.get("isTerms");
        __outBundle.putBoolean("isTerms", isTerms);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_termsScreen;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsTerms() {
      return (boolean) arguments.get("isTerms");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalTermsScreen that = (ActionGlobalTermsScreen) object;
      if (arguments.containsKey("isTerms") != that.arguments.containsKey("isTerms")) {
        return false;
      }
      if (getIsTerms() != that.getIsTerms()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Maps true to 1 and false to 0. With isTerms true, the result is 31 + 1 = 32, then 32 * 31
      // + actionId = 992 + actionId.
      result = 31 * result + (getIsTerms() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalTermsScreen(actionId=" + getActionId() + "){"
          + "isTerms=" + getIsTerms()
          + "}";
    }
  }

  //detail call fragment
  public static final class ActionGlobalDetailCallListFragment implements NavDirections {
    /**
     * Holds the one DetailChatCallIdModel entry. Like the other maps here it is public, so callers
     * can read or replace it.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalDetailCallListFragment(DetailChatCallIdModel detailChatCallIdModel) {
      // Null fails here, at construction, rather than later when the Bundle is built.
      if (detailChatCallIdModel == null) {
        throw new IllegalArgumentException("Argument \"detailChatCallIdModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detailChatCallIdModel", detailChatCallIdModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("detailChatCallIdModel")) {
        DetailChatCallIdModel detailChatCallIdModel = (DetailChatCallIdModel) arguments.get("detailChatCallIdModel");
        // The chosen branch follows the declared type of DetailChatCallIdModel. If that class is
        // neither Parcelable nor Serializable, this method throws UnsupportedOperationException
        // for any non-null value.
        if (Parcelable.class.isAssignableFrom(DetailChatCallIdModel.class) || detailChatCallIdModel == null) {
          __outBundle.putParcelable("detailChatCallIdModel", Parcelable.class.cast(detailChatCallIdModel));
        } else if (Serializable.class.isAssignableFrom(DetailChatCallIdModel.class)) {
          __outBundle.putSerializable("detailChatCallIdModel", Serializable.class.cast(detailChatCallIdModel));
        } else {
          throw new UnsupportedOperationException(DetailChatCallIdModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_detailCallListFragment;
    }

    @SuppressWarnings("unchecked")
    public DetailChatCallIdModel getDetailChatCallIdModel() {
      return (DetailChatCallIdModel) arguments.get("detailChatCallIdModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalDetailCallListFragment that = (ActionGlobalDetailCallListFragment) object;
      // Both key presence and value are checked, and the getClass test keeps other NavDirections
      // types from matching even when they hold the same model.
      if (arguments.containsKey("detailChatCallIdModel") != that.arguments.containsKey("detailChatCallIdModel")) {
        return false;
      }
      if (getDetailChatCallIdModel() != null ? !getDetailChatCallIdModel().equals(that.getDetailChatCallIdModel()) : that.getDetailChatCallIdModel() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Equal instances share a class, and so an action id, and hold equal models, so their hashes
      // agree.
      result = 31 * result + (getDetailChatCallIdModel() != null ? getDetailChatCallIdModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the model's own toString, and prints "null" if the entry was cleared.
      return "ActionGlobalDetailCallListFragment(actionId=" + getActionId() + "){"
          + "detailChatCallIdModel=" + getDetailChatCallIdModel()
          + "}";
    }
  }
}
