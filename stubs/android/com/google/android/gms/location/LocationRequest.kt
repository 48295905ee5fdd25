// Stand-in for com.google.android.gms.location.LocationRequest of Google Play services location.
package com.google.android.gms.location

/** How often and how precisely updates are wanted; intervals in milliseconds. */
class LocationRequest {
    var interval = 3600000L
    var fastestInterval = 600000L
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}
