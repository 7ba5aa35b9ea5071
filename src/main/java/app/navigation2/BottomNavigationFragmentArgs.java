/*
 * Holds the one navigation argument read from a Bundle. fromBundle copies the optional
 * AppNavigation under key "navigation" into a private map, and getNavigation reads it back.
 * equals, hashCode and toString all derive from that single entry. The private constructor means
 * instances come only from fromBundle.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.zenteto.app_component.navigation.model.AppNavigation;

public class BottomNavigationFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private BottomNavigationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static BottomNavigationFragmentArgs fromBundle(Bundle bundle) {
        BottomNavigationFragmentArgs __result = new BottomNavigationFragmentArgs();
        // Setting the class loader before reading lets the Bundle unmarshal the app's own
        // AppNavigation class.
        bundle.setClassLoader(BottomNavigationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("navigation")) {
            // The class type is checked at runtime. A type that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException instead of being cast.
            if (Parcelable.class.isAssignableFrom(AppNavigation.class) || Serializable.class.isAssignableFrom(AppNavigation.class)) {
                AppNavigation navigation = (AppNavigation) bundle.get("navigation");
                __result.values.put("navigation", navigation);
            } else {
                throw new UnsupportedOperationException(AppNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is stored as null, so getNavigation returns null rather than failing.
            __result.values.put("navigation", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AppNavigation getNavigation() {
        return (AppNavigation) values.get("navigation");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BottomNavigationFragmentArgs that = (BottomNavigationFragmentArgs) object;
        // fromBundle always stores the key, so this comparison matches for every instance it
        // builds.
        if (values.containsKey("navigation") != that.values.containsKey("navigation")) {
            return false;
        }
        if (getNavigation() != null ? !getNavigation().equals(that.getNavigation()) : that.getNavigation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null navigation the hash is 31 * 1 + 0 = 31.
        result = 31 * result + (getNavigation() != null ? getNavigation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BottomNavigationFragmentArgs{" +
                "navigation=" + getNavigation() +
                "}";
    }
}
