/*
 * Holds one point of interest (a place with coordinates, contact details, opening hours, texts in
 * four languages and display switches) and moves it in and out of kotlinx serialization and
 * Android parcels. Decoding runs through PointOfInterestSerializer, which records which elements
 * it saw in two bit masks and hands them to the serialization constructor so missing elements get
 * their defaults; writeSelf writes back only non-default values. Most text getters and both
 * coordinate getters pass the stored value through a KeyedTextCodec keyed by the id, and return a
 * settable fallback when the stored value is null (or the coordinate is 0.0). The fallbacks,
 * cachedValue and flag are mutable and are not written by writeSelf or writeToParcel. Two
 * instances are equal when their ids match, whatever their other fields hold.
 */
package nz.co.zenteto.data_and_sync.entity.poi;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.favourites.ImportActionSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.localization.LocalizedPoi;

import language.Language;

import app.serialization.BoolIntSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.KeyedTextCodec;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nz.co.zenteto.data_and_sync.entity.ImportAction;

/**
 * Immutable apart from the fallback, cachedValue and flag fields; every serialized element is
 * optional, so an empty input still yields an instance with "unknown" as name and NEW as import
 * action.
 */
@Serializable
public final class PointOfInterest implements Parcelable {
    /**
     * Singleton whose serializer() returns PointOfInterestSerializer.INSTANCE, the entry point for
     * kotlinx formats.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static initialiser; Android looks this field up by name to rebuild instances
     * from a Parcel.
     */
    public static final Creator<PointOfInterest> CREATOR;
    /**
     * Sole basis of equals and hashCode, and the key the codec is built from, so two records with
     * the same id decode their text the same way.
     */
    private final long id;
    private final int iconId;
    /**
     * Raw stored value; 0.0 is treated as "absent" by longitudeText, which then returns
     * longitudeFallback instead of running the codec.
     */
    private final double longitude;
    private final double latitude;
    private final double priority;
    /**
     * Never null after construction: the primary constructor checks it, and the serializer and
     * default paths substitute "unknown".
     */
    private final String name;
    /**
     * Held in the codec's stored form; address() runs it through codec.decodeText, and toString
     * and writeToParcel emit it untouched. The other nullable text fields with a matching Fallback
     * field follow the same pattern.
     */
    private final String address;
    private final String hours;
    private final String fees;
    private final String detailsEn;
    private final String detailsDe;
    private final String detailsFr;
    private final String detailsZh;
    private final String directions;
    private final String comment;
    private final String website;
    private final String image;
    private final int rating;
    /**
     * Compared against the current minute of the day in isOpenNow; together with ends, a pair of
     * zeros is what isAlwaysOpen reports as always open.
     */
    private final int begins;
    private final int ends;
    private final boolean showBookingLink;
    /**
     * Not an element of the serial descriptor, so it is 0 on every decoded instance and only
     * survives through the primary constructor and Parcel.
     */
    private final int categoryIcon;
    /**
     * Defaults to ImportAction.NEW in both the serialization and the default-argument constructor;
     * writeSelf skips it when it is NEW unless the encoder asks for defaults.
     */
    private final ImportAction importAction;
    private final String phoneNumber;
    private final String emailAddress;
    private final String mobileNumber;
    private final int majorCategoryId;
    private final boolean showContactDetails;
    private final int countryId;
    private final boolean showSocialMediaLinks;
    private final String twitterUrl;
    private final String instagramUrl;
    private final String facebookUrl;
    /**
     * Boxed so that absence (null) differs from 0; the parcel form writes a presence int before
     * the value.
     */
    private final Integer nzmcaDirectoryId;
    private final boolean showTripAdvisorReviews;
    private final boolean showProfileVideo;
    private final String profileVideoUrl;
    private final boolean isFeatured;
    private final boolean isRecommended;
    private final String maximumStay;
    private final String promoText;
    /**
     * Only its two lowest bits are tested by hasMobileBooking.
     */
    private final int mobileBookingType;
    private final String locality;
    /**
     * May be null; the parcel form writes a presence int, then the size, then each element.
     */
    private final List<Integer> categoryOthersIds;
    /**
     * Rebuilt from the id in every constructor and never serialized or parcelled, so a restored
     * copy gets a fresh codec with the same key.
     */
    private final KeyedTextCodec codec;
    /**
     * Returned by longitudeText when longitude is exactly 0.0; the value is returned as is,
     * without passing through the codec.
     */
    private String longitudeFallback;
    private String latitudeFallback;
    /**
     * These fallbacks start null, are filled only through their setters, and are returned by the
     * matching getter only while the stored field is null.
     */
    private String phoneNumberFallback;
    private String emailAddressFallback;
    private String mobileNumberFallback;
    private String addressFallback;
    private String hoursFallback;
    private String feesFallback;
    private String detailsEnFallback;
    private String detailsDeFallback;
    private String detailsFrFallback;
    private String detailsZhFallback;
    private String commentFallback;
    private String directionsFallback;
    private String websiteFallback;
    private String imageFallback;
    private String profileVideoUrlFallback;
    private String instagramUrlFallback;
    private String twitterUrlFallback;
    private String facebookUrlFallback;
    /**
     * Free slot set and read through setCachedValue and cachedValue; nothing in this class derives
     * it or clears it.
     */
    private String cachedValue;
    /**
     * Plain mutable switch with no meaning inside this class beyond its getter and setter; starts
     * false.
     */
    private boolean flag;

    static {
        // Rebuilds an instance by reading the parcel in exactly the order writeToParcel writes it;
        // any field added to one side must be added at the same position on the other.
        class PointOfInterestCreator implements Creator<PointOfInterest> {
            @Override
            public final PointOfInterest createFromParcel(Parcel parcel) {
                // Throws NullPointerException at once for a null parcel instead of failing on the
                // first read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // id, iconId, then longitude, latitude, priority as doubles, then name followed by
                // the eleven nullable text fields from address to image.
                long readLong = parcel.readLong();
                int readInt = parcel.readInt();
                double readDouble = parcel.readDouble();
                double readDouble2 = parcel.readDouble();
                double readDouble3 = parcel.readDouble();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                // Booleans travel as ints; any non-zero value reads back as true.
                boolean z = parcel.readInt() != 0;
                int readInt5 = parcel.readInt();
                // The enum travels by its constant name; a name that matches no constant makes
                // valueOf throw IllegalArgumentException.
                ImportAction valueOf = ImportAction.valueOf(parcel.readString());
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                int readInt6 = parcel.readInt();
                boolean z2 = parcel.readInt() != 0;
                int readInt7 = parcel.readInt();
                boolean z3 = parcel.readInt() != 0;
                String readString16 = parcel.readString();
                String readString17 = parcel.readString();
                String readString18 = parcel.readString();
                // Presence int first: 0 means null and no value follows, otherwise the next int is
                // the id.
                Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                String readString19 = parcel.readString();
                boolean z6 = parcel.readInt() != 0;
                boolean z7 = parcel.readInt() != 0;
                String readString20 = parcel.readString();
                String readString21 = parcel.readString();
                int readInt8 = parcel.readInt();
                String readString22 = parcel.readString();
                // Stays null when the presence int is 0; otherwise a size int is read and that
                // many ints follow, so size 0 yields an empty list, not null.
                ArrayList arrayList = null;
                if (parcel.readInt() != 0) {
                    int readInt9 = parcel.readInt();
                    arrayList = new ArrayList(readInt9);
                    // Uses != rather than <, so it relies on the size written by writeToParcel
                    // being non-negative.
                    for (int i = 0; i != readInt9; i++) {
                        arrayList.add(Integer.valueOf(parcel.readInt()));
                    }
                }
                // Goes through the primary constructor, so the codec is rebuilt from the id and
                // all fallbacks, cachedValue and flag come back at their defaults.
                return new PointOfInterest(readLong, readInt, readDouble, readDouble2, readDouble3, readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readInt2, readInt3, readInt4, z, readInt5, valueOf, readString13, readString14, readString15, readInt6, z2, readInt7, z3, readString16, readString17, readString18, valueOf2, z4, z5, readString19, z6, z7, readString20, readString21, readInt8, readString22, arrayList);
            }

            @Override
            public final PointOfInterest[] newArray(int i) {
                // Lets Android allocate typed arrays of this class; elements start null.
                return new PointOfInterest[i];
            }
        }

        // The local class is instantiated once here and shared by every unparcel call.
        CREATOR = new PointOfInterestCreator();
    }

    /**
     * Used only by the serializer's deserialize: i holds the seen-bits for elements 0 to 31 and i2
     * for elements 32 to 42; each clear bit makes its field take the default instead of the passed
     * value.
     */
    public PointOfInterest(int i, int i2, long j, int i3, double d, double d2, double d3, String str, String str2, String str3,
            String str4, String str5, String str6,
            String str7, String str8, String str9, String str10, String str11, String str12, int i4, int i5, int i6,
            boolean z, ImportAction importAction, String str13,
            String str14, String str15, int i7, boolean z2, int i8, boolean z3, String str16, String str17,
            String str18, Integer num, boolean z4, boolean z5, String str19, boolean z6, boolean z7,
            String str20, String str21, int i9, String str22,
            List list, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element is declared optional, so the required mask is 0 and both ANDs are always
        // 0; the missing-field exception cannot fire from this check.
        if ((((i & 0) != 0 ? 1 : 0) | ((i2 & 0) != 0 ? 1 : 0)) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[] { i, i2 }, new int[] { 0, 0 },
                    PointOfInterestSerializer.INSTANCE.getDescriptor());
        }
        // Element 0; e.g. an input with only "_id" and "name" gives i = 0x21, so id and name take
        // the passed values and every other field its default.
        this.id = (i & 1) == 0 ? 0L : j;
        if ((i & 2) == 0) {
            this.iconId = 0;
        } else {
            this.iconId = i3;
        }
        if ((i & 4) == 0) {
            this.longitude = 0.0;
        } else {
            this.longitude = d;
        }
        if ((i & 8) == 0) {
            this.latitude = 0.0;
        } else {
            this.latitude = d2;
        }
        if ((i & 0x10) == 0) {
            this.priority = 0.0;
        } else {
            this.priority = d3;
        }
        // The default here must match the one writeSelf compares against, or a round trip would
        // change the value.
        this.name = (i & 0x20) == 0 ? "unknown" : str;
        if ((i & 0x40) == 0) {
            this.address = null;
        } else {
            this.address = str2;
        }
        if ((i & 0x80) == 0) {
            this.hours = null;
        } else {
            this.hours = str3;
        }
        if ((i & 0x100) == 0) {
            this.fees = null;
        } else {
            this.fees = str4;
        }
        if ((i & 0x200) == 0) {
            this.detailsEn = null;
        } else {
            this.detailsEn = str5;
        }
        if ((i & 0x400) == 0) {
            this.detailsDe = null;
        } else {
            this.detailsDe = str6;
        }
        if ((i & 0x800) == 0) {
            this.detailsFr = null;
        } else {
            this.detailsFr = str7;
        }
        if ((i & 0x1000) == 0) {
            this.detailsZh = null;
        } else {
            this.detailsZh = str8;
        }
        if ((i & 0x2000) == 0) {
            this.directions = null;
        } else {
            this.directions = str9;
        }
        if ((i & 0x4000) == 0) {
            this.comment = null;
        } else {
            this.comment = str10;
        }
        if ((i & 0x8000) == 0) {
            this.website = null;
        } else {
            this.website = str11;
        }
        if ((i & 0x10000) == 0) {
            this.image = null;
        } else {
            this.image = str12;
        }
        if ((i & 0x20000) == 0) {
            this.rating = 0;
        } else {
            this.rating = i4;
        }
        if ((i & 0x40000) == 0) {
            this.begins = 0;
        } else {
            this.begins = i5;
        }
        if ((i & 0x80000) == 0) {
            this.ends = 0;
        } else {
            this.ends = i6;
        }
        if ((i & 0x100000) == 0) {
            this.showBookingLink = false;
        } else {
            this.showBookingLink = z;
        }
        // No element feeds this field, so it is fixed to 0 whatever the input holds.
        this.categoryIcon = 0;
        // Bit 21 is the "action" element; when it is absent the field becomes NEW rather than
        // null, which the getter and writeToParcel rely on.
        if ((i & 0x200000) == 0) {
            this.importAction = ImportAction.NEW;
        } else {
            this.importAction = importAction;
        }
        if ((i & 0x400000) == 0) {
            this.phoneNumber = null;
        } else {
            this.phoneNumber = str13;
        }
        if ((i & 0x800000) == 0) {
            this.emailAddress = null;
        } else {
            this.emailAddress = str14;
        }
        if ((i & 0x1000000) == 0) {
            this.mobileNumber = null;
        } else {
            this.mobileNumber = str15;
        }
        if ((i & 0x2000000) == 0) {
            this.majorCategoryId = 0;
        } else {
            this.majorCategoryId = i7;
        }
        if ((i & 0x4000000) == 0) {
            this.showContactDetails = false;
        } else {
            this.showContactDetails = z2;
        }
        if ((i & 0x8000000) == 0) {
            this.countryId = 0;
        } else {
            this.countryId = i8;
        }
        if ((i & 0x10000000) == 0) {
            this.showSocialMediaLinks = false;
        } else {
            this.showSocialMediaLinks = z3;
        }
        if ((i & 0x20000000) == 0) {
            this.twitterUrl = null;
        } else {
            this.twitterUrl = str16;
        }
        if ((i & 0x40000000) == 0) {
            this.instagramUrl = null;
        } else {
            this.instagramUrl = str17;
        }
        // Integer.MIN_VALUE is bit 31 alone, the seen-bit of element 31, facebookUrl.
        if ((i & Integer.MIN_VALUE) == 0) {
            this.facebookUrl = null;
        } else {
            this.facebookUrl = str18;
        }
        // Second mask starts again at bit 0 for element 32; e.g. i2 = 0x400 means only
        // categoryOthersIds was present.
        if ((i2 & 1) == 0) {
            this.nzmcaDirectoryId = null;
        } else {
            this.nzmcaDirectoryId = num;
        }
        if ((i2 & 2) == 0) {
            this.showTripAdvisorReviews = false;
        } else {
            this.showTripAdvisorReviews = z4;
        }
        if ((i2 & 4) == 0) {
            this.showProfileVideo = false;
        } else {
            this.showProfileVideo = z5;
        }
        if ((i2 & 8) == 0) {
            this.profileVideoUrl = null;
        } else {
            this.profileVideoUrl = str19;
        }
        if ((i2 & 0x10) == 0) {
            this.isFeatured = false;
        } else {
            this.isFeatured = z6;
        }
        if ((i2 & 0x20) == 0) {
            this.isRecommended = false;
        } else {
            this.isRecommended = z7;
        }
        if ((i2 & 0x40) == 0) {
            this.maximumStay = null;
        } else {
            this.maximumStay = str20;
        }
        if ((i2 & 0x80) == 0) {
            this.promoText = null;
        } else {
            this.promoText = str21;
        }
        if ((i2 & 0x100) == 0) {
            this.mobileBookingType = 0;
        } else {
            this.mobileBookingType = i9;
        }
        if ((i2 & 0x200) == 0) {
            this.locality = null;
        } else {
            this.locality = str22;
        }
        if ((i2 & 0x400) == 0) {
            this.categoryOthersIds = null;
        } else {
            this.categoryOthersIds = list;
        }
        // Must follow the id assignment above; the codec is keyed by the final id value.
        this.codec = new KeyedTextCodec(this.id);
        // Decoded instances always start with every fallback empty; callers that need fallbacks
        // must set them after decoding.
        this.longitudeFallback = null;
        this.latitudeFallback = null;
        this.phoneNumberFallback = null;
        this.emailAddressFallback = null;
        this.mobileNumberFallback = null;
        this.addressFallback = null;
        this.hoursFallback = null;
        this.feesFallback = null;
        this.detailsEnFallback = null;
        this.detailsDeFallback = null;
        this.detailsFrFallback = null;
        this.detailsZhFallback = null;
        this.commentFallback = null;
        this.directionsFallback = null;
        this.websiteFallback = null;
        this.imageFallback = null;
        this.profileVideoUrlFallback = null;
        this.instagramUrlFallback = null;
        this.twitterUrlFallback = null;
        this.facebookUrlFallback = null;
        // Runtime-only state is reset so a decoded instance never carries cachedValue or flag from
        // any source.
        this.cachedValue = null;
        this.flag = false;
    }

    /**
     * Writes each element only when the encoder asks for defaults or the value differs from the
     * default the serialization constructor would supply, so omitting an element and decoding it
     * back gives the same field value.
     */
    public static final void writeSelf(PointOfInterest pointOfInterest, CompositeEncoder compositeEncoder,
        SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(pointOfInterest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Element indices here must match the order of addElement calls in the descriptor and of
        // childSerializers; a shifted index would write a value under the wrong name.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || pointOfInterest.id != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 0, pointOfInterest.id);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || pointOfInterest.iconId != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 1, pointOfInterest.iconId);
        }
        // The comparison boxes both sides and uses Double.equals, so -0.0 counts as different from
        // 0.0 and is written, while NaN equals NaN.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)
            || !Intrinsics.areEqual(Double.valueOf(pointOfInterest.longitude), Double.valueOf(0.0))) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, pointOfInterest.longitude);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)
            || !Intrinsics.areEqual(Double.valueOf(pointOfInterest.latitude), Double.valueOf(0.0))) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 3, pointOfInterest.latitude);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4)
            || !Intrinsics.areEqual(Double.valueOf(pointOfInterest.priority), Double.valueOf(0.0))) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 4, pointOfInterest.priority);
        }
        // "unknown" is the default; a name of exactly "unknown" is omitted and decodes back to
        // "unknown".
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5)
            || !Intrinsics.areEqual(pointOfInterest.name, "unknown")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, pointOfInterest.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || pointOfInterest.address != null) {
            // Stored-form text is written as held in the field, not through address(), so the
            // codec and fallbacks play no part in serialization.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE,
                pointOfInterest.address);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || pointOfInterest.hours != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE,
                pointOfInterest.hours);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || pointOfInterest.fees != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE,
                pointOfInterest.fees);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || pointOfInterest.detailsEn != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE,
                pointOfInterest.detailsEn);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || pointOfInterest.detailsDe != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE,
                pointOfInterest.detailsDe);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || pointOfInterest.detailsFr != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE,
                pointOfInterest.detailsFr);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || pointOfInterest.detailsZh != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE,
                pointOfInterest.detailsZh);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || pointOfInterest.directions != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE,
                pointOfInterest.directions);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || pointOfInterest.comment != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE,
                pointOfInterest.comment);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || pointOfInterest.website != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE,
                pointOfInterest.website);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || pointOfInterest.image != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE,
                pointOfInterest.image);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || pointOfInterest.rating != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 17, pointOfInterest.rating);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || pointOfInterest.begins != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 18, pointOfInterest.begins);
        }
        int i = pointOfInterest.ends;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || i != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 19, i);
        }
        // Booleans go through BoolIntSerializer rather than the built-in boolean serializer,
        // matching what deserialize and childSerializers use for the same indices.
        boolean z = pointOfInterest.showBookingLink;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || z) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 20, BoolIntSerializer.inst, Boolean.valueOf(z));
        }
        // Skipped when NEW; a decoder that does not see element 21 restores NEW through the
        // serialization constructor.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 21) || pointOfInterest.importAction != ImportAction.NEW) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 21, ImportActionSerializer.INSTANCE,
                pointOfInterest.importAction);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 22) || pointOfInterest.phoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 22, StringSerializer.INSTANCE,
                pointOfInterest.phoneNumber);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 23) || pointOfInterest.emailAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 23, StringSerializer.INSTANCE,
                pointOfInterest.emailAddress);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 24) || pointOfInterest.mobileNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 24, StringSerializer.INSTANCE,
                pointOfInterest.mobileNumber);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 25) || pointOfInterest.majorCategoryId != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 25, pointOfInterest.majorCategoryId);
        }
        boolean z2 = pointOfInterest.showContactDetails;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 26) || z2) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 26, BoolIntSerializer.inst, Boolean.valueOf(z2));
        }
        int i2 = pointOfInterest.countryId;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 27) || i2 != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 27, i2);
        }
        boolean z3 = pointOfInterest.showSocialMediaLinks;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 28) || z3) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 28, BoolIntSerializer.inst, Boolean.valueOf(z3));
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 29) || pointOfInterest.twitterUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 29, StringSerializer.INSTANCE,
                pointOfInterest.twitterUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 30) || pointOfInterest.instagramUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 30, StringSerializer.INSTANCE,
                pointOfInterest.instagramUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 31) || pointOfInterest.facebookUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 31, StringSerializer.INSTANCE,
                pointOfInterest.facebookUrl);
        }
        // Written through the nullable wrapper so that an explicit null can be emitted when the
        // encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 32)
            || pointOfInterest.nzmcaDirectoryId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 32, IntSerializer.INSTANCE,
                pointOfInterest.nzmcaDirectoryId);
        }
        boolean z4 = pointOfInterest.showTripAdvisorReviews;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 33) || z4) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 33, BoolIntSerializer.inst, Boolean.valueOf(z4));
        }
        boolean z5 = pointOfInterest.showProfileVideo;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 34) || z5) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 34, BoolIntSerializer.inst, Boolean.valueOf(z5));
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 35)
            || pointOfInterest.profileVideoUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 35, StringSerializer.INSTANCE,
                pointOfInterest.profileVideoUrl);
        }
        boolean z6 = pointOfInterest.isFeatured;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 36) || z6) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 36, BoolIntSerializer.inst, Boolean.valueOf(z6));
        }
        boolean z7 = pointOfInterest.isRecommended;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 37) || z7) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 37, BoolIntSerializer.inst, Boolean.valueOf(z7));
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 38)
            || pointOfInterest.maximumStay != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 38, StringSerializer.INSTANCE,
                pointOfInterest.maximumStay);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 39) || pointOfInterest.promoText != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 39, StringSerializer.INSTANCE,
                pointOfInterest.promoText);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 40)
            || pointOfInterest.mobileBookingType != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 40, pointOfInterest.mobileBookingType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 41) || pointOfInterest.locality != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 41, StringSerializer.INSTANCE,
                pointOfInterest.locality);
        }
        // A new ArrayListSerializer wrapping IntSerializer is built on every call; it matches the
        // element type childSerializers declares for index 42.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 42)
            || pointOfInterest.categoryOthersIds != null) {
            KSerializer arrayListSerializer = new ArrayListSerializer(IntSerializer.INSTANCE);
            List list = pointOfInterest.categoryOthersIds;
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 42, arrayListSerializer, list);
        }
    }

    /**
     * Decodes the stored text through the codec when present; only a null stored value falls back,
     * so an empty stored string is still passed to decodeText.
     */
    public final String hours() {
        if (hours == null) {
            return this.hoursFallback;
        }
        return codec.decodeText(hours);
    }

    public final boolean isShowBookingLink() {
        return showBookingLink;
    }

    /**
     * Returns the decoded image; encodedImage and sizedImageUrl start from this value.
     */
    public final String image() {
        if (image == null) {
            return this.imageFallback;
        }
        return codec.decodeText(image);
    }

    /**
     * Alias for image(), so it yields the decoded text, not the encoded form sizedImageUrl works
     * from.
     */
    public final String getImageUrl() {
        return image();
    }

    /**
     * True only when the switch is on and the encoded profile video URL is non-null and non-empty;
     * the URL comes from the stored value or, when that is null, its fallback.
     */
    public final boolean hasProfileVideo() {
        if (!showProfileVideo) {
            return false;
        }
        // encodedProfileVideoUrl is computed twice, once here for the null test and once below for
        // the length test.
        if (encodedProfileVideoUrl() == null) {
            return false;
        }
        CharSequence profileVideoUrl = encodedProfileVideoUrl();
        Intrinsics.checkNotNull(profileVideoUrl);
        // An empty encoded string counts as no video even when showProfileVideo is true.
        if (profileVideoUrl.length() == 0) {
            return false;
        }
        return true;
    }

    public final String instagramUrl() {
        if (instagramUrl == null) {
            return this.instagramUrlFallback;
        }
        return codec.decodeText(instagramUrl);
    }

    /**
     * Overwrites any earlier value; passing null clears it.
     */
    public final void setCachedValue(String str) {
        this.cachedValue = str;
    }

    /**
     * A stored latitude of exactly 0.0 selects the fallback string as is; any other value is
     * turned into text by codec.encodeNumber.
     */
    public final String latitudeText() {
        return latitude == 0.0d ? this.latitudeFallback : this.codec.encodeNumber(latitude);
    }

    /**
     * Only seen by address() while the stored address is null.
     */
    public final void setAddressFallback(String str) {
        this.addressFallback = str;
    }

    /**
     * Same rule as latitudeText: 0.0 selects the fallback, any other value goes through
     * codec.encodeNumber.
     */
    public final String longitudeText() {
        return longitude == 0.0d ? this.longitudeFallback : this.codec.encodeNumber(longitude);
    }

    public final void setCommentFallback(String str) {
        this.commentFallback = str;
    }

    public final String mobileNumber() {
        if (mobileNumber == null) {
            return this.mobileNumberFallback;
        }
        return codec.decodeText(mobileNumber);
    }

    public final void setDetailsDeFallback(String str) {
        this.detailsDeFallback = str;
    }

    public final String phoneNumber() {
        if (phoneNumber == null) {
            return this.phoneNumberFallback;
        }
        return codec.decodeText(phoneNumber);
    }

    public final void setDetailsEnFallback(String str) {
        this.detailsEnFallback = str;
    }

    public final String profileVideoUrl() {
        if (profileVideoUrl == null) {
            return this.profileVideoUrlFallback;
        }
        return codec.decodeText(profileVideoUrl);
    }

    public final void setDetailsFrFallback(String str) {
        this.detailsFrFallback = str;
    }

    public final String twitterUrl() {
        if (twitterUrl == null) {
            return this.twitterUrlFallback;
        }
        return codec.decodeText(twitterUrl);
    }

    public final void setDetailsZhFallback(String str) {
        this.detailsZhFallback = str;
    }

    public final String website() {
        if (website == null) {
            return this.websiteFallback;
        }
        return codec.decodeText(website);
    }

    public final void setDirectionsFallback(String str) {
        this.directionsFallback = str;
    }

    /**
     * Encodes the value comment() returns, so a null stored comment encodes the fallback instead;
     * the other encoded getters work the same way on their own field.
     */
    public final String encodedComment() {
        return codec.encodeText(comment());
    }

    public final void setEmailAddressFallback(String str) {
        this.emailAddressFallback = str;
    }

    public final int countryId() {
        return countryId;
    }

    public final void setFacebookUrlFallback(String str) {
        this.facebookUrlFallback = str;
    }

    public final String encodedDetailsDe() {
        return codec.encodeText(detailsDe());
    }

    public final void setFeesFallback(String str) {
        this.feesFallback = str;
    }

    public final String encodedDetailsEn() {
        return codec.encodeText(detailsEn());
    }

    public final void setHoursFallback(String str) {
        this.hoursFallback = str;
    }

    public final String encodedDetailsFr() {
        return codec.encodeText(detailsFr());
    }

    public final void setImageFallback(String str) {
        this.imageFallback = str;
    }

    public final String encodedDetailsZh() {
        return codec.encodeText(detailsZh());
    }

    public final void setInstagramUrlFallback(String str) {
        this.instagramUrlFallback = str;
    }

    public final String encodedDirections() {
        return codec.encodeText(directions());
    }

    public final void setLatitudeFallback(String str) {
        this.latitudeFallback = str;
    }

    public final String encodedEmailAddress() {
        return codec.encodeText(emailAddress());
    }

    public final void setLongitudeFallback(String str) {
        this.longitudeFallback = str;
    }

    public final int ends() {
        return ends;
    }

    public final void setMobileNumberFallback(String str) {
        this.mobileNumberFallback = str;
    }

    public final String encodedFacebookUrl() {
        return codec.encodeText(facebookUrl());
    }

    public final void setPhoneNumberFallback(String str) {
        this.phoneNumberFallback = str;
    }

    public final String encodedFees() {
        return codec.encodeText(fees());
    }

    public final void setProfileVideoUrlFallback(String str) {
        this.profileVideoUrlFallback = str;
    }

    /**
     * Reads the runtime-only switch set by setFlag.
     */
    public final boolean isFlag() {
        return flag;
    }

    public final void setTwitterUrlFallback(String str) {
        this.twitterUrlFallback = str;
    }

    public final String encodedHours() {
        return codec.encodeText(hours());
    }

    public final void setWebsiteFallback(String str) {
        this.websiteFallback = str;
    }

    public final int iconId() {
        return iconId;
    }

    public final void setFlag(boolean z) {
        this.flag = z;
    }

    public final long id() {
        return id;
    }

    /**
     * Both the caller's switch and the stored showTripAdvisorReviews must be true; e.g. (true,
     * false) gives false.
     */
    public final boolean isTripAdvisorVisible(boolean z) {
        return z && showTripAdvisorReviews;
    }

    /**
     * Comments show where the caller's switch (the main category takes comments) allows them.
     */
    public final boolean canShowComments(boolean z) {
        return z;
    }

    /**
     * Source of sizedImageUrl, which requires this to be non-null.
     */
    public final String encodedImage() {
        return codec.encodeText(image());
    }

    /**
     * Throws NullPointerException for a null language; otherwise wraps this instance without
     * copying it.
     */
    public final LocalizedPoi localize(Language language) {
        Intrinsics.checkNotNullParameter(language, "supportedLanguage");
        return new LocalizedPoi(this, language);
    }

    /**
     * Builds the sized URL from the encoded image text; a null result from encodedImage makes
     * checkNotNull throw NullPointerException.
     */
    public final String sizedImageUrl() {
        String string = encodedImage();
        Intrinsics.checkNotNull(string);
        // Replaces "W" with "800", then "H" with "600" in the result; since "800" holds no H, the
        // second pass only touches characters already in the source.
        return StringUtils.replace(StringUtils.replace(string, "W", "800", false, 4, null),
            "H", "600", false, 4, null);
    }

    public final ImportAction importAction() {
        return importAction;
    }

    public final String encodedAddress() {
        return codec.encodeText(address());
    }

    public final String encodedInstagramUrl() {
        return codec.encodeText(instagramUrl());
    }

    public final int begins() {
        return begins;
    }

    /**
     * No opening hours given: begins and ends both 0.
     */
    public final boolean isAlwaysOpen() {
        return begins == 0 && ends == 0;
    }

    /**
     * Whether the time of day lies within the opening hours; begins and ends are minutes after
     * midnight, and an end before the beginning runs past midnight. With flex, the hour before
     * opening and the hour after closing count as open.
     */
    public final boolean isOpenNow(boolean withFlex) {
        // Reads the device's current time in the default time zone and locale.
        Calendar now = Calendar.getInstance();
        // Minute of the day, 0 to 1439; e.g. 08:20 gives 8 * 60 + 20 = 500.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Widening is symmetric: the window opens 60 minutes earlier and closes 60 minutes later.
        int flex = withFlex ? 60 : 0;
        // Day case, begins 540 and ends 1020: at 500 it is closed without flex and open with it,
        // since 500 >= 480. Overnight case, begins 1320 and ends 360: at 30, the test 30 < 360
        // makes it open. With begins and ends both 0 and no flex the day branch needs minute < 0,
        // so it returns false; with flex it returns true only before 01:00.
        return begins <= ends ? minute >= begins - flex && minute < ends + flex
                : minute >= begins - flex || minute < ends + flex;
    }

    /**
     * Round trip through the codec: latitudeText encodes the stored number or supplies the
     * fallback string, and decodeNumber turns that text back into a double, so a 0.0 latitude
     * yields whatever decodeNumber makes of latitudeFallback.
     */
    public final double latitude() {
        return codec.decodeNumber(latitudeText());
    }

    public final String locality() {
        return locality;
    }

    public final int categoryIcon() {
        return categoryIcon;
    }

    /**
     * The provider string is a fixed label; coordinates come from latitude() and longitude(), so
     * they pass through the codec and fallbacks, not from the raw fields.
     */
    public final Location toLocation() {
        Location location = new Location("PointOfInterest");
        location.setLatitude(latitude());
        location.setLongitude(longitude());
        return location;
    }

    /**
     * Only the id is compared; two records with the same id but different names are equal, which
     * keeps sets and maps keyed on identity, consistent with hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, not just an instance of it, so equality stays symmetric.
        if (other == null || !Intrinsics.areEqual(PointOfInterest.class, other.getClass())) {
            return false;
        }
        PointOfInterest pointOfInterest = (PointOfInterest) other;
        return id == pointOfInterest.id;
    }

    public final List<Integer> categoryOthersIds() {
        return categoryOthersIds;
    }

    public final double longitude() {
        return codec.decodeNumber(longitudeText());
    }

    public final String cachedValue() {
        return cachedValue;
    }

    public final int majorCategoryId() {
        return majorCategoryId;
    }

    public final String address() {
        if (address == null) {
            return this.addressFallback;
        }
        return codec.decodeText(address);
    }

    public final String maximumStay() {
        return maximumStay;
    }

    /**
     * Same folding as Long.hashCode; e.g. id 0x100000001 gives 1 ^ 0x100000001 = 0x100000000,
     * which truncates to 0.
     */
    public int hashCode() {
        long j = this.id;
        return (int) (j ^ (j >>> 32));
    }

    public final int mobileBookingType() {
        return mobileBookingType;
    }

    public final String comment() {
        if (comment == null) {
            return this.commentFallback;
        }
        return codec.decodeText(comment);
    }

    public final String encodedMobileNumber() {
        return codec.encodeText(mobileNumber());
    }

    public final String detailsDe() {
        if (detailsDe == null) {
            return this.detailsDeFallback;
        }
        return codec.decodeText(detailsDe);
    }

    public final String name() {
        return name;
    }

    /**
     * The get-prefixed accessors just delegate, so they share the codec and fallback rules of the
     * methods they call.
     */
    public final long getId() {
        return id();
    }

    public final String getName() {
        return name();
    }

    public final double getLatitude() {
        return latitude();
    }

    public final double getLongitude() {
        return longitude();
    }

    /**
     * Promo text is returned raw; unlike most text fields it has no fallback and never passes
     * through the codec.
     */
    public final String getPromoText() {
        return promoText();
    }

    public final Integer nzmcaDirectoryId() {
        return nzmcaDirectoryId;
    }

    public final String encodedPhoneNumber() {
        return codec.encodeText(phoneNumber());
    }

    public final double priority() {
        return priority;
    }

    public final String encodedProfileVideoUrl() {
        return codec.encodeText(profileVideoUrl());
    }

    public final String detailsEn() {
        if (detailsEn == null) {
            return this.detailsEnFallback;
        }
        return codec.decodeText(detailsEn);
    }

    public final String promoText() {
        return promoText;
    }

    public final int rating() {
        return rating;
    }

    public final boolean showContactDetails() {
        return showContactDetails;
    }

    public final String detailsFr() {
        if (detailsFr == null) {
            return this.detailsFrFallback;
        }
        return codec.decodeText(detailsFr);
    }

    public final boolean showProfileVideo() {
        return showProfileVideo;
    }

    public final String detailsZh() {
        if (detailsZh == null) {
            return this.detailsZhFallback;
        }
        return codec.decodeText(detailsZh);
    }

    public final boolean showSocialMediaLinks() {
        return showSocialMediaLinks;
    }

    public final boolean showTripAdvisorReviews() {
        return showTripAdvisorReviews;
    }

    public final String encodedTwitterUrl() {
        return codec.encodeText(twitterUrl());
    }

    public final String directions() {
        if (directions == null) {
            return this.directionsFallback;
        }
        return codec.decodeText(directions);
    }

    public final String encodedWebsite() {
        return codec.encodeText(website());
    }

    public final String emailAddress() {
        if (emailAddress == null) {
            return this.emailAddressFallback;
        }
        return codec.decodeText(emailAddress);
    }

    /**
     * Caller's switch AND any of the two lowest bits: a type of 2 gives true, a type of 4 gives
     * false.
     */
    public final boolean hasMobileBooking(boolean z) {
        return z && (mobileBookingType & 3) != 0;
    }

    public final String facebookUrl() {
        if (facebookUrl == null) {
            return this.facebookUrlFallback;
        }
        return codec.decodeText(facebookUrl);
    }

    public final boolean isFeatured() {
        return isFeatured;
    }

    public final String fees() {
        if (fees == null) {
            return this.feesFallback;
        }
        return codec.decodeText(fees);
    }

    public final boolean isRecommended() {
        return isRecommended;
    }

    /**
     * Main constructor used by the parcel creator and the default-argument path; it assigns every
     * field directly without presence masks and leaves the fallbacks, cachedValue and flag at
     * their Java defaults of null and false.
     */
    public PointOfInterest(long j, int i, double d, double d2, double d3, String str, String str2, String str3,
            String str4, String str5, String str6, String str7, String str8, String str9, String str10,
            String str11, String str12, int i2, int i3,
            int i4, boolean z, int i5, ImportAction importAction, String str13, String str14,
            String str15, int i6, boolean z2, int i7,
            boolean z3, String str16, String str17, String str18, Integer num, boolean z4, boolean z5,
            String str19, boolean z6, boolean z7, String str20,
            String str21, int i8, String str22, List<Integer> list) {
        // name and importAction must be non-null; a null for either throws NullPointerException
        // before any field is set.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(importAction, "importAction");
        this.id = j;
        this.iconId = i;
        this.longitude = d;
        this.latitude = d2;
        this.priority = d3;
        this.name = str;
        this.address = str2;
        this.hours = str3;
        this.fees = str4;
        this.detailsEn = str5;
        this.detailsDe = str6;
        this.detailsFr = str7;
        this.detailsZh = str8;
        this.directions = str9;
        this.comment = str10;
        this.website = str11;
        this.image = str12;
        this.rating = i2;
        this.begins = i3;
        this.ends = i4;
        this.showBookingLink = z;
        this.categoryIcon = i5;
        this.importAction = importAction;
        this.phoneNumber = str13;
        this.emailAddress = str14;
        this.mobileNumber = str15;
        this.majorCategoryId = i6;
        this.showContactDetails = z2;
        this.countryId = i7;
        this.showSocialMediaLinks = z3;
        this.twitterUrl = str16;
        this.instagramUrl = str17;
        this.facebookUrl = str18;
        this.nzmcaDirectoryId = num;
        this.showTripAdvisorReviews = z4;
        this.showProfileVideo = z5;
        this.profileVideoUrl = str19;
        this.isFeatured = z6;
        this.isRecommended = z7;
        this.maximumStay = str20;
        this.promoText = str21;
        this.mobileBookingType = i8;
        this.locality = str22;
        this.categoryOthersIds = list;
        // Keyed by the same id assigned above, so a parcelled copy and a decoded copy of one
        // record share codec behaviour.
        this.codec = new KeyedTextCodec(j);
    }

    /**
     * Default-argument bridge: each set bit in i9 (parameters 0 to 31) or i10 (parameters 32 to
     * 43) replaces that parameter with its default. These bits follow parameter order, which
     * includes categoryIcon at bit 21, so from importAction on they sit one above the serializer's
     * element bits.
     */
    public PointOfInterest(long j, int i, double d, double d2, double d3, String str, String str2, String str3,
            String str4, String str5, String str6, String str7, String str8, String str9, String str10,
            String str11, String str12, int i2, int i3, int i4,
            boolean z, int i5, ImportAction importAction, String str13, String str14, String str15,
            int i6, boolean z2, int i7, boolean z3, String str16,
            String str17, String str18, Integer num, boolean z4, boolean z5, String str19, boolean z6,
            boolean z7, String str20, String str21, int i8, String str22,
            List list, int i9, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Defaults match those of the serialization constructor except categoryIcon, which here is
        // a real parameter defaulting to 0.
        this((i9 & 1) != 0 ? 0L : j, (i9 & 2) != 0 ? 0 : i, (i9 & 4) != 0 ? 0.0d : d, (i9 & 8) != 0 ? 0.0d : d2,
            (i9 & 0x10) != 0 ? 0.0d : d3, (i9 & 0x20) != 0 ? "unknown" : str, (i9 & 0x40) != 0 ? null : str2, (i9 & 0x80) != 0 ? null : str3,
            (i9 & 0x100) != 0 ? null : str4, (i9 & 0x200) != 0 ? null : str5, (i9 & 0x400) != 0 ? null : str6,
            (i9 & 0x800) != 0 ? null : str7, (i9 & 0x1000) != 0 ? null : str8, (i9 & 0x2000) != 0 ? null : str9,
            (i9 & 0x4000) != 0 ? null : str10, (i9 & 0x8000) != 0 ? null : str11, (i9 & 0x10000) != 0 ? null : str12, (i9 & 0x20000) != 0 ? 0 : i2,
            (i9 & 0x40000) != 0 ? 0 : i3, (i9 & 0x80000) != 0 ? 0 : i4, (i9 & 0x100000) != 0 ? false : z, (i9 & 0x200000) != 0 ? 0 : i5,
            (i9 & 0x400000) != 0 ? ImportAction.NEW : importAction, (i9 & 0x800000) != 0 ? null : str13, (i9 & 0x1000000) != 0 ? null : str14,
            (i9 & 0x2000000) != 0 ? null : str15, (i9 & 0x4000000) != 0 ? 0 : i6,
            (i9 & 0x8000000) != 0 ? false : z2, (i9 & 0x10000000) != 0 ? 0 : i7, (i9 & 0x20000000) != 0 ? false : z3,
            (i9 & 0x40000000) != 0 ? null : str16, (i9 & Integer.MIN_VALUE) != 0 ? null : str17, (i10 & 1) != 0 ? null : str18,
            (i10 & 2) != 0 ? null : num, (i10 & 4) != 0 ? false : z4, (i10 & 8) != 0 ? false : z5, (i10 & 0x10) != 0 ? null : str19,
            (i10 & 0x20) != 0 ? false : z6, (i10 & 0x40) != 0 ? false : z7, (i10 & 0x80) != 0 ? null : str20, (i10 & 0x100) != 0 ? null : str21,
            (i10 & 0x200) != 0 ? 0 : i8, (i10 & 0x400) != 0 ? null : str22, (i10 & 0x800) != 0 ? null : list);
    }

    /**
     * Passes -1 (all 32 bits) and 4095 (the low 12 bits), so all 44 parameters take their defaults
     * and the nulls handed in for name and importAction become "unknown" and NEW before the
     * non-null checks run.
     */
    public PointOfInterest() {
        this(0L, 0, 0.0d, 0.0d, 0.0d, null, null, null, null, null, null, null, null, null, null, null,
            null, 0, 0, 0, false, 0, null, null, null, null, 0,
            false, 0, false, null, null, null, null, false, false, null,
            false, false, null, null, 0, null, null, -1, 4095, null);
    }

    /**
     * No file descriptors are written, so the Parcelable contract's flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Prints the raw stored fields, not the decoded getters, and omits the fallbacks, cachedValue
     * and flag; underscored labels mark the values kept in stored form.
     */
    public String toString() {
        return "PointOfInterest(id=" + id + ", iconId=" + iconId
            + ", _longitude=" + longitude
            + ", _latitude=" + latitude
            + ", priority=" + priority
            + ", name=" + name
            + ", _address=" + address
            + ", _hours=" + hours
            + ", _fees=" + fees
            + ", _detailsEn=" + detailsEn
            + ", _detailsDe=" + detailsDe
            + ", _detailsFr=" + detailsFr
            + ", _detailsZh=" + detailsZh
            + ", _directions=" + directions
            + ", _comment=" + comment
            + ", _website=" + website
            + ", _image=" + image
            + ", rating=" + rating
            + ", begins=" + begins
            + ", ends=" + ends
            + ", isShowBooking=" + showBookingLink
            + ", categoryIcon=" + categoryIcon
            + ", importAction=" + importAction
            + ", _phoneNumber=" + phoneNumber
            + ", _emailAddress=" + emailAddress
            + ", _mobileNumber=" + mobileNumber
            + ", majorCategoryId=" + majorCategoryId
            + ", showContactDetails=" + showContactDetails
            + ", countryId=" + countryId
            + ", showSocialMediaLinks=" + showSocialMediaLinks
            + ", _twitterUrl=" + twitterUrl
            + ", _instagramUrl=" + instagramUrl
            + ", _facebookUrl=" + facebookUrl
            + ", nzmcaDirectoryId=" + nzmcaDirectoryId
            + ", showTripAdvisorReviews=" + showTripAdvisorReviews
            + ", showProfileVideo=" + showProfileVideo
            + ", _profileVideoUrl=" + profileVideoUrl
            + ", isFeatured=" + isFeatured
            + ", isRecommended=" + isRecommended
            + ", maximumStay=" + maximumStay
            + ", promoText=" + promoText
            + ", mobileBookingType=" + mobileBookingType
            + ", locality=" + locality
            + ", categoryOthersIds=" + categoryOthersIds + ")";
    }

    /**
     * Write order is the contract createFromParcel reads back; the stored forms are written, so
     * fallbacks, cachedValue and flag are lost on the trip.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(id);
        parcel.writeInt(iconId);
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeDouble(priority);
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(hours);
        parcel.writeString(fees);
        parcel.writeString(detailsEn);
        parcel.writeString(detailsDe);
        parcel.writeString(detailsFr);
        parcel.writeString(detailsZh);
        parcel.writeString(directions);
        parcel.writeString(comment);
        parcel.writeString(website);
        parcel.writeString(image);
        parcel.writeInt(rating);
        parcel.writeInt(begins);
        parcel.writeInt(ends);
        // Booleans as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(showBookingLink ? 1 : 0);
        parcel.writeInt(categoryIcon);
        // Written by constant name; importAction is never null here because every constructor path
        // checks or defaults it.
        parcel.writeString(importAction.name());
        parcel.writeString(phoneNumber);
        parcel.writeString(emailAddress);
        parcel.writeString(mobileNumber);
        parcel.writeInt(majorCategoryId);
        parcel.writeInt(showContactDetails ? 1 : 0);
        parcel.writeInt(countryId);
        parcel.writeInt(showSocialMediaLinks ? 1 : 0);
        parcel.writeString(twitterUrl);
        parcel.writeString(instagramUrl);
        parcel.writeString(facebookUrl);
        // Local copy so the null test and the unboxing read the same value.
        Integer nzmcaDirectoryId = this.nzmcaDirectoryId;
        if (nzmcaDirectoryId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(nzmcaDirectoryId.intValue());
        }
        parcel.writeInt(showTripAdvisorReviews ? 1 : 0);
        parcel.writeInt(showProfileVideo ? 1 : 0);
        parcel.writeString(profileVideoUrl);
        parcel.writeInt(isFeatured ? 1 : 0);
        parcel.writeInt(isRecommended ? 1 : 0);
        parcel.writeString(maximumStay);
        parcel.writeString(promoText);
        parcel.writeInt(mobileBookingType);
        parcel.writeString(locality);
        // Presence flag, size, then each element; a null element in the list would throw on
        // unboxing.
        List<Integer> list = this.categoryOthersIds;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (Number number : list) {
                parcel.writeInt(number.intValue());
            }
        }
    }

    /**
     * Holds the serializer lookup; it keeps no state.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Always the same instance, shared with every caller.
         */
        public final KSerializer<PointOfInterest> serializer() {
            return PointOfInterestSerializer.INSTANCE;
        }

        /**
         * Marker overload used by the static field initialiser; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Stateless singleton that maps this class to a 43-element descriptor and back; the element
     * index is the shared key between the descriptor, childSerializers, writeSelf, deserialize and
     * the seen-bits.
     */
    public static final class PointOfInterestSerializer implements GeneratedSerializer<PointOfInterest> {
        public static final PointOfInterestSerializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            PointOfInterestSerializer pointOfInterestSerializer = new PointOfInterestSerializer();
            INSTANCE = pointOfInterestSerializer;
            // Element count 43 must equal the number of addElement calls below and the length of
            // the childSerializers array.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest", pointOfInterestSerializer, 43);
            // The true flag marks each element optional, which is why an absent element gets a
            // default instead of an error.
            pluginGeneratedSerialDescriptor.addElement("_id", true);
            pluginGeneratedSerialDescriptor.addElement("poi_icon_id", true);
            pluginGeneratedSerialDescriptor.addElement("longitude", true);
            pluginGeneratedSerialDescriptor.addElement("latitude", true);
            pluginGeneratedSerialDescriptor.addElement("priority", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("address", true);
            pluginGeneratedSerialDescriptor.addElement("hours", true);
            pluginGeneratedSerialDescriptor.addElement("fees", true);
            pluginGeneratedSerialDescriptor.addElement("details_en", true);
            pluginGeneratedSerialDescriptor.addElement("details_de", true);
            pluginGeneratedSerialDescriptor.addElement("details_fr", true);
            pluginGeneratedSerialDescriptor.addElement("details_zh", true);
            pluginGeneratedSerialDescriptor.addElement("directions", true);
            pluginGeneratedSerialDescriptor.addElement("comment", true);
            pluginGeneratedSerialDescriptor.addElement("website", true);
            pluginGeneratedSerialDescriptor.addElement("image", true);
            pluginGeneratedSerialDescriptor.addElement("rating", true);
            pluginGeneratedSerialDescriptor.addElement("begins", true);
            pluginGeneratedSerialDescriptor.addElement("ends", true);
            // Serial names differ from the Java field names in places; this element feeds
            // showBookingLink.
            pluginGeneratedSerialDescriptor.addElement("show_booking_link", true);
            // Serial name "action" carries the import action, element 21.
            pluginGeneratedSerialDescriptor.addElement("action", true);
            pluginGeneratedSerialDescriptor.addElement("contact_phone_number", true);
            pluginGeneratedSerialDescriptor.addElement("contact_email_address", true);
            pluginGeneratedSerialDescriptor.addElement("contact_mobile_number", true);
            pluginGeneratedSerialDescriptor.addElement("category_major", true);
            pluginGeneratedSerialDescriptor.addElement("show_contact_details", true);
            pluginGeneratedSerialDescriptor.addElement("country_id", true);
            pluginGeneratedSerialDescriptor.addElement("show_social_media_links", true);
            pluginGeneratedSerialDescriptor.addElement("twitter_url", true);
            pluginGeneratedSerialDescriptor.addElement("instagram_url", true);
            pluginGeneratedSerialDescriptor.addElement("facebook_url", true);
            pluginGeneratedSerialDescriptor.addElement("nzmca_directory_id", true);
            pluginGeneratedSerialDescriptor.addElement("show_trip_advisor", true);
            pluginGeneratedSerialDescriptor.addElement("show_profile_video", true);
            pluginGeneratedSerialDescriptor.addElement("profile_video_url", true);
            pluginGeneratedSerialDescriptor.addElement("featured", true);
            pluginGeneratedSerialDescriptor.addElement("recommended", true);
            pluginGeneratedSerialDescriptor.addElement("maximum_stay", true);
            // Element 39 "promotional_text" feeds promoText.
            pluginGeneratedSerialDescriptor.addElement("promotional_text", true);
            // Element 40 "show_mobile_bookings" carries the int stored in mobileBookingType, not a
            // boolean.
            pluginGeneratedSerialDescriptor.addElement("show_mobile_bookings", true);
            pluginGeneratedSerialDescriptor.addElement("locality", true);
            // Element 42, the last; its seen-bit is 0x400 in the second mask.
            pluginGeneratedSerialDescriptor.addElement("category_others", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private PointOfInterestSerializer() {
        }

        /**
         * Returns one serializer per element index; nullable fields use nullable wrappers and the
         * booleans use BoolIntSerializer, matching the serializers writeSelf and deserialize pass
         * for the same index.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BoolIntSerializer boolIntSerializer = BoolIntSerializer.inst;
            // Index 5, name, uses the plain StringSerializer, so an explicit null name fails to
            // decode rather than being accepted.
            return new KSerializer[] { LongSerializer.INSTANCE, intSerializer, doubleSerializer, doubleSerializer, doubleSerializer, stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                intSerializer, intSerializer, intSerializer, boolIntSerializer, ImportActionSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                intSerializer, boolIntSerializer, intSerializer, boolIntSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), boolIntSerializer, boolIntSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
                boolIntSerializer, boolIntSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(intSerializer)) };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public PointOfInterest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            // Opens the structure; the matching endStructure call below must run on the same
            // decoder before returning.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            long id;
            int iconId;
            double longitude;
            double latitude;
            double priority;
            String name;
            Object address;
            Object hours;
            Object fees;
            Object detailsEn;
            Object detailsDe;
            Object detailsFr;
            Object detailsZh;
            Object directions;
            Object comment;
            Object website;
            Object image;
            int rating;
            int begins;
            int ends;
            boolean showBookingLink;
            Object importAction;
            Object phoneNumber;
            Object emailAddress;
            Object mobileNumber;
            int majorCategoryId;
            boolean showContactDetails;
            int countryId;
            boolean showSocialMediaLinks;
            Object twitterUrl;
            Object instagramUrl;
            Object facebookUrl;
            Object nzmcaDirectoryId;
            boolean showTripAdvisorReviews;
            boolean showProfileVideo;
            Object profileVideoUrl;
            boolean isFeatured;
            boolean isRecommended;
            Object maximumStay;
            Object promoText;
            int mobileBookingType;
            Object locality;
            Object categoryOthersIds;
            // bits of the elements read: elements 0-31 in the first mask, 32-42 in the second
            int seenMask0;
            int seenMask1;
            // Taken when the decoder reports that it supplies every element in descriptor order,
            // so all 43 are read in one pass with no index loop.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                id = compositeDecoderBeginStructure.decodeLongElement(descriptor2, 0);
                iconId = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 1);
                longitude = compositeDecoderBeginStructure.decodeDoubleElement(descriptor2, 2);
                latitude = compositeDecoderBeginStructure.decodeDoubleElement(descriptor2, 3);
                priority = compositeDecoderBeginStructure.decodeDoubleElement(descriptor2, 4);
                name = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 5);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                address = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 6, stringSerializer, null);
                hours = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 7, stringSerializer, null);
                fees = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, null);
                detailsEn = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 9, stringSerializer, null);
                detailsDe = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 10, stringSerializer, null);
                detailsFr = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 11, stringSerializer, null);
                detailsZh = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 12, stringSerializer, null);
                directions = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 13, stringSerializer, null);
                comment = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 14, stringSerializer, null);
                website = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 15, stringSerializer, null);
                image = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 16, stringSerializer, null);
                rating = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 17);
                begins = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 18);
                ends = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 19);
                BoolIntSerializer boolIntSerializer = BoolIntSerializer.inst;
                Boolean falseValue = Boolean.FALSE;
                // Boolean.FALSE is the previous value offered to the decoder; the result is
                // unboxed at once.
                showBookingLink = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 20, boolIntSerializer, falseValue).booleanValue();
                importAction = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 21, ImportActionSerializer.INSTANCE, null);
                phoneNumber = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 22, stringSerializer, null);
                emailAddress = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 23, stringSerializer, null);
                mobileNumber = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 24, stringSerializer, null);
                majorCategoryId = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 25);
                showContactDetails = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 26, boolIntSerializer, falseValue).booleanValue();
                countryId = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 27);
                showSocialMediaLinks = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 28, boolIntSerializer, falseValue).booleanValue();
                twitterUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 29, stringSerializer, null);
                instagramUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 30, stringSerializer, null);
                facebookUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 31, stringSerializer, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                nzmcaDirectoryId = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 32, intSerializer, null);
                showTripAdvisorReviews = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 33, boolIntSerializer, falseValue).booleanValue();
                showProfileVideo = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 34, boolIntSerializer, falseValue).booleanValue();
                profileVideoUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 35, stringSerializer, null);
                isFeatured = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 36, boolIntSerializer, falseValue).booleanValue();
                isRecommended = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 37, boolIntSerializer, falseValue).booleanValue();
                maximumStay = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 38, stringSerializer, null);
                promoText = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 39, stringSerializer, null);
                mobileBookingType = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 40);
                locality = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 41, stringSerializer, null);
                categoryOthersIds = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 42, new ArrayListSerializer<>(intSerializer), null);
                // Every element was read, so all 32 bits of the first mask and the 11 low bits of
                // the second (2047) are set and the constructor applies no defaults.
                seenMask1 = 2047;
                seenMask0 = -1;
            } else {
                // Placeholders only; a field whose element never arrives keeps its seen-bit clear,
                // so the constructor ignores these values and uses its own defaults.
                id = 0L;
                iconId = 0;
                longitude = 0.0d;
                latitude = 0.0d;
                priority = 0.0d;
                name = null;
                address = null;
                hours = null;
                fees = null;
                detailsEn = null;
                detailsDe = null;
                detailsFr = null;
                detailsZh = null;
                directions = null;
                comment = null;
                website = null;
                image = null;
                rating = 0;
                begins = 0;
                ends = 0;
                showBookingLink = false;
                importAction = null;
                phoneNumber = null;
                emailAddress = null;
                mobileNumber = null;
                majorCategoryId = 0;
                showContactDetails = false;
                countryId = 0;
                showSocialMediaLinks = false;
                twitterUrl = null;
                instagramUrl = null;
                facebookUrl = null;
                nzmcaDirectoryId = null;
                showTripAdvisorReviews = false;
                showProfileVideo = false;
                profileVideoUrl = null;
                isFeatured = false;
                isRecommended = false;
                maximumStay = null;
                promoText = null;
                mobileBookingType = 0;
                locality = null;
                categoryOthersIds = null;
                seenMask0 = 0;
                seenMask1 = 0;
                boolean decoding = true;
                while (decoding) {
                    // The decoder returns the index of the next element present in the input, in
                    // any order.
                    int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                    switch (iDecodeElementIndex) {
                        // -1 is the end marker; the loop stops and the masks hold exactly the
                        // elements seen.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            id = compositeDecoderBeginStructure.decodeLongElement(descriptor2, 0);
                            seenMask0 |= 1;
                            break;
                        case 1:
                            iconId = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 1);
                            seenMask0 |= 2;
                            break;
                        case 2:
                            longitude = compositeDecoderBeginStructure.decodeDoubleElement(descriptor2, 2);
                            seenMask0 |= 4;
                            break;
                        case 3:
                            latitude = compositeDecoderBeginStructure.decodeDoubleElement(descriptor2, 3);
                            seenMask0 |= 8;
                            break;
                        case 4:
                            priority = compositeDecoderBeginStructure.decodeDoubleElement(descriptor2, 4);
                            seenMask0 |= 0x10;
                            break;
                        case 5:
                            name = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 5);
                            seenMask0 |= 0x20;
                            break;
                        case 6:
                            // The current local is passed as the previous value, so a repeated
                            // element is decoded with the earlier result available to the decoder.
                            address = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, address);
                            seenMask0 |= 0x40;
                            break;
                        case 7:
                            hours = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, hours);
                            seenMask0 |= 0x80;
                            break;
                        case 8:
                            fees = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, fees);
                            seenMask0 |= 0x100;
                            break;
                        case 9:
                            detailsEn = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, detailsEn);
                            seenMask0 |= 0x200;
                            break;
                        case 10:
                            detailsDe = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, detailsDe);
                            seenMask0 |= 0x400;
                            break;
                        case 11:
                            detailsFr = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, detailsFr);
                            seenMask0 |= 0x800;
                            break;
                        case 12:
                            detailsZh = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE, detailsZh);
                            seenMask0 |= 0x1000;
                            break;
                        case 13:
                            directions = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 13, StringSerializer.INSTANCE, directions);
                            seenMask0 |= 0x2000;
                            break;
                        case 14:
                            comment = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 14, StringSerializer.INSTANCE, comment);
                            seenMask0 |= 0x4000;
                            break;
                        case 15:
                            website = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 15, StringSerializer.INSTANCE, website);
                            seenMask0 |= 0x8000;
                            break;
                        case 16:
                            image = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 16, StringSerializer.INSTANCE, image);
                            seenMask0 |= 0x10000;
                            break;
                        case 17:
                            rating = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 17);
                            seenMask0 |= 0x20000;
                            break;
                        case 18:
                            begins = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 18);
                            seenMask0 |= 0x40000;
                            break;
                        case 19:
                            ends = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 19);
                            seenMask0 |= 0x80000;
                            break;
                        case 20:
                            showBookingLink = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 20, BoolIntSerializer.inst, showBookingLink).booleanValue();
                            seenMask0 |= 0x100000;
                            break;
                        case 21:
                            importAction = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 21, ImportActionSerializer.INSTANCE, importAction);
                            seenMask0 |= 0x200000;
                            break;
                        case 22:
                            phoneNumber = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 22, StringSerializer.INSTANCE, phoneNumber);
                            seenMask0 |= 0x400000;
                            break;
                        case 23:
                            emailAddress = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 23, StringSerializer.INSTANCE, emailAddress);
                            seenMask0 |= 0x800000;
                            break;
                        case 24:
                            mobileNumber = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 24, StringSerializer.INSTANCE, mobileNumber);
                            seenMask0 |= 0x1000000;
                            break;
                        case 25:
                            majorCategoryId = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 25);
                            // Decimal forms of single bits: 33554432 is 1 << 25, and the next
                            // three cases use 1 << 26, 1 << 27 and 1 << 28.
                            seenMask0 |= 33554432;
                            break;
                        case 26:
                            showContactDetails = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 26, BoolIntSerializer.inst, showContactDetails).booleanValue();
                            seenMask0 |= 67108864;
                            break;
                        case 27:
                            countryId = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 27);
                            seenMask0 |= 134217728;
                            break;
                        case 28:
                            showSocialMediaLinks = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 28, BoolIntSerializer.inst, showSocialMediaLinks).booleanValue();
                            seenMask0 |= 268435456;
                            break;
                        case 29:
                            twitterUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 29, StringSerializer.INSTANCE, twitterUrl);
                            seenMask0 |= 0x20000000;
                            break;
                        case 30:
                            instagramUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 30, StringSerializer.INSTANCE, instagramUrl);
                            seenMask0 |= 0x40000000;
                            break;
                        case 31:
                            facebookUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 31, StringSerializer.INSTANCE, facebookUrl);
                            // Bit 31 marks element 31, facebookUrl; the mask is then negative,
                            // which the constructor's bit tests handle.
                            seenMask0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            nzmcaDirectoryId = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 32, IntSerializer.INSTANCE, nzmcaDirectoryId);
                            // Element 32 and later go into the second mask, restarting at bit 0.
                            seenMask1 |= 1;
                            break;
                        case 33:
                            showTripAdvisorReviews = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 33, BoolIntSerializer.inst, showTripAdvisorReviews).booleanValue();
                            seenMask1 |= 2;
                            break;
                        case 34:
                            showProfileVideo = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 34, BoolIntSerializer.inst, showProfileVideo).booleanValue();
                            seenMask1 |= 4;
                            break;
                        case 35:
                            profileVideoUrl = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 35, StringSerializer.INSTANCE, profileVideoUrl);
                            seenMask1 |= 8;
                            break;
                        case 36:
                            isFeatured = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 36, BoolIntSerializer.inst, isFeatured).booleanValue();
                            seenMask1 |= 0x10;
                            break;
                        case 37:
                            isRecommended = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 37, BoolIntSerializer.inst, isRecommended).booleanValue();
                            seenMask1 |= 0x20;
                            break;
                        case 38:
                            maximumStay = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 38, StringSerializer.INSTANCE, maximumStay);
                            seenMask1 |= 0x40;
                            break;
                        case 39:
                            promoText = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 39, StringSerializer.INSTANCE, promoText);
                            seenMask1 |= 0x80;
                            break;
                        case 40:
                            mobileBookingType = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 40);
                            seenMask1 |= 0x100;
                            break;
                        case 41:
                            locality = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 41, StringSerializer.INSTANCE, locality);
                            seenMask1 |= 0x200;
                            break;
                        case 42:
                            categoryOthersIds = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 42, new ArrayListSerializer<>(IntSerializer.INSTANCE), categoryOthersIds);
                            seenMask1 |= 0x400;
                            break;
                        // An index outside 0 to 42 throws UnknownFieldException rather than being
                        // skipped.
                        default:
                            throw new UnknownFieldException(iDecodeElementIndex);
                    }
                }
            }
            // Closes the structure before building the object, so a decoding error inside the
            // structure never reaches the constructor.
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // The casts turn the Object locals back into their declared types; the trailing null
            // is the constructor's marker argument.
            return new PointOfInterest(seenMask0, seenMask1, id, iconId, longitude, latitude, priority, name, (String) address, (String) hours, (String) fees,
                    (String) detailsEn, (String) detailsDe, (String) detailsFr, (String) detailsZh, (String) directions, (String) comment, (String) website,
                    (String) image, rating, begins, ends, showBookingLink, (ImportAction) importAction, (String) phoneNumber, (String) emailAddress, (String) mobileNumber,
                    majorCategoryId, showContactDetails, countryId, showSocialMediaLinks, (String) twitterUrl, (String) instagramUrl, (String) facebookUrl,
                    (Integer) nzmcaDirectoryId, showTripAdvisorReviews, showProfileVideo, (String) profileVideoUrl, isFeatured, isRecommended,
                    (String) maximumStay, (String) promoText, mobileBookingType, (String) locality, (List) categoryOthersIds, null);
        }

        @Override
        public void serialize(Encoder encoder, PointOfInterest self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            PointOfInterest.writeSelf(self, compositeEncoderBeginStructure, descriptor2);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
