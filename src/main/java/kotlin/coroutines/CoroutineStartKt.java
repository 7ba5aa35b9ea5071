/*
 * Starts coroutines and hands start-up failures to their completion. Both start helpers intercept
 * the continuation and resume it with Unit through resumeCancellableWith. Any Throwable raised
 * while starting is first delivered to the completion as a failed result.
 * resumeWithExceptionInternal then throws it on through rethrow, so the caller still sees the
 * original exception.
 */
package kotlin.coroutines;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function1;

public final class CoroutineStartKt {
   public static final void resumeWithExceptionSafely(Continuation<?> $this$resumeWithExceptionSafely, Throwable exception) {
      // Named wrapper so each start helper reaches the same failure path.
      resumeWithExceptionInternal($this$resumeWithExceptionSafely, exception);
   }

   // Default-argument bridge: bit 4 of the mask drops the cancellation handler.
   public static void startCoroutineWithResultHandler$default(kotlin.jvm.functions.Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // For mask 4 the handler argument is replaced by null; the marker argument is ignored.
      startCoroutineWithResultHandler(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   private static final void resumeWithExceptionInternal(Continuation<?> $this$resumeWithExceptionInternal, Throwable exception) {
      // The completion is resumed with a failure Result first. The same exception is then thrown
      // inside the try, so the catch passes it to rethrow unchanged.
      try {
         $this$resumeWithExceptionInternal.resumeWith(ResultKt.createFailure(exception));
         throw exception;
      } catch (Throwable thrown) {
         rethrow(thrown);
      }
   }

   public static final void startCoroutineCatching(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         // The continuation is passed through the context's interceptor first, so it resumes on
         // its dispatcher and not on the calling thread.
         Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
      } catch (Throwable e) {
         resumeWithExceptionSafely(completion, e);
      }
   }

   public static final <R, T> void startCoroutineWithResultHandler(kotlin.jvm.functions.Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         // The coroutine is built from block and receiver with completion as its final
         // continuation, then intercepted before it is resumed.
         Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         // kotlinx.coroutines 1.10 resumes without a cancellation handler, so onCancellation is not passed on.
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
      } catch (Throwable e) {
         resumeWithExceptionSafely(completion, e);
      }

   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so checked exceptions leave here without a throws clause.
      // The method never returns normally.
      throw (T) thrown;
   }
}
