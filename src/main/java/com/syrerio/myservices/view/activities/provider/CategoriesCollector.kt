/*
 * Fills the category spinner from the categories flow. On success it appends each category's title
 * and id to AddServiceActivity's parallel lists after the hint row, then installs a new adapter
 * and a selection listener. Errors show a toast, and loading is only logged.
 */
package com.syrerio.myservices.view.activities.provider

import android.util.Log

import com.syrerio.myservices.R
import com.syrerio.myservices.model.spinnerModel.SpinnerModel
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.Resource
import com.syrerio.myservices.utils.Status

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class CategoriesCollector(private val activity: AddServiceActivity) : FlowCollector<Resource<Response<SpinnerModel>>> {
    override suspend fun emit(value: Resource<Response<SpinnerModel>>) {
        when (value.status) {
            Status.SUCCESS -> {
                // data and body are taken as non-null; only a true value flag fills the spinner.
                if (value.data!!.body()!!.value) {
                    // If reading an item throws, the items already appended are kept and the
                    // adapter is still built.
                    try {
                        for (i in value.data!!.body()!!.data) {
                            activity.categoriesNamesList.add(i.title)
                            activity.categoriesNamesIds.add(i.id)
                        }
                    } catch (e: Exception) {
                        Log.e("eStepOne", e.toString())
                    }
                    // The adapter shows the activity's own list, so spinner row i matches index i
                    // in categoriesNamesIds.
                    val adapter: CategoryListAdapter =
                        CategoryListAdapter(activity, activity.categoriesNamesList)
                    adapter.setDropDownViewResource(R.layout.text_spinner)
                    activity.binding.spCategory.adapter = adapter
                    activity.binding.spCategory.onItemSelectedListener =
                        CategorySelectedListener(activity)
                }
            }
            Status.ERROR ->{
                Helper.makeErrorToast(activity, value.message.toString())
                Log.e("RevisionPricesError",
                    value.message.toString()
                )
            }
            Status.LOADING ->{
                Log.e("RevisionPricesLOADING",
                    value.message.toString()
                )
            }


        }
    }

}
