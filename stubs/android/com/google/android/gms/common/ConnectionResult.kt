// Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services.
package com.google.android.gms.common

/** Why a GoogleApiClient could not connect. */
class ConnectionResult(val errorCode: Int)
