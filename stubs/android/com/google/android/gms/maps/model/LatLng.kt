// Stand-in for com.google.android.gms.maps.model.LatLng of Google Play services maps.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
