package serialization;

import kotlinx.serialization.SerialFormat;

/**
 * Serialization format that encodes values to strings and decodes them from strings.
 */

public interface StringFormat extends SerialFormat {

    <T> String encodeToString(Serializer<? super T> serializer, T value) ;

    <T> T decodeFromString(Deserializer<T> deserializer, String encodeToString) ;



}
