/*
 * Deserializes a JSON value into a list of accommodation bookings whether the payload holds one
 * booking object or an array of them, by turning a lone element into a one-item array before the
 * built-in list serializer decodes it.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking;

/**
 * Accepts either a single accommodation booking or an array of them.
 */
public final class AccommodationBookingListSerializer extends JsonTransformingSerializer<List<? extends AccommodationBooking>> {

    /**
     * Single shared instance; the constructor is private, so this field is the only way to get
     * one.
     */
    public static final AccommodationBookingListSerializer instance = new AccommodationBookingListSerializer();

    private AccommodationBookingListSerializer() {
        // Element decoding is delegated to a list serializer built from the booking companion's
        // serializer.
        super((KSerializer) BuiltinSerializersKt.ListSerializer(AccommodationBooking.Companion.serializer()));
    }

    // Wraps a lone element into a single-item array.
    @Override
    protected JsonElement transformDeserialize(JsonElement element) {
        // Arrays, empty ones included, pass through untouched; only deserialization is rewritten,
        // so encoding still writes an array.
        if (element instanceof JsonArray) {
            return element;
        }
        return new JsonArray(CollectionsKt.listOf(element));
    }

}
