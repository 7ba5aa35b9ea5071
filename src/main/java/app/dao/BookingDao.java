/*
 * Stores bookings in the "booking" table of the user-data database and maps rows to Booking
 * objects and back. Reads build a QueryBuilder over the fixed column list and hand the cursor to
 * DAOResultFactory, with this class as the row mapper. Writes go through toContentValues and
 * replace.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

import app.booking.model.Booking;

import nz.co.zenteto.app_component.profile.booking.model.BookingType;

import app.database.UserDataDatabaseHelper;


public class BookingDao extends BaseDao implements RowMapper<Booking> {

    /**
     * Column names shared by both queries. mapRow and toContentValues must pair each column with
     * the same Booking property, or a saved booking reads back with its fields swapped.
     */
    private String[] columns = new String[]{
            "poi_id",
            "order_id",
            "accomodation_type_id",
            "total_price",
            "receipt_url",
            "room_type",
            "arrival_date",
            "depature_date",
            "type",
            "photo_url"
    };

    public BookingDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
    }

    public Booking findByOrderId(long bookingId) {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from("booking")
                .columns(columns)
                .where("order_id=?")
                .args(String.valueOf(bookingId));

        // Filters on order_id, which toContentValues fills from getBookingId(), and takes the
        // first matching row.
        return (Booking) new DAOResultFactory<>(query(queryBuilder), this).first();
    }

    public List<Booking> findAll() {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from("booking")
                .columns(columns);

        return new DAOResultFactory<>(query(queryBuilder), this).toArray();
    }

    @Override
    public Booking mapRow(Cursor c) {
        Booking booking = new Booking();
        booking.setPoiId(getLong(c, "poi_id"));
        booking.setBookingId(getLong(c, "order_id"));
        booking.setReference(getString(c, "accomodation_type_id"));
        booking.setTitle(getString(c, "total_price"));
        booking.setBookingPath(getString(c, "receipt_url"));
        booking.setCustomerName(getString(c, "room_type"));
        booking.setStartDate(getDate(c, "arrival_date"));
        booking.setEndDate(getDate(c, "depature_date"));
        // Status is stored as the enum constant's name, so valueOf throws if the stored text
        // matches no BookingType constant, for example after a constant is renamed.
        booking.setStatus(BookingType.valueOf(getString(c, "type")));
        booking.setNote(getString(c, "photo_url"));
        return booking;
    }

    public void insert(Booking booking) {
        ContentValues cv = toContentValues(booking);
        replace("booking", cv);
    }

    public ContentValues toContentValues(Booking booking) {
        ContentValues cv = new ContentValues();
        cv.put("poi_id", booking.getPoiId());
        cv.put("order_id", booking.getBookingId());
        cv.put("accomodation_type_id", booking.getReference());
        cv.put("total_price", booking.getTitle());
        cv.put("receipt_url", booking.getBookingPath());
        cv.put("room_type", booking.getCustomerName());
        cv.put("arrival_date", toDbDate(booking.getStartDate()));
        cv.put("depature_date", toDbDate(booking.getEndDate()));
        // Must stay the inverse of valueOf in mapRow; a null status throws here before anything is
        // written.
        cv.put("type", booking.getStatus().name());
        cv.put("photo_url", booking.getNote());
        return cv;
    }

}
