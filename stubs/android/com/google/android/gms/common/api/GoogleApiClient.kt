// Stand-in for com.google.android.gms.common.api.GoogleApiClient and Api of Google Play services.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult

/** A service a GoogleApiClient is built for, e.g. LocationServices.API. */
class Api(val name: String)

/** A client to the given APIs; connect() reports onConnected(null) on the main thread. */
class GoogleApiClient private constructor(internal val context: Context, private val callbacks: List<ConnectionCallbacks>) {
    interface ConnectionCallbacks {
        fun onConnected(bundle: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    fun interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }

    fun connect() {
        Handler(Looper.getMainLooper()).post { for (c in callbacks) c.onConnected(null) }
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
