package serialization;

/**
 * Serialization format that encodes values to strings and decodes them from strings.
 */

public interface StringFormat extends DataFormat {

    <T> String encodeToString(Serializer<? super T> serializer, T value) ;

    <T> T decodeFromString(Deserializer<T> deserializer, String encodeToString) ;



}
