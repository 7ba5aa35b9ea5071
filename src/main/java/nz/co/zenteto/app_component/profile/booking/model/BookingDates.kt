/*
 * Two parsers for the booking service's date text; toOffsetDateTime tries a full timestamp and
 * falls back on toLocalDate at midnight UTC.
 */
package nz.co.zenteto.app_component.profile.booking.model

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/** Reads the booking service's ISO dates ("2026-12-15" or "2026-12-15T10:00:00+13:00"); null or unreadable text gives null. */
internal fun String?.toOffsetDateTime(): OffsetDateTime? {
    if (isNullOrBlank()) return null
    return runCatching { OffsetDateTime.parse(this) }.getOrNull()
        ?: toLocalDate()?.atStartOfDay()?.atOffset(ZoneOffset.UTC)
}

internal fun String?.toLocalDate(): LocalDate? {
    if (isNullOrBlank()) return null
    // Only the first ten characters are parsed, so a timestamp yields its written calendar date
    // and drops its time and offset.
    return runCatching { LocalDate.parse(take(10)) }.getOrNull()
}
