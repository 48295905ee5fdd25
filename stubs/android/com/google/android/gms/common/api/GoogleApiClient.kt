// Stand-in for com.google.android.gms.common.api.GoogleApiClient and Api of Google Play services.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult

/** A service a GoogleApiClient is built for, e.g. LocationServices.API. */
class Api(val name: String)

/** A client to the given APIs; connect() reports onConnected(null) on the main thread, unless disconnect() comes first. */
class GoogleApiClient private constructor(internal val context: Context, private val callbacks: List<ConnectionCallbacks>) {
    private val handler = Handler(Looper.getMainLooper())
    private val connected = Runnable {
        isConnected = true
        for (c in callbacks) c.onConnected(null)
    }
    var isConnected = false
        private set

    interface ConnectionCallbacks {
        fun onConnected(bundle: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    fun interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }

    fun connect() {
        handler.post(connected)
    }

    fun disconnect() {
        handler.removeCallbacks(connected)
        isConnected = false
    }

    class Builder(private val context: Context) {
        private val callbacks = ArrayList<ConnectionCallbacks>()

        fun addConnectionCallbacks(callbacks: ConnectionCallbacks) = apply { this.callbacks.add(callbacks) }
        // Connecting never fails here, and every API is served locally, so both are only accepted.
        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener) = this
        fun addApi(api: Api) = this
        fun build() = GoogleApiClient(context, callbacks)
    }
}
