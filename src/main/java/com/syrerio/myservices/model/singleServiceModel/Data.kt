/*
 * Carries one service's fields and moves them across a Parcel. writeToParcel writes each property
 * in declaration order. CREATOR.createFromParcel reads them back in that same order into the
 * constructor, so the two lists must change together.
 */
package com.syrerio.myservices.model.singleServiceModel

import android.os.Parcel
import android.os.Parcelable

/**
 * One service, with the fields of homeModel.Data. Parcelable: EditServiceActivity receives it as
 * the "data" extra.
 */
data class Data(
    val category: String,
    val category_id: Int,
    val city: String,
    val city_id: Int,
    val description: String,
    val employee_number: String,
    val id: Int,
    val images: List<Image>,
    var is_favourite: Boolean,
    val lat: String,
    val lng: String,
    val owner_name: String,
    val price_from: String,
    val price_to: String,
    val provider_number: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeInt(category_id)
        parcel.writeString(city)
        parcel.writeInt(city_id)
        parcel.writeString(description)
        parcel.writeString(employee_number)
        parcel.writeInt(id)
        // Written as a typed list so that createFromParcel can rebuild it with Image.CREATOR.
        parcel.writeTypedList(images)
        // The boolean goes as an int, true as 1 and false as 0; the reader treats only 1 as true.
        parcel.writeInt(if (is_favourite) 1 else 0)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(owner_name)
        parcel.writeString(price_from)
        parcel.writeString(price_to)
        parcel.writeString(provider_number)
        parcel.writeString(title)
    }

    /**
     * Zero, since nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * The !! assertions hold because every String property is non-null, so writeString never
         * writes null.
         */
        override fun createFromParcel(parcel: Parcel) = Data(
            parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt(),
            parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.createTypedArrayList(Image.CREATOR)!!, parcel.readInt() == 1,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
