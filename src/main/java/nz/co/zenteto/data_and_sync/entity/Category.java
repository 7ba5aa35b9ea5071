/*
 * Models a place category that moves in three ways: as an Android Parcelable, as JSON through the
 * nested $serializer, and as a plain value built by its constructors. Every construction path ends
 * by deriving a set of booleans and a placeholder image from the id, the flags bit mask and the
 * menu icon id, so those three inputs must be assigned before the derived fields. The parcel form
 * carries only the raw inputs, the selection state and a recursive child list. The JSON form
 * carries 32 elements, including the derived ones, but never children or selection. Equality and
 * hashing use the category id alone.
 */
package nz.co.zenteto.data_and_sync.entity;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.CategoryIcons;
import app.config.LanguageUtil;
import app.favourites.ImportActionSerializer;
import json.JsonProvider;
import app.localization.LocalizedCategory;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;


/**
 * Most fields are final. The child list can be replaced after construction through setChildren.
 */
@Serializable
public final class Category implements Parcelable {

    /**
     * Rebuilds a category by reading values in exactly the order writeToParcel writes them. Any
     * reordering on one side must be mirrored on the other, or every later read shifts and returns
     * wrong values or fails.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            int id = in.readInt();
            int parentId = in.readInt();
            int menuIconId = in.readInt();
            String display = in.readString();
            String displayL = in.readString();
            String displayLDe = in.readString();
            String displayLFr = in.readString();
            String displayLZh = in.readString();
            String subTitle = in.readString();
            String subTitleDe = in.readString();
            String subTitleFr = in.readString();
            String subTitleZh = in.readString();
            String catAd = in.readString();
            String catImage = in.readString();
            int flags = in.readInt();
            int coef = in.readInt();
            // The action arrives as its enum constant name. Enum valueOf throws
            // IllegalArgumentException for a name that is not a constant, and NullPointerException
            // for a null string.
            ImportAction action = ImportAction.valueOf(in.readString());
            String majorColor = in.readString();
            String custom = in.readString();
            // Booleans are stored as ints. writeToParcel writes 1 or 0, and any nonzero value
            // reads back as true.
            boolean selected = in.readInt() != 0;
            List<Category> children = null;
            // A leading 0 means the child list was null, which stays distinct from an empty list:
            // an empty list is written as 1 followed by a count of 0. Otherwise the count n
            // follows, and each child is read recursively with this same creator. A child's own
            // subtree is therefore consumed before its next sibling.
            if (in.readInt() != 0) {
                int n = in.readInt();
                children = new ArrayList<Category>(n);
                int i = 0;
                while (i != n) {
                    children.add(Category.CREATOR.createFromParcel(in));
                    i++;
                }
            }
            // The derived booleans and the placeholder image are not in the parcel. The main
            // constructor recomputes them here from the id, the flags and menuIconId.
            return new Category(id, parentId, menuIconId, display, displayL, displayLDe, displayLFr, displayLZh, subTitle, subTitleDe, subTitleFr, subTitleZh, catAd, catImage, flags, coef, action, majorColor, custom, selected, children);
        }

        @Override
        public Category[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays. The elements start as null.
            return new Category[size];
        }
    };
    /**
     * Exposes the JSON serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final String catAd;
    private final String catImage;
    /**
     * Identity of the category. equals, hashCode and getKey use it, and so do showContactFragment,
     * isDriveway, isFreeCampingArea and the placeholder image.
     */
    private final int categoryId;
    private final ImportAction action;
    private final String display;
    private final String displayFullDe;
    private final String displayFullFr;
    private final String displayFullZh;
    private final String subtitle;
    private final String subtitleDe;
    private final String subtitleFr;
    private final String subtitleZh;
    /**
     * The only reference field that is not final. Null means no children were supplied, which
     * differs from an empty list, both here and in the parcel form.
     */
    private List<Category> children;
    private final String custom;
    /**
     * Bit mask that the main constructor and the decode constructor read to derive several
     * booleans.
     */
    private final int flags;
    private final int coef;
    private final int parentId;
    private int menuIconId;
    private final String majorColor;
    /**
     * Set only by constructors that take it as an argument. A category decoded from JSON is always
     * false here.
     */
    private final boolean isSelected;
    /**
     * The fields from here to isFreeCampingArea are derived at construction from flags, categoryId
     * or menuIconId. JSON input can override each one separately.
     */
    private final boolean doTintIcon;
    private final boolean isUsePoiMapIcon;
    private final boolean isExpandable;
    private final boolean canComment;
    private final boolean canReportProblem;
    private final boolean canEdit;
    private final boolean showContactFragment;
    private final boolean isAccomodationCagetory;
    private final boolean isBusinessCagetory;
    private final boolean isFacility;
    private final int placeholderImageId;
    private final boolean isDriveway;
    private final boolean isFreeCampingArea;
    /**
     * Set to "NA" when it is absent from JSON or when its default bit is set. toString and
     * getDisplayLabel read it.
     */
    private String displayFull;
    // Menu icons that are shown without tinting.
    private static List<Integer> iconIdSet = CollectionsKt.listOf(
            new Integer[]{10, 33, 34, 47, 48, 51, 56, 57, 58, 59, 60, 92, 128, 129, 130, 131, 132, 133, 134, 135, 138, 139, 143, 156, 157, 161, 162, 164, 165, 169, 171, 172, 191, 192, 193, 201, 206, 209});

    public int getCategoryId() {
        return this.categoryId;
    }

    /**
     * Alias for the id. Because equals and hashCode use the same value, keys and equality always
     * agree.
     */
    public final int getKey() {
        return this.getCategoryId();
    }

    // Full name, followed by ":" and the subtitle when the subtitle is not blank.
    public final String getDisplayLabel() {
        // Example: displayFull "Camp" with subtitle "Free" gives "Camp:Free", while a subtitle of
        // "  " gives just "Camp". A null displayFull is concatenated as the text "null".
        String label = this.displayFull;
        String sub = this.subtitle;
        return label + ((sub != null && !StringsKt.isBlank(sub)) ? ":" + this.subtitle : "");
    }

    public final String getDisplayFullDe() {
        return this.displayFullDe;
    }

    public final String getDisplayFull() {
        return this.displayFull;
    }

    public final String getDisplayFullFr() {
        return this.displayFullFr;
    }

    public final String getDisplayFullZh() {
        return this.displayFullZh;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final boolean isTopLevel() {
        // A parent id of 0 marks a root. Since 0 is also the default parentId, a category built
        // without a parent counts as top level.
        return this.parentId == 0;
    }

    // The nearby deals category (CategoryFactory.nearbyDealsCategory) has id -1.
    public final boolean isDeal() {
        return this.categoryId == -1;
    }

    public final int getPlaceholderImageId() {
        return this.placeholderImageId;
    }

    public final String getDisplay() {
        return this.display;
    }

    /**
     * False exactly for ids 205 and 208, the same ids for which isDriveway is true, unless JSON
     * supplied either value explicitly.
     */
    public final boolean getShowContactFragment() {
        return this.showContactFragment;
    }

    public final String getSubtitleDe() {
        return this.subtitleDe;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSubtitleFr() {
        return this.subtitleFr;
    }

    public final String getSubtitleZh() {
        return this.subtitleZh;
    }

    public final boolean isAccomodationCagetory() {
        return this.isAccomodationCagetory;
    }

    public final boolean isDriveway() {
        return this.isDriveway;
    }

    public final boolean isExpandable() {
        return this.isExpandable;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isUsePoiMapIcon() {
        return this.isUsePoiMapIcon;
    }

    /**
     * Stores the reference as given, without copying. Later changes the caller makes to that list
     * show through getChildren and writeToParcel.
     */
    public final void setChildren(List<Category> children) {
        this.children = children;
    }

    public final LocalizedCategory localize(LanguageUtil languageUtilKt) {
        // Returns a new LocalizedCategory on every call; nothing is cached on this object.
        return new LocalizedCategory(this, languageUtilKt);
    }

    // Parses the JSON in the custom field, or returns null when it is blank.
    public final CustomCategoryInfo getCustomInfo() {
        String customText = this.custom;
        CustomCategoryInfo info;
        if (customText != null && !StringsKt.isBlank(customText)) {
            // The CustomCategoryInfo serializer is looked up through the shared Json instance's
            // serializers module on every call. Malformed JSON in the custom text makes
            // decodeFromString throw instead of returning null.
            kotlinx.serialization.json.Json json = JsonProvider.getJson();
            String customJson = this.custom;
            info = (CustomCategoryInfo) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(CustomCategoryInfo.class)), customJson);
        } else {
            info = null;
        }
        return info;
    }

    public final boolean canComment() {
        return this.canComment;
    }

    public final boolean canEdit() {
        return this.canEdit;
    }

    public final boolean canReportProblem() {
        return this.canReportProblem;
    }

    public final int getCoef() {
        return this.coef;
    }

    public final String getMajorColor() {
        return this.majorColor;
    }

    public final String getCustom() {
        return this.custom;
    }

    public final boolean isDoTintIcon() {
        return this.doTintIcon;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final int getMenuIconId() {
        return this.menuIconId;
    }

    /**
     * Maps the stored icon number to a resource through CategoryIcons on each call; nothing is
     * cached.
     */
    public final int getMenuIconResId() {
        return CategoryIcons.menuIconResFor(this.menuIconId);
    }

    public final String getCatAd() {
        return this.catAd;
    }

    public final String getCatImage() {
        return this.catImage;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public final List<Category> getChildren() {
        return this.children;
    }

    /**
     * Main constructor: stores every argument as given, then derives the remaining fields. The
     * derivations read the id, flags and menuIconId fields already assigned above them, so those
     * assignments must stay first.
     */
    public Category(int categoryId, int parentId, int menuIconId, String display, String nameEn, String displayFullDe, String displayFullFr, String displayFullZh, String subTitle, String subTitleDe, String subTitleFr, String subTitleZh, String catAd, String catImage, int flags, int coef, ImportAction action, String majorColor, String custom, boolean isSelected, List<Category> children) {
        super();
        this.categoryId = categoryId;
        this.parentId = parentId;
        this.menuIconId = menuIconId;
        this.display = display;
        // The argument named nameEn becomes displayFull.
        this.displayFull = nameEn;
        this.displayFullDe = displayFullDe;
        this.displayFullFr = displayFullFr;
        this.displayFullZh = displayFullZh;
        this.subtitle = subTitle;
        this.subtitleDe = subTitleDe;
        this.subtitleFr = subTitleFr;
        this.subtitleZh = subTitleZh;
        this.catAd = catAd;
        this.catImage = catImage;
        this.flags = flags;
        this.coef = coef;
        this.action = action;
        this.majorColor = majorColor;
        this.custom = custom;
        this.isSelected = isSelected;
        this.children = children;
        // Icons listed in iconIdSet are not tinted; every other icon is. Example: menuIconId 10
        // gives false, and 11 gives true. The int is boxed to Integer for the list lookup.
        this.doTintIcon = !iconIdSet.contains(menuIconId);
        // Three flag bits act as negatives: a set 0x800 turns the map icon off, and a set 0x80 or
        // 0x100 turns reporting or editing off. Bits 0x8000, 0x200, 0x8, 0x2000 and 0x4 turn their
        // features on. Example: flags 0x8208 makes isExpandable, canComment and
        // isAccomodationCagetory true. isUsePoiMapIcon, canReportProblem and canEdit stay true
        // because their bits are clear. Flags 0 leaves only those three true.
        this.isUsePoiMapIcon = (flags & 0x800) != 2048;
        this.isExpandable = (flags & 0x8000) == 32768;
        this.canComment = (flags & 0x200) == 512;
        this.canReportProblem = (flags & 0x80) != 128;
        this.canEdit = (flags & 0x100) != 256;
        // Ids 205 and 208 hide the contact fragment and count as driveways. Only id 5 counts as a
        // free camping area.
        this.showContactFragment = getCategoryId() != 205 && getCategoryId() != 208;
        this.isAccomodationCagetory = ((flags & 8) == 8);
        this.isBusinessCagetory = ((flags & 8192) == 8192);
        this.isFacility = ((flags & 4) == 4);
        // The placeholder image depends only on the id.
        this.placeholderImageId = CategoryIcons.placeholderImageFor(getCategoryId());
        this.isDriveway = ((getCategoryId() == 205) || (getCategoryId() == 208));
        this.isFreeCampingArea = getCategoryId() == 5;
    }

    // Each set bit of defaults replaces the matching argument with its default value.
    public Category(int categoryId, int parentId, int menuIconId, String display, String displayFull, String displayFullDe, String displayFullFr, String displayFullZh, String subTitle, String subTitleDe, String subTitleFr, String subTitleZh, String catAd, String catImage, int flags, int coef, ImportAction action, String majorColor, String custom, boolean isSelected, List<Category> children, int defaults, DefaultConstructorMarker marker) {
        // Bit k covers argument k in declaration order, from 0x1 for categoryId up to 0x100000 for
        // children, 21 bits in all. Defaults are 0, false or null, except displayFull, which
        // becomes "NA", and action, which becomes ImportAction.NEW. The marker argument is never
        // read.
        this((defaults & 1) != 0 ? 0 : categoryId, (defaults & 2) != 0 ? 0 : parentId, (defaults & 4) != 0 ? 0 : menuIconId, (defaults & 8) != 0 ? null : display,
                (defaults & 0x10) != 0 ? "NA" : displayFull, (defaults & 0x20) != 0 ? null : displayFullDe, (defaults & 0x40) != 0 ? null : displayFullFr,
                (defaults & 0x80) != 0 ? null : displayFullZh, (defaults & 0x100) != 0 ? null : subTitle, (defaults & 0x200) != 0 ? null : subTitleDe,
                (defaults & 0x400) != 0 ? null : subTitleFr, (defaults & 0x800) != 0 ? null : subTitleZh, (defaults & 0x1000) != 0 ? null : catAd,
                (defaults & 0x2000) != 0 ? null : catImage, (defaults & 0x4000) != 0 ? 0 : flags, (defaults & 0x8000) != 0 ? 0 : coef,
                (defaults & 0x10000) != 0 ? ImportAction.NEW : action, (defaults & 0x20000) != 0 ? null : majorColor,
                (defaults & 0x40000) != 0 ? null : custom, (defaults & 0x80000) != 0 ? false : isSelected, (defaults & 0x100000) != 0 ? null : children);
    }

    public Category() {
        // 2097151 is 0x1FFFFF, all 21 bits, so every argument takes its default: id 0, parent 0,
        // flags 0, displayFull "NA", action NEW, and null strings and children. The values written
        // in the argument list are ignored.
        this(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, false,
                null, 2097151, null);
    }

    // A category known only by its id and name; every other argument takes its default.
    public Category(int categoryId, String displayFull) {
        // 0x1FFFEE is 0x1FFFFF with bits 0x1 and 0x10 cleared, so only categoryId and displayFull
        // are kept. For example, Category(5, name) gives a top-level category with flags 0, action
        // NEW and isFreeCampingArea true.
        this(categoryId, 0, 0, null, displayFull, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null,
                false, null, 0x1FFFEE, null);
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals. Two categories with the same id but different names
        // hash alike and compare equal.
        return getCategoryId();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class comparison rejects other classes. Because Category is final, any
        // non-null Category with the same id is equal, whatever its other fields hold.
        if (other != null && Category.class == other.getClass()) {
            Category category = (Category) other;
            return this.getCategoryId() == category.getCategoryId();
        }
        return false;
    }

    @Override
    public String toString() {
        // Returns displayFull, which can be null when the main constructor was given null for it.
        return this.displayFull;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the raw inputs in the order CREATOR reads them. Derived fields are skipped
        // because the constructor recomputes them on the way back. A derived value that came from
        // JSON and differs from its derivation is therefore not carried through a parcel.
        out.writeInt(this.categoryId);
        out.writeInt(this.parentId);
        out.writeInt(this.menuIconId);
        out.writeString(this.display);
        out.writeString(this.displayFull);
        out.writeString(this.displayFullDe);
        out.writeString(this.displayFullFr);
        out.writeString(this.displayFullZh);
        out.writeString(this.subtitle);
        out.writeString(this.subtitleDe);
        out.writeString(this.subtitleFr);
        out.writeString(this.subtitleZh);
        out.writeString(this.catAd);
        out.writeString(this.catImage);
        out.writeInt(this.flags);
        out.writeInt(this.coef);
        // The action travels as its enum constant name, which CREATOR turns back into a constant
        // with valueOf.
        out.writeString(this.action.name());
        out.writeString(this.majorColor);
        out.writeString(this.custom);
        out.writeInt(this.isSelected ? 1 : 0);
        // After a presence flag and a count, children are written depth-first by this same method.
        // Here flags is the parcel-writing parameter, not the category's flags field, which was
        // written with this.flags above.
        List<Category> list = this.children;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (Category child : list) {
                child.writeToParcel(out, flags);
            }
        }
    }

    /**
     * Holder for the static serializer accessor. Its DefaultConstructorMarker constructor only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public final KSerializer<Category> serializer() {
            // Always returns the single $serializer instance.
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Used by the generated serializer; bits of seen0 mark the fields present in the input.
    public Category(int seen0, int seen1, int categoryId, int parentId, int menuIconId, String display, String displayFull, String displayFullDe, String displayFullFr, String displayFullZh, String subtitle, String subTitleDe, String subTitleFr, String subTitleZh, String catAd, String catImage, int flags, int coef, ImportAction action, String majorColor, String custom, boolean doTintIcon, boolean isUsePoiMapIcon, boolean isExpandable, boolean canComment, boolean canReportProblem, boolean canEdit, boolean showContactFragment, boolean isAccomodationCagetory, boolean isBusinessCagetory, boolean isFacility, int placeholderImageId, boolean isDriveway, boolean isFreeCampingArea, SerializationConstructorMarker serializationConstructorMarker) {
        // Both required-field masks are 0, so this test is always false and no element is
        // mandatory. Absent elements fall back to the defaults below. seen1 is read only in this
        // check.
        if (((seen0 & 0) != 0) | ((seen1 & 0) != 0)) {
            PluginExceptionsKt.throwArrayMissingFieldException(
                    new int[]{seen0, seen1},
                    new int[]{0, 0},
                    $serializer.INSTANCE.getDescriptor());
        }
        // Holds the derived isFreeCampingArea value used in the last branch.
        boolean result = false;
        // Each raw field takes the decoded value when its seen0 bit is set. Otherwise it takes the
        // same default the defaults constructor uses. Bit 1 << i therefore belongs to descriptor
        // element i.
        if ((seen0 & 1) == 0) {
            this.categoryId = 0;
        } else {
            this.categoryId = categoryId;
        }
        if ((seen0 & 2) == 0) {
            this.parentId = 0;
        } else {
            this.parentId = parentId;
        }
        if ((seen0 & 4) == 0) {
            this.menuIconId = 0;
        } else {
            this.menuIconId = menuIconId;
        }
        if ((seen0 & 8) == 0) {
            this.display = null;
        } else {
            this.display = display;
        }
        if ((seen0 & 16) == 0) {
            // An absent display_full becomes "NA", the same value write$Self treats as the default
            // and omits.
            this.displayFull = "NA";
        } else {
            this.displayFull = displayFull;
        }
        if ((seen0 & 32) == 0) {
            this.displayFullDe = null;
        } else {
            this.displayFullDe = displayFullDe;
        }
        if ((seen0 & 64) == 0) {
            this.displayFullFr = null;
        } else {
            this.displayFullFr = displayFullFr;
        }
        if ((seen0 & 128) == 0) {
            this.displayFullZh = null;
        } else {
            this.displayFullZh = displayFullZh;
        }
        if ((seen0 & 256) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((seen0 & 512) == 0) {
            this.subtitleDe = null;
        } else {
            this.subtitleDe = subTitleDe;
        }
        if ((seen0 & 1024) == 0) {
            this.subtitleFr = null;
        } else {
            this.subtitleFr = subTitleFr;
        }
        if ((seen0 & 2048) == 0) {
            this.subtitleZh = null;
        } else {
            this.subtitleZh = subTitleZh;
        }
        if ((seen0 & 4096) == 0) {
            this.catAd = null;
        } else {
            this.catAd = catAd;
        }
        if ((seen0 & 8192) == 0) {
            this.catImage = null;
        } else {
            this.catImage = catImage;
        }
        if ((seen0 & 16384) == 0) {
            this.flags = 0;
        } else {
            this.flags = flags;
        }
        if ((seen0 & 32768) == 0) {
            this.coef = 0;
        } else {
            this.coef = coef;
        }
        if ((65536 & seen0) == 0) {
            // An absent action becomes ImportAction.NEW, so a decoded category never keeps the
            // null placeholder from the decode loop.
            this.action = ImportAction.NEW;
        } else {
            this.action = action;
        }
        if ((131072 & seen0) == 0) {
            this.majorColor = null;
        } else {
            this.majorColor = majorColor;
        }
        if ((262144 & seen0) == 0) {
            this.custom = null;
        } else {
            this.custom = custom;
        }
        // Selection and children are not part of the JSON form. A decoded category is therefore
        // always unselected, with a null child list until setChildren is called.
        this.isSelected = false;
        this.children = null;
        // From here, each derived field is computed only when JSON did not supply it, reading the
        // raw fields assigned above. Moving this block above those assignments would derive from
        // zero values. Example: flags 0x800 with no isUsePoiMapIcon key gives false, while an
        // explicit true in the input wins.
        if ((524288 & seen0) == 0) {
            this.doTintIcon = !iconIdSet.contains(this.menuIconId);
        } else {
            this.doTintIcon = doTintIcon;
        }
        if ((1048576 & seen0) == 0) {
            this.isUsePoiMapIcon = (this.flags & 0x800) != 2048;
        } else {
            this.isUsePoiMapIcon = isUsePoiMapIcon;
        }
        if ((2097152 & seen0) == 0) {
            this.isExpandable = (this.flags & 0x8000) == 32768;
        } else {
            this.isExpandable = isExpandable;
        }
        if ((4194304 & seen0) == 0) {
            this.canComment = (this.flags & 0x200) == 512;
        } else {
            this.canComment = canComment;
        }
        if ((8388608 & seen0) == 0) {
            this.canReportProblem = (this.flags & 0x80) != 128;
        } else {
            this.canReportProblem = canReportProblem;
        }
        if ((16777216 & seen0) == 0) {
            this.canEdit = (this.flags & 0x100) != 256;
        } else {
            this.canEdit = canEdit;
        }
        if ((33554432 & seen0) == 0) {
            this.showContactFragment = this.getCategoryId() != 205 && this.getCategoryId() != 208;
        } else {
            this.showContactFragment = showContactFragment;
        }
        if ((67108864 & seen0) == 0) {
            this.isAccomodationCagetory = (this.flags & 8) == 8;
        } else {
            this.isAccomodationCagetory = isAccomodationCagetory;
        }
        if ((134217728 & seen0) == 0) {
            this.isBusinessCagetory = (this.flags & 0x2000) == 8192;
        } else {
            this.isBusinessCagetory = isBusinessCagetory;
        }
        if ((268435456 & seen0) == 0) {
            this.isFacility = (this.flags & 4) == 4;
        } else {
            this.isFacility = isFacility;
        }
        if ((536870912 & seen0) == 0) {
            this.placeholderImageId = CategoryIcons.placeholderImageFor(this.getCategoryId());
        } else {
            this.placeholderImageId = placeholderImageId;
        }
        if ((1073741824 & seen0) == 0) {
            this.isDriveway = this.getCategoryId() == 205 || this.getCategoryId() == 208;
        } else {
            this.isDriveway = isDriveway;
        }
        // Integer.MIN_VALUE is bit 31, the mask for element 31. With 32 elements, every bit of
        // seen0 is in use.
        if ((seen0 & Integer.MIN_VALUE) == 0) {
            if (this.getCategoryId() == 5) {
                result = true;
            }
            this.isFreeCampingArea = result;
        } else {
            this.isFreeCampingArea = isFreeCampingArea;
        }
    }

    // Writes each field that differs from its default, or every field when the format asks for defaults.
    public static final void write$Self(Category self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Index i here matches descriptor element i and the seen0 bit 1 << i on decode. For raw
        // fields, the default is the constant the decode constructor falls back to, so an omitted
        // element decodes back to the same value.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.getCategoryId() != 0) {
            output.encodeIntElement(serialDesc, 0, self.getCategoryId());
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.parentId != 0) {
            output.encodeIntElement(serialDesc, 1, self.parentId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.menuIconId != 0) {
            output.encodeIntElement(serialDesc, 2, self.menuIconId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.display != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.display);
        }
        // displayFull is written unless it equals "NA".
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !"NA".equals(self.displayFull)) {
            output.encodeStringElement(serialDesc, 4, self.displayFull);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.displayFullDe != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.displayFullDe);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.displayFullFr != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.displayFullFr);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.displayFullZh != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.displayFullZh);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.subtitle != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.subtitle);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.subtitleDe != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.subtitleDe);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.subtitleFr != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.subtitleFr);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.subtitleZh != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, self.subtitleZh);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || self.catAd != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, self.catAd);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.catImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.catImage);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || self.flags != 0) {
            output.encodeIntElement(serialDesc, 14, self.flags);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || self.coef != 0) {
            output.encodeIntElement(serialDesc, 15, self.coef);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || self.action != ImportAction.NEW) {
            // The action uses ImportActionSerializer and is omitted when it is NEW.
            output.encodeSerializableElement(serialDesc, 16, ImportActionSerializer.INSTANCE, self.action);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || self.majorColor != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, self.majorColor);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || self.custom != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, self.custom);
        }
        // For derived booleans, the default is recomputed from the current fields. A value is
        // written only when it disagrees with its derivation or the format asks for defaults.
        // Example: menuIconId 10 with doTintIcon false is omitted, because 10 is in iconIdSet.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || self.doTintIcon != !iconIdSet.contains(Integer.valueOf(self.menuIconId))) {
            output.encodeBooleanElement(serialDesc, 19, self.doTintIcon);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || self.isUsePoiMapIcon != ((self.flags & 0x800) != 2048)) {
            output.encodeBooleanElement(serialDesc, 20, self.isUsePoiMapIcon);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || self.isExpandable != ((self.flags & 0x8000) == 32768)) {
            output.encodeBooleanElement(serialDesc, 21, self.isExpandable);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || self.canComment != ((self.flags & 0x200) == 512)) {
            output.encodeBooleanElement(serialDesc, 22, self.canComment);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || self.canReportProblem != ((self.flags & 0x80) != 128)) {
            output.encodeBooleanElement(serialDesc, 23, self.canReportProblem);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || self.canEdit != ((self.flags & 0x100) != 256)) {
            output.encodeBooleanElement(serialDesc, 24, self.canEdit);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || self.showContactFragment != (self.getCategoryId() != 205 && self.getCategoryId() != 208)) {
            output.encodeBooleanElement(serialDesc, 25, self.showContactFragment);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 26) || self.isAccomodationCagetory != ((self.flags & 8) == 8)) {
            output.encodeBooleanElement(serialDesc, 26, self.isAccomodationCagetory);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 27) || self.isBusinessCagetory != ((self.flags & 0x2000) == 8192)) {
            output.encodeBooleanElement(serialDesc, 27, self.isBusinessCagetory);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 28) || self.isFacility != ((self.flags & 4) == 4)) {
            output.encodeBooleanElement(serialDesc, 28, self.isFacility);
        }
        // Calls CategoryIcons.placeholderImageFor again for the comparison. The stored value is
        // written only when it differs from that mapping.
        if (output.shouldEncodeElementDefault(serialDesc, 29) || self.placeholderImageId != CategoryIcons.placeholderImageFor(self.getCategoryId())) {
            output.encodeIntElement(serialDesc, 29, self.placeholderImageId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 30) || self.isDriveway != (self.getCategoryId() == 205 || self.getCategoryId() == 208)) {
            output.encodeBooleanElement(serialDesc, 30, self.isDriveway);
        }
        // Element 31 is the last one. children and isSelected have no element and are never
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 31) || self.isFreeCampingArea != (self.getCategoryId() == 5)) {
            output.encodeBooleanElement(serialDesc, 31, self.isFreeCampingArea);
        }
    }

    /**
     * Single-instance serializer that ties together the descriptor, the child serializers, the
     * decode loop and write$Self. All four rely on the same element order.
     */
    public static final class $serializer implements GeneratedSerializer<Category> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Element names are the JSON keys. The true passed with each marks it optional, which
            // agrees with the zero required masks in the decode constructor. The count 32 must
            // equal the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.data_and_sync.entity.Category", INSTANCE, 32);
            // The keys _id and parent__id map to categoryId and parentId.
            serialDescriptor.addElement("_id", true);
            serialDescriptor.addElement("parent__id", true);
            serialDescriptor.addElement("menu_icon_id", true);
            serialDescriptor.addElement("display", true);
            serialDescriptor.addElement("display_full", true);
            serialDescriptor.addElement("display_full_de", true);
            serialDescriptor.addElement("display_full_fr", true);
            serialDescriptor.addElement("display_full_zh", true);
            serialDescriptor.addElement("subtitle", true);
            serialDescriptor.addElement("subtitle_de", true);
            serialDescriptor.addElement("subtitle_fr", true);
            serialDescriptor.addElement("subtitle_zh", true);
            serialDescriptor.addElement("cat_ad", true);
            serialDescriptor.addElement("cat_image", true);
            serialDescriptor.addElement("flags", true);
            serialDescriptor.addElement("coef", true);
            serialDescriptor.addElement("action", true);
            serialDescriptor.addElement("major_color", true);
            serialDescriptor.addElement("custom", true);
            // Keys from doTintIcon onward are the field names as written, not snake case like the
            // raw fields.
            serialDescriptor.addElement("doTintIcon", true);
            serialDescriptor.addElement("isUsePoiMapIcon", true);
            serialDescriptor.addElement("isExpandable", true);
            serialDescriptor.addElement("canComment", true);
            serialDescriptor.addElement("canReportProblem", true);
            serialDescriptor.addElement("canEdit", true);
            serialDescriptor.addElement("showContactFragment", true);
            serialDescriptor.addElement("isAccomodationCagetory", true);
            serialDescriptor.addElement("isBusinessCagetory", true);
            serialDescriptor.addElement("isFacility", true);
            serialDescriptor.addElement("placeholderImageId", true);
            serialDescriptor.addElement("isDriveway", true);
            serialDescriptor.addElement("isFreeCampingArea", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Category has no type parameters, so this returns the library's default result.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i is the serializer for element i. display_full is the only string element
            // that is not nullable, and action uses ImportActionSerializer.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{
                    intSerializer, intSerializer, intSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    intSerializer,
                    intSerializer,
                    ImportActionSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    booleanSerializer,
                    intSerializer,
                    booleanSerializer,
                    booleanSerializer
            };
        }

        @Override
        public Category deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen;
            int categoryId;
            int parentId;
            int menuIconId;
            Object display;
            String displayFull;
            Object displayFullDe;
            Object displayFullFr;
            Object displayFullZh;
            Object subtitle;
            Object subtitleDe;
            Object subtitleFr;
            Object subtitleZh;
            Object catAd;
            Object catImage;
            int flags;
            int coef;
            Object action;
            Object majorColor;
            Object custom;
            boolean doTintIcon;
            boolean isUsePoiMapIcon;
            boolean isExpandable;
            boolean canComment;
            boolean canReportProblem;
            boolean canEdit;
            boolean showContactFragment;
            boolean isAccomodationCagetory;
            boolean isBusinessCagetory;
            boolean isFacility;
            int placeholderImageId;
            boolean isDriveway;
            boolean isFreeCampingArea;
            // decodeSequentially is a capability of the decoder. When it returns false, the loop
            // in the else branch accepts keys in any order and any subset.
            if (input.decodeSequentially()) {
                // Sequential format: every element comes in declaration order.
                categoryId = input.decodeIntElement(descriptor, 0);
                parentId = input.decodeIntElement(descriptor, 1);
                menuIconId = input.decodeIntElement(descriptor, 2);
                // The final null is the previous value given to the element serializer. In the
                // loop below, the current value is passed instead.
                display = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                displayFull = input.decodeStringElement(descriptor, 4);
                displayFullDe = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, null);
                displayFullFr = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, null);
                displayFullZh = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, null);
                subtitle = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, null);
                subtitleDe = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, null);
                subtitleFr = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, null);
                subtitleZh = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, null);
                catAd = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, null);
                catImage = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, null);
                flags = input.decodeIntElement(descriptor, 14);
                coef = input.decodeIntElement(descriptor, 15);
                action = input.decodeSerializableElement(descriptor, 16, ImportActionSerializer.INSTANCE, null);
                majorColor = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, null);
                custom = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, null);
                doTintIcon = input.decodeBooleanElement(descriptor, 19);
                isUsePoiMapIcon = input.decodeBooleanElement(descriptor, 20);
                isExpandable = input.decodeBooleanElement(descriptor, 21);
                canComment = input.decodeBooleanElement(descriptor, 22);
                canReportProblem = input.decodeBooleanElement(descriptor, 23);
                canEdit = input.decodeBooleanElement(descriptor, 24);
                showContactFragment = input.decodeBooleanElement(descriptor, 25);
                isAccomodationCagetory = input.decodeBooleanElement(descriptor, 26);
                isBusinessCagetory = input.decodeBooleanElement(descriptor, 27);
                isFacility = input.decodeBooleanElement(descriptor, 28);
                placeholderImageId = input.decodeIntElement(descriptor, 29);
                isDriveway = input.decodeBooleanElement(descriptor, 30);
                isFreeCampingArea = input.decodeBooleanElement(descriptor, 31);
                // -1 sets all 32 bits, so the constructor takes every decoded value and derives
                // nothing.
                seen = -1;
            } else {
                // Start from zero, null and false. For any element whose seen bit stays clear, the
                // constructor replaces these placeholders with its own defaults.
                categoryId = 0;
                parentId = 0;
                menuIconId = 0;
                display = null;
                displayFull = null;
                displayFullDe = null;
                displayFullFr = null;
                displayFullZh = null;
                subtitle = null;
                subtitleDe = null;
                subtitleFr = null;
                subtitleZh = null;
                catAd = null;
                catImage = null;
                flags = 0;
                coef = 0;
                action = null;
                majorColor = null;
                custom = null;
                doTintIcon = false;
                isUsePoiMapIcon = false;
                isExpandable = false;
                canComment = false;
                canReportProblem = false;
                canEdit = false;
                showContactFragment = false;
                isAccomodationCagetory = false;
                isBusinessCagetory = false;
                isFacility = false;
                placeholderImageId = 0;
                isDriveway = false;
                isFreeCampingArea = false;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next present element, or -1
                    // (CompositeDecoder.DECODE_DONE) when the structure ends. A key repeated in
                    // the input overwrites the earlier value and sets the same bit again.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            categoryId = input.decodeIntElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            parentId = input.decodeIntElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            menuIconId = input.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            display = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, display);
                            seen |= 8;
                            break;
                        case 4:
                            displayFull = input.decodeStringElement(descriptor, 4);
                            seen |= 0x10;
                            break;
                        case 5:
                            displayFullDe = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, displayFullDe);
                            seen |= 0x20;
                            break;
                        case 6:
                            displayFullFr = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, displayFullFr);
                            seen |= 0x40;
                            break;
                        case 7:
                            displayFullZh = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, displayFullZh);
                            seen |= 0x80;
                            break;
                        case 8:
                            subtitle = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, subtitle);
                            seen |= 0x100;
                            break;
                        case 9:
                            subtitleDe = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, subtitleDe);
                            seen |= 0x200;
                            break;
                        case 10:
                            subtitleFr = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, subtitleFr);
                            seen |= 0x400;
                            break;
                        case 11:
                            subtitleZh = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, subtitleZh);
                            seen |= 0x800;
                            break;
                        case 12:
                            catAd = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, catAd);
                            seen |= 0x1000;
                            break;
                        case 13:
                            catImage = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, catImage);
                            seen |= 0x2000;
                            break;
                        case 14:
                            flags = input.decodeIntElement(descriptor, 14);
                            seen |= 0x4000;
                            break;
                        case 15:
                            coef = input.decodeIntElement(descriptor, 15);
                            seen |= 0x8000;
                            break;
                        case 16:
                            action = input.decodeSerializableElement(descriptor, 16, ImportActionSerializer.INSTANCE, action);
                            seen |= 0x10000;
                            break;
                        case 17:
                            majorColor = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, majorColor);
                            seen |= 0x20000;
                            break;
                        case 18:
                            custom = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, custom);
                            seen |= 0x40000;
                            break;
                        case 19:
                            doTintIcon = input.decodeBooleanElement(descriptor, 19);
                            seen |= 0x80000;
                            break;
                        case 20:
                            isUsePoiMapIcon = input.decodeBooleanElement(descriptor, 20);
                            seen |= 0x100000;
                            break;
                        case 21:
                            isExpandable = input.decodeBooleanElement(descriptor, 21);
                            seen |= 2097152;
                            break;
                        case 22:
                            canComment = input.decodeBooleanElement(descriptor, 22);
                            seen |= 4194304;
                            break;
                        case 23:
                            canReportProblem = input.decodeBooleanElement(descriptor, 23);
                            seen |= 8388608;
                            break;
                        case 24:
                            canEdit = input.decodeBooleanElement(descriptor, 24);
                            seen |= 16777216;
                            break;
                        case 25:
                            showContactFragment = input.decodeBooleanElement(descriptor, 25);
                            seen |= 33554432;
                            break;
                        case 26:
                            isAccomodationCagetory = input.decodeBooleanElement(descriptor, 26);
                            seen |= 67108864;
                            break;
                        case 27:
                            isBusinessCagetory = input.decodeBooleanElement(descriptor, 27);
                            seen |= 134217728;
                            break;
                        case 28:
                            isFacility = input.decodeBooleanElement(descriptor, 28);
                            seen |= 268435456;
                            break;
                        case 29:
                            placeholderImageId = input.decodeIntElement(descriptor, 29);
                            seen |= 536870912;
                            break;
                        case 30:
                            isDriveway = input.decodeBooleanElement(descriptor, 30);
                            seen |= 1073741824;
                            break;
                        case 31:
                            isFreeCampingArea = input.decodeBooleanElement(descriptor, 31);
                            seen |= Integer.MIN_VALUE;
                            break;
                        default:
                            // Any index other than -1 and 0 to 31 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before constructing, letting the decoder finish reading the
            // object.
            input.endStructure(descriptor);
            // seen1 is 0 because there are only 32 elements. The casts restore types held as
            // Object during decoding. A null action here stands for an absent key, and the
            // constructor turns it into NEW.
            return new Category(seen, 0, categoryId, parentId, menuIconId, (String) display, displayFull, (String) displayFullDe, (String) displayFullFr, (String) displayFullZh, (String) subtitle,
                    (String) subtitleDe, (String) subtitleFr, (String) subtitleZh, (String) catAd, (String) catImage, flags, coef, (ImportAction) action,
                    (String) majorColor, (String) custom, doTintIcon, isUsePoiMapIcon, isExpandable, canComment, canReportProblem, canEdit, showContactFragment, isAccomodationCagetory, isBusinessCagetory, isFacility, placeholderImageId, isDriveway, isFreeCampingArea, null);
        }

        @Override
        public void serialize(Encoder encoder, Category value) {
            // Opens the structure, lets write$Self decide which elements to emit, then closes it.
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Category.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the descriptor built once in the static block.
            return descriptor;
        }
    }
}
