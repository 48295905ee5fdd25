// Stand-in for com.google.android.gms.maps.MapView of Google Play services maps.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import kotlin.math.hypot
import kotlin.math.pow

/**
 * A plain coloured panel holding one GoogleMap. Markers show as dots; a tap on a marker goes to the
 * marker-click listener, any other tap becomes a LatLng for the map-click listener. Screen x/y map
 * linearly to longitude/latitude around the camera target, 256dp per 360 degrees at zoom 0.
 */
class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val map = GoogleMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    init {
        setBackgroundColor(Color.rgb(170, 211, 223))
        setWillNotDraw(false)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey("zoom")) {
            map.cameraTarget = LatLng(savedInstanceState.getDouble("lat"), savedInstanceState.getDouble("lng"))
            map.zoom = savedInstanceState.getFloat("zoom")
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putDouble("lat", map.cameraTarget.latitude)
        outState.putDouble("lng", map.cameraTarget.longitude)
        outState.putFloat("zoom", map.zoom)
    }

    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun onLowMemory() {}

    /** Hands the map to the callback on the main thread, after the current message. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    private fun degreesPerPixel() = 360.0 / (256 * resources.displayMetrics.density * 2.0.pow(map.zoom.toDouble()))

    private fun toLatLng(x: Float, y: Float) = LatLng(
        (map.cameraTarget.latitude - (y - height / 2f) * degreesPerPixel()).coerceIn(-90.0, 90.0),
        (map.cameraTarget.longitude + (x - width / 2f) * degreesPerPixel()).coerceIn(-180.0, 180.0)
    )

    private fun toX(p: LatLng) = (width / 2f + (p.longitude - map.cameraTarget.longitude) / degreesPerPixel()).toFloat()
    private fun toY(p: LatLng) = (height / 2f - (p.latitude - map.cameraTarget.latitude) / degreesPerPixel()).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = 8 * resources.displayMetrics.density
        for (m in map.markers) canvas.drawCircle(toX(m.position), toY(m.position), r, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val slop = 24 * resources.displayMetrics.density
            val hit = map.markers.lastOrNull { hypot(toX(it.position) - event.x, toY(it.position) - event.y) <= slop }
            if (hit != null) {
                if (map.markerClickListener?.onMarkerClick(hit) != true) map.cameraTarget = hit.position
                invalidate()
            } else {
                map.mapClickListener?.onMapClick(toLatLng(event.x, event.y))
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
