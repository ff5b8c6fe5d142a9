/*
 * Holds one language choice: name, ISO code, checked state and an optional drawable id. It also
 * writes itself to a Parcel by hand. writeToParcel and CREATOR must keep the same field order: two
 * strings, the checked flag as an int, then a presence flag followed by the image only when it is
 * non-null.
 */
package com.ralrito.videomaker.ui.component.language

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    val languageName: String,
    val isoLanguage: String,
    var isCheck: Boolean,
    val image: Int?
) : Parcelable {

    /**
     * Yields empty strings, unchecked, and an image of 0 rather than null.
     */
    constructor() : this("", "", false, 0)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageName)
        out.writeString(isoLanguage)
        out.writeInt(if (isCheck) 1 else 0)
        // Nullable image: presence flag followed by the value
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(image)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageModel> = object : Parcelable.Creator<LanguageModel> {
            override fun createFromParcel(parcel: Parcel): LanguageModel {
                return LanguageModel(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LanguageModel?> {
                return arrayOfNulls(size)
            }
        }

    }
}
