/*
 * Supplies the lazy initializer that AppComponentImpl uses for its FirebaseRepository, wrapping
 * the process-wide FirebaseMessaging instance.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.firebase.FirebaseRepository;

import kotlin.jvm.internal.Lambda;

final class MessagingComponentFactory extends Lambda<FirebaseRepository> implements kotlin.jvm.functions.Function0<FirebaseRepository> {
    public static final MessagingComponentFactory instance = new MessagingComponentFactory();

    MessagingComponentFactory() {
        super(0);
    }

    @Override
    public final FirebaseRepository invoke() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Fails fast if getInstance() returns null, rather than passing null on to the repository.
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance()");
        return new FirebaseRepository(messaging);
    }
}
