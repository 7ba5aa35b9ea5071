/*
 * Base for coroutine list-node callbacks; subclasses react to the failure cause in
 * `handleCancellation`.
 */
package app.coroutines;

public abstract class CancelHandler extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public abstract void handleCancellation(Throwable cause);
}
