/*
 * Wraps NavController.navigate so that any Throwable it raises, such as for an unknown destination
 * id, becomes a false result instead of propagating.
 */
package app.navigation5;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;


public final class NavControllerExtensionsKt {
    /**
     * True if the controller accepts the destination id without throwing.
     */
    public static final boolean tryNavigate(NavController controller, int destinationId) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        try {
            controller.navigate(destinationId);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
