/*
 * States returned by checkPermissionState before a permission request is made.
 */
package app.permissions;

public enum PermissionState {
    GRANTED,
    RATIONALE,
    FIRSTTIME,
    REQUEST
}
