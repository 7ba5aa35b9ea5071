/*
 * Lets Retrofit send and receive String, primitive and boxed-primitive bodies as plain text.
 * Retrofit asks the factory for a converter for each declared type. Requests of any listed type
 * share one converter that writes String.valueOf, while responses map each type to its own parsing
 * singleton. Any other type gets null, so Retrofit moves on to the next registered factory.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ScalarConverterFactory extends Converter.Factory {
    private ScalarConverterFactory() {
    }

    /**
     * Each call makes a new instance, but the factory keeps no state, so instances are
     * interchangeable.
     */
    public static ScalarConverterFactory create() {
        return new ScalarConverterFactory();
    }

    @Override
    public
    @Nullable
    Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are compared by identity against Class objects, so a parameterized or wildcard
        // type never matches. Both int.class and Integer.class are listed because a declared
        // parameter can be either.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return StringRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public
    @Nullable
    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each primitive and its boxed class map to the same converter. A body that fails to parse
        // fails inside that converter when a response arrives, not here when the converter is
        // looked up.
        if (type == String.class) {
            return StringResponseConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseConverter.INSTANCE;
        }
        return null;
    }
}
