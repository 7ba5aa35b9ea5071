/*
 * Maps an ordered pair of navigation screens to the navigation action id that moves from the first
 * screen to the second, or to null when no action is defined for that pair.
 */
package app.navigation6;

import kotlin.Pair;
import kotlin.TuplesKt;

import nz.co.zenteto.R;

public final class ActionResolver {
    public final Integer resolveAction(Screen origin, Screen destination) {
        // Pair equality compares both elements in order, so the reverse pair (DISCLAIMER,
        // REGISTRATION) matches nothing and returns null. Only three forward transitions are
        // recognised.
        Pair<Screen, Screen> currentScreens = new Pair<>(origin, destination);
        Integer n = null;
        if (currentScreens.equals(TuplesKt.to(Screen.REGISTRATION, Screen.DISCLAIMER))) {
            n = R.id.action_registrationFragment_to_fragment_disclaimer;
        } else if (currentScreens.equals(TuplesKt.to(Screen.DISCLAIMER, Screen.WALKTHOUGH))) {
            n = R.id.action_fragment_disclaimer_to_fragment_walkthrough;
        } else if (currentScreens.equals(TuplesKt.to(Screen.REGISTRATION, Screen.WALKTHOUGH))) {
            n = R.id.action_registrationFragment_to_fragment_walkthrough;
        }
        return n;
    }
}
