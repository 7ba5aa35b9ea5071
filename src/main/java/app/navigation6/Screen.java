/*
 * The screens that the navigation flow can pass as an origin or a destination.
 */
package app.navigation6;

public enum Screen {
    SPLASH,
    REGISTRATION,
    DISCLAIMER,
    WALKTHOUGH,
    MAIN
}
