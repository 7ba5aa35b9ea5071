/*
 * Possible outcomes once a permission request has been answered.
 */
package app.permissions;

public enum PermissionResult {
    GRANTED,
    DENIED,
    RATIONALE
}
