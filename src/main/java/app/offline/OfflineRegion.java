/*
 * Parcelable value object for an offline map region, carrying names, ids, tile counts, size and
 * map version across Android component boundaries. writeToParcel and the Parcel constructor must
 * list the fields in exactly the same order, because a Parcel stores no field names. CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class OfflineRegion implements Parcelable {

    private String mapVersion;
    private String regionName;
    private double sizeInMb;
    private int totalTiles;
    private int downloadedTiles;
    private int regionId;
    private int countryId;
    private String countryName;

    /**
     * The DAO fills instances through the setters; fields that have no setter keep 0 or null.
     */
    public OfflineRegion() {

    }

    public void setLastUpdated(Date date) {

    }

    public void setCountryId(int id) {
        this.countryId = id;
    }

    public void setCountryName(String name) {
        this.countryName = name;
    }

    public void setRegionName(String name) {
        this.regionName = name;
    }

    public void setRegionId(int id) {
        this.regionId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: regionName, sizeInMb, mapVersion, countryId, countryName, regionId,
     * downloadedTiles, totalTiles. Reordering only one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regionName);
        dest.writeDouble(this.sizeInMb);
        dest.writeString(this.mapVersion);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.regionId);
        dest.writeInt(this.downloadedTiles);
        dest.writeInt(this.totalTiles);
    }

    public OfflineRegion(Parcel in) {
        this.regionName = in.readString();
        this.sizeInMb = in.readDouble();
        this.mapVersion = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.regionId = in.readInt();
        this.downloadedTiles = in.readInt();
        this.totalTiles = in.readInt();
    }

    public static final Parcelable.Creator<OfflineRegion> CREATOR = new Parcelable.Creator<OfflineRegion>() {
        @Override
        public OfflineRegion createFromParcel(Parcel source) {
            return new OfflineRegion(source);
        }

        @Override
        public OfflineRegion[] newArray(int size) {
            return new OfflineRegion[size];
        }
    };
}
