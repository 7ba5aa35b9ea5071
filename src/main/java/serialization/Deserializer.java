package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Interface for deserializing objects of type [T] using a specific descriptor.
 *
 * @param <T> The type of object to be deserialized.
 */
public interface Deserializer<T> {

    /**
     * Deserializes an object of type [T] from the provided decoder.
     *
     * @param decoder The decoder used for deserialization.
     * @return The deserialized object.
     */
    T deserialize(final Decoder decoder);

    /**
     * Returns the descriptor for the current deserialization process.
     * This descriptor provides information about the structure of the data being deserialized.
     *
     * @return The SerialDescriptor for this deserialization process.
     */
     SerialDescriptor getDescriptor();
}
