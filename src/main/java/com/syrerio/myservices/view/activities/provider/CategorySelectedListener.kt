/*
 * Copies the picked category's name and id from the activity's parallel lists. Position 0, the
 * hint shown at first, is skipped, so categoriesId stays 0 until a real category is picked.
 */
package com.syrerio.myservices.view.activities.provider

import android.view.View
import android.widget.AdapterView

class CategorySelectedListener(private val activity: AddServiceActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != 0) {
            activity.categoriesName = activity.categoriesNamesList[position]
            activity.categoriesId = activity.categoriesNamesIds[position]
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
