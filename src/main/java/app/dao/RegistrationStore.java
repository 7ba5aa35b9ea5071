/*
 * Saves a registration's user id and session key to app preferences through AppPrefs, using the
 * context given at construction. A null context or registration is rejected by the Kotlin checks.
 */
package app.dao;

import android.content.Context;

import app.config.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

import nz.co.zenteto.app_component.registration.model.Registration;

public final class RegistrationStore {
    private final Context context;

    public RegistrationStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void saveRegistration(Registration registration) {
        Intrinsics.checkNotNullParameter(registration, "registration");
        AppPrefs.setUserId(this.context, registration.getUserId());
        AppPrefs.setUserSessionKey(this.context, registration.getSessionKey());
    }
}
