/*
 * Spinner adapter for city names whose row 0 is a hint. Rows are drawn in black text, and row 0
 * cannot be picked from the dropdown.
 */
package com.syrerio.myservices.view.activities.provider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.syrerio.myservices.R

class CityListAdapter(private val activity: AddServiceActivity,list:List<String>) :
    ArrayAdapter<String>(
        activity, R.layout.text_spinner,
        list
    ) {

    /**
     * Sets black text on the closed spinner's view; both branches use the same colour.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = super.getView(position, convertView, parent) as TextView
        if (view.text.toString() == activity.getString(R.string.chooseCity)){
            view.setTextColor(Color.parseColor("#000000"))
        }else{
            view.setTextColor(Color.parseColor("#000000"))
        }

        return view
    }
    /**
     * Same black text for each dropdown row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) {
            view.setTextColor(Color.parseColor("#000000"))
        } else {
            view.setTextColor(Color.parseColor("#000000"))
        }
        return view
    }

    /**
     * With row 0 disabled, only a real city can be picked, and CitySelectedListener ignores
     * position 0 in any case.
     */
    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First Item will be use for hint
        return position != 0
    }
}
