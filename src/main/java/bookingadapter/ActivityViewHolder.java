/*
 * Fills one activity row from an ActivityBooking and sends its clicks to an ActivityClickListener.
 * bind sets the name, summary, HTML description panel and photo, then lays out the book-now,
 * today, tomorrow and choose-date slots from the booking's Session. When a book-now session
 * exists, only that slot is visible; the other three are hidden but still configured. Without one,
 * those three are visible and book-now is hidden. Session clicks pass through static handlers that
 * stamp an AvailabilityDay on the chosen SessionItem and forward it with the booking name. The
 * choose-date and gallery actions forward the whole booking instead.
 */
package bookingadapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import org.threeten.bp.OffsetDateTime;

import app.binding.BookingActivityTypeBinding;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay;
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking;
import nz.co.zenteto.app_component.profile.booking.model.activity.Session;
import nz.co.zenteto.app_component.profile.booking.model.activity.SessionItem;
import nz.co.zenteto.app_component.profile.booking.ui.view.AvailabilitySlot;

import text.StringUtils;

import app.context.DateExtensionsKt;

import ui.format.PriceFormatKt;

/**
 * A [RecyclerView.ViewHolder] to render an [ActivityBooking] in a [RecyclerView].
 */
public final class ActivityViewHolder extends BaseViewHolder<ActivityBooking> {
    /**
     * Shared static instance of the nested Companion class, which has nothing to call on it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Generated view binding for the row layout; bind reads all of its views from here.
     */
    private final BookingActivityTypeBinding binding;
    /**
     * Receives every click callback, reached only through the static handlers.
     */
    private final ActivityClickListener listener;

    /**
     * Creates an instance of this ViewHolder with the provided [itemBinding].
     */
    public ActivityViewHolder (BookingActivityTypeBinding itemBinding, ActivityClickListener clickListener) {
        // The binding's root becomes this holder's item view, so binding and row share one view
        // tree.
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        this.listener = clickListener;
    }

    /**
     * Invoked when the tomorrow [SessionItem] is selected.
     */
    private static final void handleTomorrowClick (ActivityViewHolder holder, SessionItem sessionItem, ActivityBooking booking, View it) {
        ActivityClickListener listener = holder.listener;
        AvailabilityDay day = AvailabilityDay.TOMORROW;
        // Stamps TOMORROW on the SessionItem itself before the callback, so the listener reads the
        // day from the session it receives.
        sessionItem.setDay(day);
        listener.onSessionSelected(sessionItem, booking.getName());
    }

    /**
     * Invoked when the choose-date slot is clicked.
     */
    private static final void handleBookClick (ActivityViewHolder holder, ActivityBooking booking, View it) {
        holder.listener.onBookClick(booking);
    }

    /**
     * Invoked when the book-now [SessionItem] is selected.
     */
    private static final void handleNowClick (ActivityViewHolder holder, SessionItem sessionItem, ActivityBooking booking, View it) {
        ActivityClickListener listener = holder.listener;
        AvailabilityDay day = AvailabilityDay.TODAY;
        // Book-now is stamped TODAY, the same value the today slot uses, so the two selections
        // differ only in which SessionItem object the listener gets.
        sessionItem.setDay(day);
        listener.onSessionSelected(sessionItem, booking.getName());
    }

    /**
     * Invoked when the today [SessionItem] is selected.
     */
    private static final void handleTodayClick (ActivityViewHolder holder, SessionItem sessionItem, ActivityBooking booking, View it) {
        ActivityClickListener listener = holder.listener;
        AvailabilityDay day = AvailabilityDay.TODAY;
        sessionItem.setDay(day);
        listener.onSessionSelected(sessionItem, booking.getName());
    }

    /**
     * Invoked when the gallery button is clicked.
     */
    private static final void handleInfoClick (ActivityViewHolder holder, ActivityBooking booking, View it) {
        holder.listener.onInfoClick(booking);
    }

    /** Binds the provided [item] to the viewHolder. */
    public void bind (ActivityBooking item) {
        BookingActivityTypeBinding binding = this.binding;
        TextView textView = binding.tvName;
        textView.setText(item.getName());
        // With a null summary the summary view is cleared.
        if (item.getSummary() != null) {
            textView = binding.tvSummary;
            textView.setText(item.getSummary());
        } else {
            binding.tvSummary.setText(null);
        }

        MaterialExpansionPanelView panel = binding.expandMoreInfo;
        String description = item.getDescription();

        boolean isBlank;
        if (description != null && !StringUtils.isBlank(description)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (!isBlank) {
            panel.setVisibility(View.VISIBLE);
            panel.enableToggle();
            panel.setAnimated(false);
            // The row can be rebound, so the panel is reset to collapsed on every bind; animation
            // is switched off before the collapse call.
            panel.collapse();
            panel.showIndicator();
            panel.setTitle(R.string.more_info);
            // Html.fromHtml with a flags argument exists from API 24, so newer devices pass the
            // value 63 as flags and older ones use the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                panel.setContentText(Html.fromHtml(item.getDescription(), 63));
            } else {
                panel.setContentText(Html.fromHtml(item.getDescription()));
            }

        } else {
            panel.setVisibility(View.GONE);
        }

        if (!item.getPhotos().isEmpty()) {
            binding.ivPhoto.setVisibility(View.VISIBLE);
            // The image comes from getPhotoUrl; the photos list only decides whether the image and
            // gallery button appear.
            Glide.with(binding.getRoot().getContext()).load(item.getPhotoUrl()).into(binding.ivPhoto);
            binding.btGallery.setVisibility(View.VISIBLE);
            binding.btGallery.setOnClickListener((view) -> {
                ActivityViewHolder.handleInfoClick(ActivityViewHolder.this, item, view);
            });
        } else {
            // With no photos the image and the gallery button are hidden.
            binding.ivPhoto.setVisibility(View.GONE);
            binding.btGallery.setVisibility(View.GONE);
        }

        // Titles are read through the root view's Resources on every bind, so a reused row always
        // carries them.
        binding.bookingNow.setTitle(binding.getRoot().getResources().getString(R.string.book_now));
        binding.bookingToday.setTitle(binding.getRoot().getResources().getString(R.string.today));
        binding.bookingTomorrow.setTitle(binding.getRoot().getResources().getString(R.string.tomorrow));
        binding.bookingOther.setTitle(binding.getRoot().getResources().getString(R.string.choose_date));
        // With no availability the day slots are hidden, only the no-availability message remains,
        // and the session is not inspected at all.
        if (item.hasNoAvailability()) {
            binding.dayWrapper.setVisibility(View.GONE);
            textView = binding.tvSelectDay;
            textView.setText(binding.getRoot().getContext().getString(R.string.no_current_availability));
        } else {
            Session session = item.getSession();
            if (session != null) {
                // The wrapper and the select-date prompt are shown only once a session is present.
                binding.dayWrapper.setVisibility(View.VISIBLE);
                textView = binding.tvSelectDay;
                textView.setText(binding.getRoot().getContext().getText(R.string.select_date));
                SessionItem now = session.getNow();
                // Book-now and the dated slots never show together: a now session hides today,
                // tomorrow and choose-date, and without one those three are shown while book-now
                // is hidden.
                if (now == null) {
                    binding.bookingNow.setVisibility(View.GONE);
                    binding.bookingToday.setVisibility(View.VISIBLE);
                    binding.bookingTomorrow.setVisibility(View.VISIBLE);
                    binding.bookingOther.setVisibility(View.VISIBLE);
                } else {
                    binding.bookingNow.setVisibility(View.VISIBLE);
                    // Book-now shows the booking-wide from-price with a trailing space, not a
                    // price taken from the session.
                    binding.bookingNow.setPrice(binding.getRoot().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(item.getPriceFrom(), item.getCurrency())) + ' ');
                    binding.bookingNow.setCurrency(item.getCurrency());
                    binding.bookingNow.setOnClickListener((view) -> {
                        ActivityViewHolder.handleNowClick(ActivityViewHolder.this, now, item, view);
                    });

                    binding.bookingToday.setVisibility(View.GONE);
                    binding.bookingTomorrow.setVisibility(View.GONE);
                    binding.bookingOther.setVisibility(View.GONE);
                }

                // Today and tomorrow are configured even when the book-now branch has just hidden
                // them.
                SessionItem today = session.getToday();
                if (today == null) {
                    binding.bookingToday.setEnabled(false);
                } else {
                    binding.bookingToday.setEnabled(true);
                    AvailabilitySlot todaySlot = binding.bookingToday;
                    OffsetDateTime todayDate = today.getDate();

                    String todayText;
                    if (todayDate == null) {
                        todayText = null;
                    } else {
                        todayText = DateExtensionsKt.formatMediumDate(todayDate);
                    }

                    todaySlot.setDate(todayText);
                    // The slot is bookable only when not sold out and with a positive available
                    // count; e.g. a count of 0 disables it even when isSoldOut is false.
                    if (!today.isSoldOut() && today.getAvailableCount() > 0) {
                        binding.bookingToday.setEnabled(true);
                        // Unlike the accommodation row, today's price comes from the session's own
                        // getPrice, formatted in the booking currency, with a trailing space.
                        binding.bookingToday.setPrice(binding.getRoot().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(today.getPrice(), item.getCurrency())) + ' ');
                        binding.bookingToday.setCurrency(item.getCurrency());
                        binding.bookingToday.setOnClickListener((view) -> {
                            ActivityViewHolder.handleTodayClick(this, today, item, view);
                        });
                    } else {
                        binding.bookingToday.setEnabled(false);
                    }
                }

                SessionItem tomorrow = session.getTomorrow();
                if (tomorrow == null) {
                    binding.bookingTomorrow.setEnabled(false);
                } else {
                    binding.bookingTomorrow.setEnabled(true);
                    AvailabilitySlot tomorrowSlot = binding.bookingTomorrow;
                    OffsetDateTime tomorrowDate = tomorrow.getDate();
                    String tomorrowText;
                    if (tomorrowDate == null) {
                        tomorrowText = null;
                    } else {
                        tomorrowText = DateExtensionsKt.formatMediumDate(tomorrowDate);
                    }

                    tomorrowSlot.setDate(tomorrowText);
                    // Tomorrow follows the same stock rule, and its price likewise comes from its
                    // own session price.
                    if (!tomorrow.isSoldOut() && tomorrow.getAvailableCount() > 0) {
                        binding.bookingTomorrow.setEnabled(true);
                        binding.bookingTomorrow.setPrice(binding.getRoot().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(tomorrow.getPrice(), item.getCurrency())) + ' ');
                        binding.bookingTomorrow.setCurrency(item.getCurrency());
                        binding.bookingTomorrow.setOnClickListener((view) -> {
                            ActivityViewHolder.handleTomorrowClick(this, tomorrow, item, view);
                        });
                    } else {
                        binding.bookingTomorrow.setEnabled(false);
                    }
                }

                // A non-null other option enables the choose-date slot with the booking-wide
                // from-price, with no trailing space, and forwards the whole booking to
                // onBookClick.
                if (session.getOther() == null) {
                    binding.bookingOther.setEnabled(false);
                } else {
                    binding.bookingOther.setEnabled(true);
                    AvailabilitySlot otherSlot = binding.bookingOther;
                    String price = binding.getRoot().getResources().getString(R.string.price_from, PriceFormatKt.formatPriceOrNA(item.getPriceFrom(), item.getCurrency()));
                    otherSlot.setPrice(price);
                    binding.bookingOther.setCurrency(item.getCurrency());
                    binding.bookingOther.setOnClickListener((view) -> {
                        ActivityViewHolder.handleBookClick(this, item, view);
                    });
                }
            }
        }

    }

    /**
     * The constructor is private, so only this class and ActivityViewHolder can create one; the
     * shown code does so once, for the static field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
