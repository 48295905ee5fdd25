// Stand-in for com.google.android.gms.maps.GoogleMap of Google Play services maps.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/** The map shown by a MapView: its markers, camera target and zoom, and tap listeners. */
class GoogleMap internal constructor(private val view: MapView) {
    val markers: MutableList<Marker> = ArrayList()
    var cameraTarget = LatLng(0.0, 0.0)
    var zoom = 2f
    var isMyLocationEnabled = false
    internal var mapClickListener: OnMapClickListener? = null
    internal var markerClickListener: OnMarkerClickListener? = null

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position, options.title, options.icon)
        markers.add(marker)
        view.invalidate()
        return marker
    }

    fun clear() {
        markers.clear()
        view.invalidate()
    }

    /** Moves the camera straight to the update's target and zoom. */
    fun animateCamera(update: CameraUpdate) {
        cameraTarget = update.target
        zoom = update.zoom
        view.invalidate()
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }
}
