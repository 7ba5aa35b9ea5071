package bookingadapter;

import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking;
import nz.co.zenteto.app_component.profile.booking.model.activity.SessionItem;

/**
 * Receives row actions from ActivityViewHolder. Session callbacks get the item after its day has
 * been set.
 */
public interface ActivityClickListener {
	/** Invoked when session item is clicked. */
	public abstract void onSessionSelected (SessionItem selectedSession, String name);

	/** Invoked when the choose-date slot is clicked. */
	public abstract void onBookClick (ActivityBooking activityBooking);

	/** Invoked when the gallery button is clicked. */
	public abstract void onInfoClick (ActivityBooking activityBooking);
}
