/*
 * valueOf on received type text must match these names exactly.
 */
package nz.co.zenteto.app_component.profile.booking.model;

/**
 * Kind of a stored booking; its name() is what the booking table's type column holds.
 */
public enum BookingType {
    ACCOMMODATION,
    ACTIVITY
}
