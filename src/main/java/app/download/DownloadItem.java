/*
 * Describes one download: its source URL, local folder and path, progress counters, numeric
 * status, type, checksum, error text, and an optional source object and result receiver. The item
 * is Parcelable, so it can travel inside an Intent, as it does under the "download_details" extra
 * that DownloadReceiverHelper reads. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadItem<E extends Parcelable, T extends ResultReceiver> implements Parcelable {
    private String url;
    private String path;
    private boolean valid;
    private String folder;

    private String type;

    /**
     * Progress counters. getProgressText shows them as "(downloaded/total)", for example "(3/10)".
     */
    private int downloaded;
    private int total;
    /**
     * Starts at 0 in the public constructor. It changes only through setStatus or when the item is
     * rebuilt from a Parcel.
     */
    private int status;

    public static String archiveExtension = "tar.gz";

    private E source;
    private T receiver;

    private String checksum;

    private String errorMessage;

    /**
     * Sets valid to true. Path, folder, receiver and checksum stay unset until their setters run,
     * so isReady is false until setPath is called.
     */
    public DownloadItem(E source, String type, String url) {
        this.url = url;
        this.valid = true;

        this.source = source;
        this.status = 0;
        this.type = type;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setReceiver(T receiver) {
        this.receiver = receiver;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return this.url.substring(this.url.lastIndexOf("/") + 1);
    }

    public E getSource() {
        return this.source;
    }

    /**
     * Joins the folder from setFolder with the file name taken from the URL.
     */
    public String getLocalPath() {
        return this.folder + "/" + this.getFileName();
    }

    public String getType() {
        return this.type;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUrl() {
        return this.url;
    }

    public String getProgressText() {
        return "(" + this.downloaded + "/" + this.total + ")";
    }

    public String getExtension() {
        // The greedy prefix first tries the last slash, so when the final segment has a dot the
        // group starts at its first dot: ".../file.tar.gz" gives ".tar.gz". If the last segment
        // has no dot, the match falls back to an earlier slash. If no dot follows any slash, the
        // result is empty.
        Pattern p = Pattern.compile(".*/.*?(\\..*)");
        Matcher m = p.matcher(this.url);
        String result;
        if (m.matches()) {
            result = m.group(1);
        } else {
            result = "";
        }

        // Any match starts with the dot, so this only strips the dot. The empty no-match case
        // passes through unchanged.
        if (result.startsWith(".")) {
            return result.substring(1);
        }

        return result;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public T getReceiver() {
        return this.receiver;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Both conditions are needed: a path that is set but empty still counts as not ready.
     */
    public boolean isReady() {
        return this.valid && this.path != null && !this.path.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, because it is read back with readByte() != 0.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeParcelable(this.source, flags);
        dest.writeInt(this.status);
        dest.writeString(this.type);
        dest.writeInt(this.total);
        dest.writeInt(this.downloaded);
        dest.writeString(this.folder);
        dest.writeParcelable(this.receiver, flags);
        dest.writeString(this.checksum);
        dest.writeString(this.errorMessage);
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    protected DownloadItem(Parcel in) {
        this.valid = in.readByte() != 0;
        this.url = in.readString();
        this.path = in.readString();
        // Both Parcelables are read back with DownloadItem's class loader, so the classes of
        // source and receiver must be loadable by it.
        this.source = in.readParcelable(DownloadItem.class.getClassLoader());
        this.status = in.readInt();
        this.type = in.readString();
        this.total = in.readInt();
        this.downloaded = in.readInt();
        this.folder = in.readString();
        this.receiver = in.readParcelable(DownloadItem.class.getClassLoader());
        this.checksum = in.readString();
        this.errorMessage = in.readString();
    }

    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel source) {
            return new DownloadItem(source);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };
}
