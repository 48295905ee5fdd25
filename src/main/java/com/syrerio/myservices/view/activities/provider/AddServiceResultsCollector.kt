/*
 * Turns each result of the store-service request into feedback on AddServiceActivity. While
 * loading it shows a dialog. On success it closes the dialog and either shows a toast and opens
 * HomeActivity or shows the server's message. On an error it shows the error message.
 */
package com.syrerio.myservices.view.activities.provider

import android.content.Intent
import android.util.Log

import com.syrerio.myservices.R
import com.syrerio.myservices.model.singleServiceModel.SingleServiceModel
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.Resource
import com.syrerio.myservices.utils.Status
import com.syrerio.myservices.view.activities.user.HomeActivity

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class AddServiceResultsCollector(private val activity: AddServiceActivity) : FlowCollector<Resource<Response<SingleServiceModel>>> {
    override suspend fun emit(value: Resource<Response<SingleServiceModel>>) {
        when (value.status) {
            Status.LOADING -> {
                activity.showFlipDialog()
                Log.e("updateProfileLOADING", value.message.toString())
            }
            Status.SUCCESS -> {
                activity.dismissFlipDialog()
                // Success needs both a body and a true value flag. A body whose value is false
                // gives the server's msg, and a missing body passes null as the message.
                if (value.data?.body()!= null && value.data!!.body()!!.value) {
                    Helper.makeSuccessToast(
                        activity,
                        activity.getString(R.string.addedSuccessfully)
                    )
                    Log.e("goHome1", "HomeActivity")
                    // NEW_TASK together with CLEAR_TASK empties the current task, so HomeActivity
                    // becomes its root and Back does not return to this form.
                    val i = Intent(activity, HomeActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(i)
                } else {
                    Helper.makeErrorToast(activity, value.data?.body()?.msg)
                }
                Log.e("updateProfileSUCCESS", value.message.toString())
            }
            Status.ERROR -> {
                // The dialog opened on LOADING is closed here as well as on success.
                activity.dismissFlipDialog()
                Helper.makeErrorToast(activity, value.message.toString())
                Log.e("updateProfileError", value.message.toString())
            }
        }
    }

}
