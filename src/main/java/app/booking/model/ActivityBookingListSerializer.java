/*
 * Deserializes a JSON value into a list of activity bookings, accepting either a single booking
 * object or an array, by wrapping a lone element in a one-item array before the built-in list
 * serializer runs.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking;

/**
 * Accepts either a single activity booking or an array of them.
 */
public final class ActivityBookingListSerializer extends JsonTransformingSerializer<List<? extends ActivityBooking>> {

    /**
     * Only instance, since the constructor is private.
     */
    public static final ActivityBookingListSerializer instance = new ActivityBookingListSerializer();

    private ActivityBookingListSerializer() {
        // Each element is decoded by the activity booking companion's serializer inside a list
        // serializer.
        super((KSerializer) BuiltinSerializersKt.ListSerializer(ActivityBooking.Companion.serializer()));
    }

    // Wraps a lone element into a single-item array.
    @Override
    protected JsonElement transformDeserialize(JsonElement element) {
        // An array, even an empty one, is returned as is; e.g. {…} becomes [{…}] and yields a
        // one-element list.
        if (element instanceof JsonArray) {
            return element;
        }
        return new JsonArray(CollectionsKt.listOf(element));
    }

}
