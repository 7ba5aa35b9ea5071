/*
 * Wraps an optional platform Location so it can be passed between components as a Parcelable. The
 * parcel holds only that one nested Parcelable, written and read back in the same order.
 */
package nz.co.zenteto.location.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocationModel(
    val originalLocation: Location? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(originalLocation, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = LocationModelCreator()
    }

    private class LocationModelCreator : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            // A null location written by writeToParcel reads back as null.
            return LocationModel(parcel.readParcelable(LocationModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
