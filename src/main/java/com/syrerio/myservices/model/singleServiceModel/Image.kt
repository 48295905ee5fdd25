/*
 * Carries one image's id and image string across a Parcel, so it can travel inside a Parcelable
 * parent.
 */
package com.syrerio.myservices.model.singleServiceModel

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of a service; Parcelable so it travels inside Data.
 */
data class Image(
    val id: Int,
    val image: String
) : Parcelable {

    /**
     * Writes id first, then image; the reader must use the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Reads id, then image, matching writeToParcel; a null image string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = Image(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
