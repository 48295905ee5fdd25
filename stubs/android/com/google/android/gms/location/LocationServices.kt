// Stand-in for com.google.android.gms.location.LocationServices (API, FusedLocationApi) of Google Play services location.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient

object LocationServices {
    val API = Api("LocationServices.API")
    val FusedLocationApi = FusedLocationProviderApi()
}

class FusedLocationProviderApi internal constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val updates = HashMap<LocationListener, Runnable>()

    /**
     * Every request.interval ms until removeLocationUpdates, hands the newest last-known location of
     * the device's enabled providers to the listener, on the main thread; nothing is sent while there
     * is none. The caller must hold a location permission.
     */
    fun requestLocationUpdates(client: GoogleApiClient, request: LocationRequest, listener: LocationListener) {
        removeLocationUpdates(client, listener)
        val manager = client.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val update = object : Runnable {
            override fun run() {
                val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
                if (location != null) listener.onLocationChanged(location)
                handler.postDelayed(this, request.interval)
            }
        }
        updates[listener] = update
        handler.post(update)
    }

    fun removeLocationUpdates(client: GoogleApiClient, listener: LocationListener) {
        updates.remove(listener)?.let { handler.removeCallbacks(it) }
    }
}
