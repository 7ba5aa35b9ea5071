package bookingadapter;

import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AvailabilityType;

/**
 * Receives row actions from AccommodationViewHolder. onAvailabilitySelected gets the option after
 * its day has been set.
 */
public interface AccommodationClickListener {
	/** Invoked when a date is selected. */
	public abstract void onAvailabilitySelected (AvailabilityType option, String accommodationName);

	/** Invoked when the select-nights slot is pressed. */
	public abstract void onBookClick (AccommodationBooking item);

	/** Invoked when the gallery button is pressed. */
	public abstract void onGalleryClick (AccommodationBooking item);
}
