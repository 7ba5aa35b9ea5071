/*
 * Fills one accommodation row from an AccommodationBooking and sends its button presses to an
 * AccommodationClickListener. bind rewrites the row's views from the booking on each call. It
 * shows or hides the summary, sleeps, description panel and photo depending on the booking, then
 * sets up the tonight, tomorrow and select-nights slots from the booking's Availability. Slot
 * clicks go through static handlers that take the holder as an argument, stamp an AvailabilityDay
 * on the chosen AvailabilityType where relevant, and pass it to the listener with the booking
 * name.
 */
package bookingadapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import org.threeten.bp.OffsetDateTime;

import app.binding.AccommodationTypeBinding;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.Availability;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AvailabilityType;
import nz.co.zenteto.app_component.profile.booking.ui.view.AvailabilitySlot;

import text.StringUtils;

import app.context.DateExtensionsKt;

import ui.format.PriceFormatKt;

/**
 * A [RecyclerView.ViewHolder] to render a [AccommodationBooking] in a [RecyclerView].
 */
public final class AccommodationViewHolder extends BaseViewHolder<AccommodationBooking> {
    /**
     * Generated view binding for the row layout; bind reads every view it touches from here
     * instead of looking views up.
     */
    private final AccommodationTypeBinding binding;
    /**
     * Receives all click callbacks; it is only reached through the static handlers, never called
     * by bind directly.
     */
    private final AccommodationClickListener listener;

    /**
     * Creates an instance of this ViewHolder with the provided [itemBinding].
     */
    public AccommodationViewHolder (AccommodationTypeBinding itemBinding, AccommodationClickListener clickListener) {
        // The binding's root becomes this holder's item view, so the binding and the RecyclerView
        // row share one view tree.
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        this.listener = clickListener;
    }

    /** Invoked when the select-nights slot is pressed. */
    private static final void handleBookClick (AccommodationViewHolder holder, AccommodationBooking booking, View it) {
        // Forwards the whole booking with no day attached, unlike the tonight and tomorrow
        // handlers.
        holder.listener.onBookClick(booking);
    }

    /** Invoked when an [AvailabilityType] is selected. */
    private static final void handleTodayClick (AccommodationViewHolder holder, AvailabilityType availabilityType, AccommodationBooking booking, View it) {
        AccommodationClickListener listener = holder.listener;
        AvailabilityDay day = AvailabilityDay.TODAY;
        // The day is written into the AvailabilityType object itself before the callback, so the
        // listener reads which slot was pressed from the option it receives; e.g. pressing tonight
        // sets TODAY on availability.getToday() and then passes that object with the booking name.
        availabilityType.setDay(day);
        listener.onAvailabilitySelected(availabilityType, booking.getName());
    }

    /** Invoked when an [AvailabilityType] is selected. */
    private static final void handleTomorrowClick (AccommodationViewHolder holder, AvailabilityType availabilityType, AccommodationBooking booking, View it) {
        AccommodationClickListener listener = holder.listener;
        AvailabilityDay day = AvailabilityDay.TOMORROW;
        // Same flow as the tonight handler, but stamps TOMORROW.
        availabilityType.setDay(day);
        listener.onAvailabilitySelected(availabilityType, booking.getName());
    }

    /** Invoked when the gallery button is clicked. */
    private static final void handleInfoClick (AccommodationViewHolder holder, AccommodationBooking booking, View it) {
        holder.listener.onGalleryClick(booking);
    }

    /** Binds the provided [item] to the viewHolder. */
    public void bind (AccommodationBooking item) {
        AccommodationTypeBinding binding = this.binding;
        TextView textView = binding.name;
        textView.setText(item.getName());

        // With a null summary the summary text is cleared.
        if (item.getSummary() != null) {
            textView = binding.summaryText;
            textView.setText(item.getSummary());
        } else {
            binding.summaryText.setText("");
        }

        // The sleeps line is shown unless both bounds are zero; e.g. min 0 and max 4 still shows
        // getSleepsText, while min 0 and max 0 hides the whole wrapper.
        if (item.getMinSleeps() == 0 && item.getMaxSleeps() == 0) {
            binding.sleepsWrapper.setVisibility(View.GONE);
        } else {
            binding.sleepsWrapper.setVisibility(View.VISIBLE);
            textView = binding.sleepsText;
            textView.setText(item.getSleepsText());
        }

        MaterialExpansionPanelView panel = binding.moreInfoPanel;
        String description = item.getDescription();

        boolean isBlank;
        // A null description and one that StringUtils.isBlank reports as blank are treated alike,
        // so the panel is hidden rather than shown with empty content.
        if (description != null && !StringUtils.isBlank(description)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (!isBlank) {
            panel.setVisibility(View.VISIBLE);
            panel.enableToggle();
            // The row can be rebound to another booking, so the panel is reset to collapsed on
            // every bind; animation is switched off before the collapse call.
            panel.setAnimated(false);
            panel.collapse();
            panel.showIndicator();
            panel.setTitle(R.string.more_info);
            // The description is set as plain text here, whereas the activity row parses it as
            // HTML.
            panel.setContentText(item.getDescription());
        } else {
            panel.setVisibility(View.GONE);
        }

        if (!item.getPhotos().isEmpty()) {
            // The image is loaded from getPhotoUrl; the photos list only decides whether the image
            // and gallery button appear at all.
            Glide.with(
                    binding
                            .getRoot()
                            .getContext())
                    .load(item.getPhotoUrl())
                    .into(binding.photo
            );

            binding.photo.setVisibility(View.VISIBLE);
            binding.galleryButton.setVisibility(View.VISIBLE);
            // The lambda captures the item bound now, so the gallery callback reports this booking
            // even after later binds replace other state.
            binding.galleryButton.setOnClickListener((view) -> {
                AccommodationViewHolder.handleInfoClick(AccommodationViewHolder.this, item, view);
            });
        } else {
            // With no photos both the image and the gallery button are hidden.
            binding.photo.setVisibility(View.GONE);
            binding.galleryButton.setVisibility(View.GONE);
        }

        // Slot titles are written on every bind, before the availability checks, so they are
        // present even on slots that end up disabled.
        binding.bookingTodaySlot.setTitle(binding.getRoot().getContext().getResources().getString(R.string.tonight));
        binding.bookingTomorrowSlot.setTitle(binding.getRoot().getContext().getResources().getString(R.string.tomorrow));
        binding.bookingOtherSlot.setTitle(binding.getRoot().getContext().getResources().getString(R.string.select_nights));

        // This check and the Availability check below are independent: if the booking reports no
        // availability yet still carries a non-null Availability, the block below overwrites this
        // text and shows the day wrapper again.
        if (item.hasNoAvailability()) {
            textView = binding.selectDayText;
            textView.setText(binding.getRoot().getContext().getString(R.string.no_current_availability));
            binding.dayWrapper.setVisibility(View.GONE);
        }

        Availability availability = item.getAvailability();
        if (availability != null) {
            textView = binding.selectDayText;
            textView.setText(binding.getRoot().getContext().getString(R.string.select_checkin_dates));
            binding.dayWrapper.setVisibility(View.VISIBLE);
            AvailabilityType today = availability.getToday();
            // A missing tonight option disables the slot; otherwise the slot is enabled, its date
            // filled in, and enablement is then decided again by stock.
            if (today == null) {
                binding.bookingTodaySlot.setEnabled(false);
            } else {
                binding.bookingTodaySlot.setEnabled(true);
                AvailabilityType todayType = availability.getToday();
                AvailabilitySlot todaySlot = binding.bookingTodaySlot;
                OffsetDateTime todayDate = todayType.getDate();
                String todayText;
                if (todayDate == null) {
                    // A null date gives a null date text rather than a formatted one.
                    todayText = null;
                } else {
                    todayText = DateExtensionsKt.formatMediumDate(todayDate);
                }

                todaySlot.setDate(todayText);
                // The slot is bookable only when the option is not sold out and has at least one
                // available unit; e.g. a count of 0 disables it even when isSoldOut is false.
                if (!todayType.isSoldOut() && todayType.getAvailableCount() > 0) {
                    binding.bookingTodaySlot.setEnabled(true);
                    // The price shown is the booking-wide from-price in the booking currency, not
                    // a per-day price, and a space is appended after the formatted string.
                    binding.bookingTodaySlot.setPrice(binding.getRoot().getContext().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(item.getPriceFrom(), item.getCurrency())) + ' ');
                    binding.bookingTodaySlot.setCurrency(item.getCurrency());
                    binding.bookingTodaySlot.setOnClickListener((view) -> {
                        // Captures todayType, so the handler stamps TODAY on this exact option
                        // object.
                        AccommodationViewHolder.handleTodayClick(this, todayType, item, view);
                    });
                } else {
                    binding.bookingTodaySlot.setEnabled(false);
                }
            }

            if (availability.getTomorrow() == null) {
                binding.bookingTomorrowSlot.setEnabled(false);
            } else {
                binding.bookingTomorrowSlot.setEnabled(true);
                AvailabilityType tomorrowType = availability.getTomorrow();
                AvailabilitySlot tomorrowSlot = binding.bookingTomorrowSlot;
                OffsetDateTime tomorrowDate = tomorrowType.getDate();
                String tomorrowText;
                if (tomorrowDate == null) {
                    tomorrowText = null;
                } else {
                    tomorrowText = DateExtensionsKt.formatMediumDate(tomorrowDate);
                }

                tomorrowSlot.setDate(tomorrowText);
                // Uses the same stock rule as tonight: not sold out and a positive available
                // count.
                if (!tomorrowType.isSoldOut() && tomorrowType.getAvailableCount() > 0) {
                    binding.bookingTomorrowSlot.setEnabled(true);
                    binding.bookingTomorrowSlot.setPrice(binding.getRoot().getContext().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(item.getPriceFrom(), item.getCurrency())) + ' ');
                    binding.bookingTomorrowSlot.setCurrency(item.getCurrency());
                    binding.bookingTomorrowSlot.setOnClickListener((view) -> {
                        AccommodationViewHolder.handleTomorrowClick(this, tomorrowType, item, view);
                    });
                } else {
                    binding.bookingTomorrowSlot.setEnabled(false);
                }
            }

            if (availability.getOther() == null) {
                binding.bookingOtherSlot.setEnabled(false);
            } else {
                availability.getOther();
                binding.bookingOtherSlot.setTitle(binding.getRoot().getContext().getResources().getString(R.string.select_nights));
                AvailabilitySlot otherSlot = binding.bookingOtherSlot;
                // Unlike the day slots, this price gets no trailing space and there is no stock
                // check. Any non-null other option makes the slot forward the booking to
                // onBookClick.
                String price = binding.getRoot().getContext().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(item.getPriceFrom(), item.getCurrency()));

                otherSlot.setPrice(price);
                binding.bookingOtherSlot.setCurrency(item.getCurrency());
                binding.bookingOtherSlot.setOnClickListener((view) -> {
                    AccommodationViewHolder.handleBookClick(this, item, view);
                });
            }
        }

    }
}
