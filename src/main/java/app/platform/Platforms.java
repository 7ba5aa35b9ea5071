/*
 * Holds one platform instance, created when the class is first loaded and shared by every caller.
 */
package app.platform;

import app.common.MapBaseActivity;

/**
 * The platform the app runs on.
 */
public final class Platforms {

    public static final BasePlatform current = new MapBaseActivity();

    private Platforms() {
    }
}
