// Stand-in for com.google.android.gms.location.LocationListener of Google Play services location.
package com.google.android.gms.location

import android.location.Location

fun interface LocationListener {
    fun onLocationChanged(location: Location)
}
