package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Interface for serializing objects of type [T] using a specific descriptor.
 *
 * @param <T> The type of object to be serialized.
 */
public interface Serializer<T> {

    /**
     * Serializes an object of type [T] to the provided encoder.
     *
     * @param encoder The encoder used for serialization.
     * @param t The object to be serialized.
     */
    void serialize(final Encoder encoder, final T t);

    /**
     * Returns the descriptor for the current serialization process.
     * This descriptor provides information about the structure of the data being serialized.
     *
     * @return The SerialDescriptor for this serialization process.
     */
    SerialDescriptor getDescriptor();
}
