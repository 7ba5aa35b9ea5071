/*
 * Holds a user id, a session key and an optional device token, and serializes them with
 * kotlinx.serialization under the names user_id, session_key and notification_address.
 * RegistrationSerializer.serialize opens a structure and hands off to the static write method.
 * deserialize reads the elements into locals and records which ones arrived in a bit mask. It
 * passes that mask to the synthetic constructor, which rejects input missing either required
 * field. Companion.serializer returns the single serializer instance, and equality and hashing
 * cover all three fields.
 */
package nz.co.zenteto.app_component.registration.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registration model; it consists of a user_id, a session_key that identifies the
 * user and the notification address (device token) used for notifications.
 */
@Serializable
public final class Registration {

    /**
     * Exposes serializer(), so callers can obtain RegistrationSerializer.INSTANCE as a
     * KSerializer<Registration>.
     */
    public static final Companion Companion = new Companion(null);

    private final long userId;
    private final String sessionKey;

    /**
     * Element 2, which is optional; it stays null when the decoded input did not contain it.
     */
    private String deviceToken;

    /**
     * Used by the serializer. In seenFields, bit 0 marks user_id, bit 1 marks session_key and bit
     * 2 marks notification_address. The last parameter only gives this constructor a distinct
     * signature and is passed as null.
     */
    public Registration(int seenFields, long userId, String sessionKey, String deviceToken, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0 and 1 mark the required fields user_id and session_key
        if (3 != (seenFields & 3)) {
            // Example: seenFields 5 (user_id and notification_address present) gives 5 & 3 = 1, so
            // decoding fails with a missing-field exception that reports the expected mask 3 and
            // this descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RegistrationSerializer.INSTANCE.getDescriptor());
        }
        this.userId = userId;
        this.sessionKey = sessionKey;
        // When bit 2 is clear the token was absent, so the field takes its default of null
        // whatever the argument holds.
        if ((seenFields & 4) == 0) {
            this.deviceToken = null;
        } else {
            this.deviceToken = deviceToken;
        }
    }

    /**
     * Writes the elements in descriptor order 0, 1, 2. The caller must already have begun the
     * structure and must end it afterwards, as serialize does. The session key goes through a
     * nullable String serializer, so a null key is encoded as an explicit null.
     */
    public static final void write(Registration registration, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(registration, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeLongElement(serialDescriptor, 0, registration.userId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, registration.sessionKey);
        // The optional device token is written when set or when defaults are encoded
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || registration.deviceToken != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, registration.deviceToken);
        }
    }

    public final String getSessionKey() {
        return this.sessionKey;
    }

    public final long getUserId() {
        return this.userId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Registration(userId=");
        sb.append(this.userId);
        sb.append(", sessionKey=");
        sb.append(this.sessionKey);
        sb.append(", deviceToken=");
        sb.append((Object) this.deviceToken);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {

        private Companion() {
        }

        public final KSerializer<Registration> serializer() {
            return RegistrationSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Singleton serializer. Its descriptor is built once in the static block and returned by
     * getDescriptor.
     */
    public static final class RegistrationSerializer implements GeneratedSerializer<Registration> {

        public static final RegistrationSerializer INSTANCE = new RegistrationSerializer();
        public static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the indices 0, 1 and 2 that write, deserialize
            // and the constructor's bit mask use. The second argument marks notification_address
            // as optional and the other two as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.app_component.registration.model.Registration", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("user_id", false);
            pluginGeneratedSerialDescriptor.addElement("session_key", false);
            pluginGeneratedSerialDescriptor.addElement("notification_address", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private RegistrationSerializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in index order; both string elements accept null.
            return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Registration deserialize(Decoder decoder) {
            Object sessionKey;
            long userId;
            int seenFields;
            Object deviceToken;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object decodedSessionKey = null;
            // In sequential mode the format delivers every element in order, so the three are read
            // directly and the mask is 7, meaning all three are present.
            if (compositeDecoder.decodeSequentially()) {
                long sequentialUserId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                Object sequentialSessionKey = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
                deviceToken = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                sessionKey = sequentialSessionKey;
                seenFields = 7;
                userId = sequentialUserId;
            } else {
                Object decodedDeviceToken = null;
                int decodedFields = 0;
                long decodedUserId = 0;
                boolean reading = true;
                while (reading) {
                    // Otherwise elements arrive in any order. An index of -1
                    // (CompositeDecoder.DECODE_DONE) ends the loop, and each recognised index ORs
                    // its bit into the mask. Example: input with only session_key then user_id
                    // ends with mask 3 and a null token.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedUserId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        decodedFields |= 1;
                    } else if (index == 1) {
                        decodedSessionKey = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, decodedSessionKey);
                        decodedFields |= 2;
                    } else {
                        if (index != 2) {
                            // Any index outside 0..2 fails the whole decode.
                            throw new UnknownFieldException(index);
                        }
                        decodedDeviceToken = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, decodedDeviceToken);
                        decodedFields |= 4;
                    }
                }
                sessionKey = decodedSessionKey;
                userId = decodedUserId;
                seenFields = decodedFields;
                deviceToken = decodedDeviceToken;
            }
            // The structure is closed before construction, so a missing-field exception is raised
            // only after the input has been consumed.
            compositeDecoder.endStructure(serialDescriptor);
            return new Registration(seenFields, userId, (String) sessionKey, (String) deviceToken, null);
        }

        @Override
        public void serialize(Encoder encoder, Registration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Registration.write(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public int hashCode() {
        // Combines the three field hashes with multiplier 31 and counts a null string as 0. This
        // matches equals, which compares the same three fields.
        int userIdHash = Long.hashCode(this.userId) * 31;
        String sessionKey = this.sessionKey;
        int partialHash = (userIdHash + (sessionKey == null ? 0 : sessionKey.hashCode())) * 31;
        String deviceToken = this.deviceToken;
        return partialHash + (deviceToken != null ? deviceToken.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Registration)) {
            return false;
        }
        Registration registration = (Registration) obj;
        return this.userId == registration.userId && Intrinsics.areEqual(this.sessionKey, registration.sessionKey) && Intrinsics.areEqual(this.deviceToken, registration.deviceToken);
    }
}
