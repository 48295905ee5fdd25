// Stand-in for com.darsh.multipleimageselect.models.Image of the MultipleImageSelect library.
package com.darsh.multipleimageselect.models

import android.os.Parcel
import android.os.Parcelable

/** One picked device image: its MediaStore id and its file path. */
class Image(val id: Long, val path: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) = Image(source.readLong(), source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}
