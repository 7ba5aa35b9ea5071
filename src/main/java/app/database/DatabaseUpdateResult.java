/*
 * Carries an update's success flag and reason text across a Parcel, writing and reading them in
 * the same order.
 */
package app.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a POI database update, sent with DatabaseUpdater.ACTION_DATABASE_UPDATED; on failure
 * it carries the technical reason.
 */
public final class DatabaseUpdateResult implements Parcelable {

    public static final Creator<DatabaseUpdateResult> CREATOR = new Creator<DatabaseUpdateResult>() {
        @Override
        public DatabaseUpdateResult createFromParcel(Parcel in) {
            // Reads in writeToParcel's order, int then string; any other order would misread the
            // fields. Non-zero means success.
            return new DatabaseUpdateResult(in.readInt() != 0, in.readString());
        }

        @Override
        public DatabaseUpdateResult[] newArray(int size) {
            return new DatabaseUpdateResult[size];
        }
    };

    private final boolean success;
    private final String technicalInformation;

    public DatabaseUpdateResult(boolean success, String technicalInformation) {
        this.success = success;
        this.technicalInformation = technicalInformation;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTechnicalInformation() {
        return technicalInformation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as an int, 1 or 0, and the reason may be null.
        dest.writeInt(success ? 1 : 0);
        dest.writeString(technicalInformation);
    }
}
