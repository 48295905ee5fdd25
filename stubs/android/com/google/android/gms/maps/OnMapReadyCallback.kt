// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Play services maps.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
