package app.navigation5;

import androidx.navigation.NavController;

import app.collections.r_2;

public final class NavControllerExtensionsKt {
    /**
     * True if the controller accepts the destination id without throwing.
     */
    public static final boolean tryNavigate(NavController controller, int destinationId) {
        r_2.f(controller, "<this>");
        // Any Throwable, including Errors, counts as failure. Nothing is logged or rethrown, so
        // callers only see false.
        try {
            controller.navigate(destinationId);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
