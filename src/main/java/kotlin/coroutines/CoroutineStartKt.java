package kotlin.coroutines;

import e9.a0_2;
import e9.p_2;
import e9.q_2;

import h9.d_2;

import kotlinx.coroutines.internal.f_2;

import app.functional.l_2;

public final class CoroutineStartKt {
   /**
    * Resumes the continuation with a failure and then rethrows the same exception, so the caller
    * still sees it.
    */
   public static final void resumeWithExceptionSafely(d_2<?> $this$resumeWithExceptionSafely, Throwable exception) {
      resumeWithExceptionInternal($this$resumeWithExceptionSafely, exception);
   }

   // Default-argument bridge: bit 4 of the mask drops the cancellation handler.
   public static void startCoroutineWithResultHandler$default(p9.p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object marker) {
      startCoroutineWithResultHandler(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   private static final void resumeWithExceptionInternal(d_2<?> $this$resumeWithExceptionInternal, Throwable exception) {
      try {
         p_2.a_2 companion = p_2.n;
         // The continuation is resumed before the throw, so completion learns of the failure even
         // though the exception propagates.
         $this$resumeWithExceptionInternal.j(p_2.a(q_2.a(exception)));
         throw exception;
      } catch (Throwable thrown) {
         rethrow(thrown);
      }
   }

   public static final void startCoroutineCatching(d_2<? super a0_2> continuation, d_2<?> completion) {
      try {
         d_2 intercepted = i9.b_2.b(continuation);
         p_2.a_2 companion = p_2.n;
         f_2.c(intercepted, p_2.a(a0_2.a), null, 2, null);
      } catch (Throwable e) {
         resumeWithExceptionSafely(completion, e);
      }
   }

   /**
    * onCancellation may be null; the $default bridge passes null when bit 4 of the mask is set.
    */
   public static final <R, T> void startCoroutineWithResultHandler(p9.p_2<? super R, ? super d_2<? super T>, ?> block, R receiver, d_2<? super T> completion, l_2<? super Throwable, a0_2> onCancellation) {
      try {
         d_2 intercepted = i9.b_2.b(i9.b_2.a(block, receiver, completion));
         p_2.a_2 companion = p_2.n;
         f_2.b(intercepted, p_2.a(a0_2.a), onCancellation);
      } catch (Throwable e) {
         resumeWithExceptionSafely(completion, e);
      }

   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
