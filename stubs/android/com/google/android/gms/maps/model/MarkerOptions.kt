// Stand-in for com.google.android.gms.maps.model.MarkerOptions and Marker of Google Play services maps.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position = LatLng(0.0, 0.0)
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

/** A marker placed on a GoogleMap. */
class Marker internal constructor(val position: LatLng, val title: String?, val icon: BitmapDescriptor?)
