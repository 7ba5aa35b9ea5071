/*
 * Declares just the enum; AvailabilityType and SessionItem each hold one in day.
 */
package nz.co.zenteto.app_component.profile.booking.model

/** Which slot of a booking row the user picked; its lower-case name goes into the analytics event. */
enum class AvailabilityDay {
    TODAY,
    TOMORROW,
    CHOOSE_DATE
}
