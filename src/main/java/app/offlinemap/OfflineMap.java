/*
 * Describes one downloadable offline map: its id, name, sizes, download URL, update time, country
 * and local file location. It is built from a map and a region JSON object, filled field by field
 * from a database row, or rebuilt from a Parcel when passed between components. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, or every
 * later field is read wrongly.
 */
package app.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtils;

public class OfflineMap implements Parcelable {
  protected OfflineMap(Parcel in) {
    mapId = in.readInt();
    name = in.readString();
    fileSize = in.readDouble();
    downloadSize = in.readDouble();
    url = in.readString();
    long tmpUpdatedAt = in.readLong();
    // A -1 timestamp stands for null, matching what writeToParcel writes for a missing date.
    updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
    countryCode = in.readString();
    legacyCode = in.readString();
    long tmpLastAccessedAt = in.readLong();
    lastAccessedAt = tmpLastAccessedAt == -1 ? null : new Date(tmpLastAccessedAt);
    path = in.readString();
    fileName = in.readString();
  }

  /**
   * Required by Parcelable; rebuilds instances through the Parcel constructor.
   */
  public static final Creator<OfflineMap> CREATOR = new Creator<OfflineMap>() {
    @Override
    public OfflineMap createFromParcel(Parcel in) {
      return new OfflineMap(in);
    }

    @Override
    public OfflineMap[] newArray(int size) {
      return new OfflineMap[size];
    }
  };

  public String getUrl() {
    return url;
  }

  private int    mapId;
  private String name;
  private double fileSize;
  private double downloadSize;
  private String url;
  private Date   updatedAt;
  private String countryCode;
  private String legacyCode;
  private Date   lastAccessedAt;
  private String path;
  private String fileName;

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Used by OfflineMapDao, which then sets only the id, name and file name.
   */
  public OfflineMap() {
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setMapId(int mapId) {
    this.mapId = mapId;
  }

  /**
   * The map id, sizes, URL, update time and name come from the map object, and the country code
   * comes from the region object; all other fields keep their defaults.
   */
  public OfflineMap(JSONObject map, JSONObject region) throws JSONException {
    mapId = JsonUtils.getInt(map, "map_id");
    fileSize = JsonUtils.getDouble(map, "file_size");
    downloadSize = JsonUtils.getDouble(map, "download_size");

    url = JsonUtils.getString(map, "url");
    updatedAt = JsonUtils.getDate(map, "updated_at");
    name = JsonUtils.getString(map, "name");

    countryCode = JsonUtils.getString(region, "country_code");
  }

  public String getName() {
    return name;
  }

  public double getDownloadSize() {
    return downloadSize;
  }

  public double getFileSize() {
    return fileSize;
  }

  public int getMapId() {
    return mapId;
  }

  public void setPath(String path) {
    this.path = path;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mapId);
    dest.writeString(name);
    dest.writeDouble(fileSize);
    dest.writeDouble(downloadSize);
    dest.writeString(url);
    // For example, a null updatedAt is written as -1 and read back as null, while a set date is
    // written as its epoch milliseconds.
    dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1L);
    dest.writeString(countryCode);
    dest.writeString(legacyCode);
    dest.writeLong(lastAccessedAt != null ? lastAccessedAt.getTime() : -1L);
    dest.writeString(path);
    dest.writeString(fileName);
  }
}
