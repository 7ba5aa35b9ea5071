/*
 * Holds the body of one poll request as a value object and converts it to and from
 * kotlinx.serialization formats under the keys set in $serializer's descriptor. Callers build it
 * with the public constructor, which stamps timestamp with the current time. $serializer.serialize
 * hands the object to write, which emits the 19 elements in index order. deserialize reads them
 * back either in order or by index, recording one bit per element in a seen mask, then hands the
 * mask to the marker constructor. That constructor rejects input lacking a required element and
 * sets absent optional ones to null. equals, hashCode and toString cover every field except
 * timestamp.
 */
package nz.co.zenteto.data_and_sync.sync.entity;

import app.userinput.model.Identifiable;

import app.userinput.serial.UserInputableSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import nz.co.zenteto.core.util.TimeUtils;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputComment;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputShoutOut;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PollRequest {
    /**
     * The single Companion, whose serializer() returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    private final long updateId;
    private final long pollVersion;
    private final long userId;
    private final int maximumIconId;
    private final long baseVersion;
    /**
     * Written under the key "active".
     */
    private final int appState;
    /**
     * Written under "country". It must be non-null and is always encoded.
     */
    private final List<String> supportedCountries;
    private final String sessionKey;
    private final Double latitude;
    private final Double longitude;
    private final int suggestionType;
    /**
     * Written under "deals" as an int.
     */
    private final int enableDeals;
    private final String language;
    /**
     * Nullable but not optional. "submission_id" must appear in input, even if its value is null,
     * and write always emits it.
     */
    private final Long maximumSubmissionId;
    /**
     * Written under "poi" with UserInputableSerializer. It is optional, and when null it is left
     * out unless the encoder writes defaults.
     */
    private final List<Identifiable> userInputPois;
    private final List<UserInputComment> userInputComments;
    /**
     * Event payloads are kept as raw JsonElement values and written unchanged.
     */
    private final List<JsonElement> userInputEvents;
    private final List<UserInputShoutOut> userInputShoutOuts;
    /**
     * Not final. Both constructors overwrite it with the current time, and equals, hashCode and
     * toString ignore it.
     */
    private long timestamp;

    /**
     * Used by deserialize. seen0 has bit n set when element n was read, and these bits decide
     * which parameters are kept.
     */
    public PollRequest(int seen0, long updateId, long pollVersion, long userId, int maximumIconId,
            long baseVersion, int appState, List supportedCountries, String sessionKey,
            Double latitude, Double longitude, int suggestionType, int enableDeals, String language,
            Long maximumSubmissionId, List userInputPois, List userInputComments,
            List userInputEvents, List userInputShoutOUts, long timestamp,
            SerializationConstructorMarker serializationConstructorMarker) {
        List<UserInputShoutOut> list;
        // 15615 is the sum of bits 0–7 and 10–13, the 12 elements the descriptor marks
        // non-optional. For example, input without "language" (bit 12, 4096) fails this test and
        // throws a missing-field exception built from the descriptor.
        if (15615 != (seen0 & 15615)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 15615, $serializer.INSTANCE.getDescriptor());
        }
        this.updateId = updateId;
        this.pollVersion = pollVersion;
        this.userId = userId;
        this.maximumIconId = maximumIconId;
        this.baseVersion = baseVersion;
        this.appState = appState;
        this.supportedCountries = supportedCountries;
        this.sessionKey = sessionKey;
        // Bit 256 is element 8. If "latitude" was absent, the field is null whatever the parameter
        // holds. "longitude" uses bit 512 the same way.
        if ((seen0 & 256) == 0) {
            this.latitude = null;
        } else {
            this.latitude = latitude;
        }
        if ((seen0 & 512) == 0) {
            this.longitude = null;
        } else {
            this.longitude = longitude;
        }
        this.suggestionType = suggestionType;
        this.enableDeals = enableDeals;
        this.language = language;
        this.maximumSubmissionId = maximumSubmissionId;
        // Bits 16384, 32768, 65536 and 131072 are elements 14 to 17. An absent user-input list
        // becomes null, never empty.
        if ((seen0 & 16384) == 0) {
            this.userInputPois = null;
        } else {
            this.userInputPois = userInputPois;
        }
        if ((32768 & seen0) == 0) {
            this.userInputComments = null;
        } else {
            this.userInputComments = userInputComments;
        }
        if ((65536 & seen0) == 0) {
            this.userInputEvents = null;
        } else {
            this.userInputEvents = userInputEvents;
        }
        if ((131072 & seen0) == 0) {
            this.userInputShoutOuts = null;
        } else {
            list = userInputShoutOUts;
            this.userInputShoutOuts = list;
        }
        // The decoded value is replaced at once on the next line, so a deserialized request always
        // carries the time it was decoded rather than the value in the input.
        this.timestamp = (seen0 & 262144) == 0 ? 0 : timestamp;
        this.timestamp = TimeUtils.nowMillis();
    }

    /**
     * Writes each element under the index that the descriptor assigns to it. The indices here,
     * childSerializers and deserialize must stay in the same order, or values land under the wrong
     * keys.
     */
    public static final void write(
            PollRequest pollRequest,
            CompositeEncoder compositeEncoder,
            SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(pollRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeLongElement(serialDescriptor, 0, pollRequest.updateId);
        compositeEncoder.encodeLongElement(serialDescriptor, 1, pollRequest.pollVersion);
        compositeEncoder.encodeLongElement(serialDescriptor, 2, pollRequest.userId);
        compositeEncoder.encodeIntElement(serialDescriptor, 3, pollRequest.maximumIconId);
        compositeEncoder.encodeLongElement(serialDescriptor, 4, pollRequest.baseVersion);
        compositeEncoder.encodeIntElement(serialDescriptor, 5, pollRequest.appState);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), pollRequest.supportedCountries);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, pollRequest.sessionKey);
        // Optional elements are written only when the encoder asks for default values or the value
        // is non-null. By default a null latitude is therefore left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || pollRequest.latitude != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, pollRequest.latitude);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || pollRequest.longitude != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, DoubleSerializer.INSTANCE, pollRequest.longitude);
        }
        compositeEncoder.encodeIntElement(serialDescriptor, 10, pollRequest.suggestionType);
        compositeEncoder.encodeIntElement(serialDescriptor, 11, pollRequest.enableDeals);
        compositeEncoder.encodeStringElement(serialDescriptor, 12, pollRequest.language);
        // Required element, so it is written even when null.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, pollRequest.maximumSubmissionId);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || pollRequest.userInputPois != null) {
            // The same serializer types as childSerializers and deserialize use at index 14.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, new ArrayListSerializer(new UserInputableSerializer()), pollRequest.userInputPois);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || pollRequest.userInputComments != null) {
            compositeEncoder.encodeNullableSerializableElement(
                    serialDescriptor,
                    15,
                    new ArrayListSerializer(UserInputComment.Companion.serializer()),
                    pollRequest.userInputComments
            );
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || pollRequest.userInputEvents != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, new ArrayListSerializer(JsonElementSerializer.INSTANCE), pollRequest.userInputEvents);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || pollRequest.userInputShoutOuts != null) {
            compositeEncoder.encodeNullableSerializableElement(
                    serialDescriptor,
                    17,
                    new ArrayListSerializer(UserInputShoutOut.Companion.serializer()),
                    pollRequest.userInputShoutOuts
            );
        }
        // Skipped only when timestamp is 0 and defaults are not requested. Both constructors set
        // the current time, so this normally writes it.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || pollRequest.timestamp != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 18, pollRequest.timestamp);
        }
    }

    /**
     * The constructor for callers. supportedCountries, sessionKey and language must be non-null,
     * and a null there throws before any field is set. The other references may be null, and a
     * null list is later left out of the output. timestamp is always the current time.
     */
    public PollRequest(long updateId, long pollVersion, long userId, int maximumIconId, long baseVersion, int appState, List<String> supportedCountries, String sessionKey, Double latitude, Double longitude, int suggestionType, int enableDeals, String language, Long maximumSubmissionId, List<? extends Identifiable> userInputPois, List<UserInputComment> userInputComments, List<? extends JsonElement> userInputEvents, List<UserInputShoutOut> userInputShoutOuts) {
        Intrinsics.checkNotNullParameter(supportedCountries, "supportedCountries");
        Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
        Intrinsics.checkNotNullParameter(language, "language");
        this.updateId = updateId;
        this.pollVersion = pollVersion;
        this.userId = userId;
        this.maximumIconId = maximumIconId;
        this.baseVersion = baseVersion;
        this.appState = appState;
        this.supportedCountries = supportedCountries;
        this.sessionKey = sessionKey;
        this.latitude = latitude;
        this.longitude = longitude;
        this.suggestionType = suggestionType;
        this.enableDeals = enableDeals;
        this.language = language;
        this.maximumSubmissionId = maximumSubmissionId;
        // The wildcard lists are narrowed with unchecked casts, and the caller's list objects are
        // stored as given.
        this.userInputPois = (List<Identifiable>) userInputPois;
        this.userInputComments = userInputComments;
        this.userInputEvents = (List<JsonElement>) userInputEvents;
        this.userInputShoutOuts = userInputShoutOuts;
        this.timestamp = TimeUtils.nowMillis();
    }

    /**
     * Turns PollRequest into encoder calls and back through one shared instance and one static
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<PollRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // 19 elements. The second argument of addElement marks an element optional, which
            // means missing input is allowed and it is left out of the output when it holds its
            // default.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.data_and_sync.sync.entity.PollRequest", INSTANCE, 19);
            pluginGeneratedSerialDescriptor.addElement("update_id", false);
            pluginGeneratedSerialDescriptor.addElement("poll_version", false);
            pluginGeneratedSerialDescriptor.addElement("user_id", false);
            pluginGeneratedSerialDescriptor.addElement("max_icon_id", false);
            pluginGeneratedSerialDescriptor.addElement("base_version", false);
            // Element 5, appState.
            pluginGeneratedSerialDescriptor.addElement("active", false);
            pluginGeneratedSerialDescriptor.addElement("country", false);
            pluginGeneratedSerialDescriptor.addElement("session_key", false);
            pluginGeneratedSerialDescriptor.addElement("latitude", true);
            pluginGeneratedSerialDescriptor.addElement("longitude", true);
            pluginGeneratedSerialDescriptor.addElement("suggestion", false);
            pluginGeneratedSerialDescriptor.addElement("deals", false);
            pluginGeneratedSerialDescriptor.addElement("language", false);
            // Element 13 is required even though its value may be null.
            pluginGeneratedSerialDescriptor.addElement("submission_id", false);
            pluginGeneratedSerialDescriptor.addElement("poi", true);
            pluginGeneratedSerialDescriptor.addElement("user_comment", true);
            pluginGeneratedSerialDescriptor.addElement("user_event", true);
            pluginGeneratedSerialDescriptor.addElement("shout_out", true);
            // Element 18 is optional, so older input without "timestamp" still decodes.
            pluginGeneratedSerialDescriptor.addElement("timestamp", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * One serializer per element in index order. The nullable ones (8, 9 and 13–17) accept
         * null values. Index 18 uses a plain long serializer.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(new UserInputableSerializer())), BuiltinSerializersKt.getNullable(new ArrayListSerializer(UserInputComment.Companion.serializer())), BuiltinSerializersKt.getNullable(new ArrayListSerializer(JsonElementSerializer.INSTANCE)), BuiltinSerializersKt.getNullable(new ArrayListSerializer(UserInputShoutOut.Companion.serializer())), LongSerializer.INSTANCE};
        }

        /**
         * PollRequest has no type parameters, so the default empty result applies.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Reads the elements into locals, then calls the marker constructor with a mask of which
         * ones were seen. That constructor enforces the required elements and nulls the absent
         * optional ones.
         */
        @Override
        public PollRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int seen;
            long updateId;
            long pollVersion;
            long userId;
            int maximumIconId;
            long baseVersion;
            int appState;
            Object supportedCountries;
            String sessionKey;
            Double latitude;
            Double longitude;
            int suggestionType;
            int enableDeals;
            String language;
            Long maximumSubmissionId;
            Object userInputPois;
            Object userInputComments;
            Object userInputEvents;
            Object userInputShoutOuts;
            long timestamp;
            // Sequential mode is used by formats that promise every element in index order. Each
            // element is read once, with no lookup.
            if (beginStructure.decodeSequentially()) {
                updateId = beginStructure.decodeLongElement(serialDescriptor, 0);
                pollVersion = beginStructure.decodeLongElement(serialDescriptor, 1);
                userId = beginStructure.decodeLongElement(serialDescriptor, 2);
                maximumIconId = beginStructure.decodeIntElement(serialDescriptor, 3);
                baseVersion = beginStructure.decodeLongElement(serialDescriptor, 4);
                appState = beginStructure.decodeIntElement(serialDescriptor, 5);
                supportedCountries = beginStructure.decodeSerializableElement(serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                sessionKey = beginStructure.decodeStringElement(serialDescriptor, 7);
                latitude = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, null);
                longitude = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, DoubleSerializer.INSTANCE, null);
                suggestionType = beginStructure.decodeIntElement(serialDescriptor, 10);
                enableDeals = beginStructure.decodeIntElement(serialDescriptor, 11);
                language = beginStructure.decodeStringElement(serialDescriptor, 12);
                maximumSubmissionId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, null);
                userInputPois = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, new ArrayListSerializer(new UserInputableSerializer()), null);
                userInputComments = beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, new ArrayListSerializer(UserInputComment.Companion.serializer()), null);
                userInputEvents = beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, new ArrayListSerializer(JsonElementSerializer.INSTANCE), null);
                userInputShoutOuts = beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, new ArrayListSerializer(UserInputShoutOut.Companion.serializer()), null);
                timestamp = beginStructure.decodeLongElement(serialDescriptor, 18);
                // 524287 is 2^19 − 1, all 19 bits, so every element counts as present and the
                // required-field check passes.
                seen = 524287;
            } else {
                // The default values stay in place for elements that never appear. The seen mask,
                // not these values, tells the constructor what was present.
                seen = 0;
                updateId = 0;
                pollVersion = 0;
                userId = 0;
                maximumIconId = 0;
                baseVersion = 0;
                appState = 0;
                supportedCountries = null;
                sessionKey = null;
                latitude = null;
                longitude = null;
                suggestionType = 0;
                enableDeals = 0;
                language = null;
                maximumSubmissionId = null;
                userInputPois = null;
                userInputComments = null;
                userInputEvents = null;
                userInputShoutOuts = null;
                timestamp = 0;
                boolean decoding = true;
                while (decoding) {
                    // The decoder returns the index of the next element found, in any order. -1
                    // means the structure has no more elements.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            updateId = beginStructure.decodeLongElement(serialDescriptor, 0);
                            // Each case sets bit 1 << index. For example, index 8 (latitude) sets
                            // 256, the bit the constructor tests.
                            seen |= 1;
                            break;
                        case 1:
                            pollVersion = beginStructure.decodeLongElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            userId = beginStructure.decodeLongElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            maximumIconId = beginStructure.decodeIntElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            baseVersion = beginStructure.decodeLongElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            appState = beginStructure.decodeIntElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            // The value decoded so far is passed as the previous value, so a
                            // repeated key lets the decoder update it.
                            supportedCountries = beginStructure.decodeSerializableElement(serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), supportedCountries);
                            seen |= 64;
                            break;
                        case 7:
                            sessionKey = beginStructure.decodeStringElement(serialDescriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            latitude = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, latitude);
                            seen |= 256;
                            break;
                        case 9:
                            longitude = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, DoubleSerializer.INSTANCE, longitude);
                            seen |= 512;
                            break;
                        case 10:
                            suggestionType = beginStructure.decodeIntElement(serialDescriptor, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            enableDeals = beginStructure.decodeIntElement(serialDescriptor, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            language = beginStructure.decodeStringElement(serialDescriptor, 12);
                            seen |= 4096;
                            break;
                        case 13:
                            maximumSubmissionId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, maximumSubmissionId);
                            seen |= 8192;
                            break;
                        case 14:
                            userInputPois = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, new ArrayListSerializer(new UserInputableSerializer()), userInputPois);
                            seen |= 16384;
                            break;
                        case 15:
                            userInputComments = beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, new ArrayListSerializer(UserInputComment.Companion.serializer()), userInputComments);
                            seen |= 32768;
                            break;
                        case 16:
                            userInputEvents = beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, new ArrayListSerializer(JsonElementSerializer.INSTANCE), userInputEvents);
                            seen |= 65536;
                            break;
                        case 17:
                            userInputShoutOuts = beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, new ArrayListSerializer(UserInputShoutOut.Companion.serializer()), userInputShoutOuts);
                            seen |= 131072;
                            break;
                        case 18:
                            timestamp = beginStructure.decodeLongElement(serialDescriptor, 18);
                            seen |= 262144;
                            break;
                        default:
                            // An index with no case here ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before the object is built, so the decoder can check that
            // nothing was left unread.
            beginStructure.endStructure(serialDescriptor);
            // The null marker only selects the mask-checking constructor. The raw List casts match
            // its untyped parameters.
            return new PollRequest(seen, updateId, pollVersion, userId, maximumIconId, baseVersion, appState, (List) supportedCountries, sessionKey, latitude, longitude, suggestionType, enableDeals, language, maximumSubmissionId, (List) userInputPois, (List) userInputComments, (List) userInputEvents, (List) userInputShoutOuts, timestamp, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, PollRequest pollRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pollRequest, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            PollRequest.write(pollRequest, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * Lists every field except timestamp. sessionKey appears in full.
     */
    @Override
    public String toString() {
        return "PollRequest(updateId=" + this.updateId + ", pollVersion=" + this.pollVersion
                + ", userId=" + this.userId + ", maximumIconId=" + this.maximumIconId
                + ", baseVersion=" + this.baseVersion + ", appState=" + this.appState
                + ", supportedCountries=" + this.supportedCountries + ", sessionKey="
                + this.sessionKey + ", latitude=" + this.latitude + ", longitude="
                + this.longitude + ", suggestionType=" + this.suggestionType + ", enableDeals="
                + this.enableDeals + ", language=" + this.language + ", maximumSubmissionId="
                + this.maximumSubmissionId + ", userInputPois=" + this.userInputPois
                + ", userInputComments=" + this.userInputComments + ", userInputEvents="
                + this.userInputEvents + ", userInputShoutOuts=" + this.userInputShoutOuts + ")";
    }

    /**
     * Entry point for the serializer. Only the static Companion field creates an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<PollRequest> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Takes an unused marker parameter so the static Companion field can be created with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PollRequest)) {
            return false;
        }
        PollRequest pollRequest = (PollRequest) object;
        if (this.updateId != pollRequest.updateId) {
            return false;
        }
        if (this.pollVersion != pollRequest.pollVersion) {
            return false;
        }
        if (this.userId != pollRequest.userId) {
            return false;
        }
        if (this.maximumIconId != pollRequest.maximumIconId) {
            return false;
        }
        if (this.baseVersion != pollRequest.baseVersion) {
            return false;
        }
        if (this.appState != pollRequest.appState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportedCountries, pollRequest.supportedCountries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionKey, pollRequest.sessionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, pollRequest.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, pollRequest.longitude)) {
            return false;
        }
        if (this.suggestionType != pollRequest.suggestionType) {
            return false;
        }
        if (this.enableDeals != pollRequest.enableDeals) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, pollRequest.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maximumSubmissionId, pollRequest.maximumSubmissionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInputPois, pollRequest.userInputPois)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInputComments, pollRequest.userInputComments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInputEvents, pollRequest.userInputEvents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInputShoutOuts, pollRequest.userInputShoutOuts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, matching what equals
        // compares. supportedCountries, sessionKey and language are hashed directly because both
        // constructors require them to be non-null.
        int hashCode = (((((((Long.hashCode(this.updateId) * 31 + Long.hashCode(
                this.pollVersion)) * 31 + Long.hashCode(this.userId)) * 31 + this.maximumIconId) * 31 + Long.hashCode(
                this.baseVersion)) * 31 + this.appState) * 31 + this.supportedCountries.hashCode()) * 31 + this.sessionKey.hashCode()) * 31;
        Double d = this.latitude;
        int i = 0;
        // A null nullable field adds 0. That keeps the hash consistent with equals, where two
        // nulls count as equal.
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.longitude;
        if (d2 != null) {
            i = d2.hashCode();
        }
        int hashCode3 = ((((hashCode2 + i) * 31 + this.suggestionType) * 31 + this.enableDeals) * 31 + this.language.hashCode()) * 31;
        Long l = this.maximumSubmissionId;
        int hashCode4 = (hashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        List<Identifiable> pois = this.userInputPois;
        int hashCode5 = (hashCode4 + (pois == null ? 0 : pois.hashCode())) * 31;
        List<UserInputComment> list = this.userInputComments;
        int hashCode6 = (hashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        List<JsonElement> events = this.userInputEvents;
        int hashCode7 = (hashCode6 + (events == null ? 0 : events.hashCode())) * 31;
        List<UserInputShoutOut> list2 = this.userInputShoutOuts;
        // timestamp is left out of the hash, as it is in equals.
        return hashCode7 + (list2 == null ? 0 : list2.hashCode());
    }
}
