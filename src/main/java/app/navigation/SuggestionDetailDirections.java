/*
 * Navigation directions for a second global action that carries a suggestion id. It uses the same
 * argument names and Bundle handling as the location-detail directions but has its own action id.
 * newAction returns an empty action, setSuggestionId records the id in the map, and getArguments
 * copies it out with 0 as the default, along with a locationModel entry that is null when none is
 * stored.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.zenteto.R;
import nz.co.zenteto.location.model.LocationModel;

public class SuggestionDetailDirections {

  public static ActionSuggestionDetail newAction() {
    return new ActionSuggestionDetail();
  }

  public static class ActionSuggestionDetail implements NavDirections {
    /**
     * Argument map keyed by name; a present key records that its setter was called.
     */
    private final HashMap arguments = new HashMap();

    private ActionSuggestionDetail() {
    }

    public ActionSuggestionDetail setSuggestionId(long suggestionId) {
      // The long is autoboxed to Long, and getArguments and getSuggestionId cast it back.
      arguments.put("suggestionId", suggestionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("suggestionId")) {
        long suggestionId = (Long) arguments.get("suggestionId");
        __outArguments.putLong("suggestionId", suggestionId);
      } else {
        // The 0 default applies only in the bundle, not in getSuggestionId.
        __outArguments.putLong("suggestionId", 0L);
      }
      if (arguments.containsKey("locationModel")) {
        LocationModel locationModel = (LocationModel) arguments.get("locationModel");
        // Decided by the declared class; a null value passes through the Parcelable branch because
        // casting null cannot fail.
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __outArguments.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          __outArguments.putSerializable("locationModel", (Serializable) Serializable.class.cast(locationModel));
        } else {
          throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("locationModel", null);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_suggestionDetailBottomSheet;
    }

    @SuppressWarnings("unchecked")
    public long getSuggestionId() {
      // Requires that setSuggestionId has been called, since a missing entry is unboxed without a
      // default.
      return (long) arguments.get("suggestionId");
    }

    @SuppressWarnings("unchecked")
    public LocationModel getLocationModel() {
      return (LocationModel) arguments.get("locationModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSuggestionDetail that = (ActionSuggestionDetail) object;
      // Presence is checked first, so an action with the id set never equals one without it, even
      // when the id was set to 0.
      if (arguments.containsKey("suggestionId") != that.arguments.containsKey("suggestionId")) {
        return false;
      }
      if (getSuggestionId() != that.getSuggestionId()) {
        return false;
      }
      if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
        return false;
      }
      if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // XOR of the high and low 32 bits, as Long.hashCode does.
      result = 31 * result + (int)(getSuggestionId() ^ (getSuggestionId() >>> 32));
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalSuggestionDetailBottomSheet(actionId=" + getActionId() + "){"
          + "suggestionId=" + getSuggestionId()
          + ", locationModel=" + getLocationModel()
          + "}";
    }
  }
}
