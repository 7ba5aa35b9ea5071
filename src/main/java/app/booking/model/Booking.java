/*
 * Holds one booking as a mutable bean: identifiers, reference, title, the path used to reach its
 * booking page, customer name, start and end dates, a BookingType status and a note. Values come
 * in through either constructor and can be replaced by setters; getBookingUrl is the only derived
 * value, joining the configured base URL to the stored path.
 */
package app.booking.model;

import app.urls.ApiUrls;

import java.util.Date;

import nz.co.zenteto.app_component.profile.booking.model.BookingType;

public final class Booking {

    /**
     * Numeric booking identifier; 0 after the no-argument constructor.
     */
    private long bookingId;

    /**
     * Identifier of the point of interest the booking belongs to.
     */
    private long poiId;

    private String reference;

    private String title;

    /**
     * Path appended to the base URL by getBookingUrl.
     */
    private String bookingPath;

    private String customerName;

    private Date startDate;

    private Date endDate;

    private BookingType status;

    private String note;

    /**
     * Stores every argument as given, including null references and the caller's Date objects.
     */
    public Booking(long bookingId, long poiId, String reference, String title, String bookingPath, String customerName, Date startDate, Date endDate, BookingType status, String note) {
        this.bookingId = bookingId;
        this.poiId = poiId;
        this.reference = reference;
        this.title = title;
        this.bookingPath = bookingPath;
        this.customerName = customerName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.note = note;
    }

    /**
     * Both ids become 0 and every reference field becomes null.
     */
    public Booking() {
        this(0,0,null,null,null,null,null,null,null,null);
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final String getReference() {
        return this.reference;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    /**
     * The suffix starts with '&', so the stored path must already carry a query string for a
     * well-formed URL; e.g. path "/book?id=5" gives base + "/book?id=5&standalone=true". A null
     * path is concatenated as the text "null".
     */
    public final String getBookingUrl() {
        return ApiUrls.baseUrl() + this.bookingPath + "&standalone=true";
    }

    public final long getBookingId() {
        return this.bookingId;
    }

    public final String getNote() {
        return this.note;
    }

    public final long getPoiId() {
        return this.poiId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBookingPath() {
        return this.bookingPath;
    }

    public final BookingType getStatus() {
        return this.status;
    }

    /**
     * The Date reference is stored, not copied, so later changes to the caller's Date show up in
     * this booking.
     */
    public final void setStartDate(Date date) {
        this.startDate = date;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Stores the reference as given, like setStartDate.
     */
    public final void setEndDate(Date date) {
        this.endDate = date;
    }

    public final void setBookingId(long bookingId) {
        this.bookingId = bookingId;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setBookingPath(String bookingPath) {
        this.bookingPath = bookingPath;
    }

    /**
     * Status is held as a BookingType and may be null after the no-argument constructor.
     */
    public final void setStatus(BookingType bookingType) {
        this.status = bookingType;
    }

}
