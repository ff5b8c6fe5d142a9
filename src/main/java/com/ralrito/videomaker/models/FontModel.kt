/*
 * Holds a font's name and file path and passes it between Android components as a Parcelable.
 */
package com.ralrito.videomaker.models

import android.os.Parcel
import android.os.Parcelable

data class FontModel(
    var fontName: String,
    var fontPath: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in the private constructor: name first, then path.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fontName)
        out.writeString(fontPath)
    }

    /**
     * The !! throws if a null string was written, so both fields must stay non-null.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readString()!!
    )

    companion object {

        // @JvmField exposes CREATOR as a static field, where the Android Parcelable framework
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<FontModel> = object : Parcelable.Creator<FontModel> {
            override fun createFromParcel(`in`: Parcel): FontModel {
                return FontModel(`in`)
            }

            // Returns an array of nulls, which the framework fills in.
            override fun newArray(size: Int): Array<FontModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
