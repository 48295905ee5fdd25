/*
 * Copies the picked city's name and id from the activity's parallel lists. Position 0, the hint
 * shown at first, is skipped, so cityId stays 0 until a real city is picked.
 */
package com.syrerio.myservices.view.activities.provider

import android.view.View
import android.widget.AdapterView

class CitySelectedListener(private val activity: AddServiceActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != 0) {
            activity.cityName = activity.citiesNamesList[position]
            activity.cityId = activity.citiesNamesIds[position]
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
