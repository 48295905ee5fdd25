// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor and BitmapDescriptorFactory of Google Play services maps.
package com.google.android.gms.maps.model

/** A marker image, named by its drawable/mipmap resource id. */
class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
