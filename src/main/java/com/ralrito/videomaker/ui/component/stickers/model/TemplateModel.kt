package com.ralrito.videomaker.ui.component.stickers.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One template of the templates API: its name (also the folder it is downloaded into), the path
 * of its file and of its preview image, both relative to the API's base URL. Handed to the editor
 * as KEY_EXTRA_TEMPLATE.
 */
data class TemplateModel(val name: String = "", val template: String = "", val thumbnail: String = "") : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(template)
        dest.writeString(thumbnail)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TemplateModel> {
        override fun createFromParcel(source: Parcel) =
            TemplateModel(source.readString()!!, source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TemplateModel>(size)
    }
}
