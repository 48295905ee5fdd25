/*
 * Reacts to each state emitted for the step-one request: loading shows the activity's progress
 * dialog, and success or error dismisses it. A success counts only when the response, its body and
 * the body's value flag are all present and true. In that case the returned data, the mobile
 * number still shown in the activity and the type forget are passed to
 * ForgetPasswordStepTwoActivity. Otherwise the body's message, or for errors the resource message,
 * is shown in an error toast.
 */
package com.syrerio.myservices.view.activities.authentication

import android.content.Intent
import android.util.Log
import com.syrerio.myservices.model.generalResponse.GeneralResponse
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.Resource
import com.syrerio.myservices.utils.Status
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ForgetPasswordStepOneResultCollector(private val activity: ForgetPasswordStepOneActivity) :
    FlowCollector<Resource<Response<GeneralResponse>>> {

    override suspend fun emit(value: Resource<Response<GeneralResponse>>) {


        when (value.status) {
            Status.LOADING -> {
                activity.showFlipDialog()
                Log.e("registerLOADING", "${value.message}")
            }
            Status.SUCCESS -> {
                activity.dismissFlipDialog()
                val forgetSuccess =
                    value.data != null && value.data.body() != null && value.data.body()!!.value
                if (forgetSuccess) {
                    val code = value.data?.body()?.data


                    val intent = Intent(activity, ForgetPasswordStepTwoActivity::class.java)
                    // The code goes through a string template, so a missing data field arrives as
                    // the text null.
                    intent.putExtra("code", "$code");
                    intent.putExtra("mobile", activity.binding.etMobile.text.toString())
                    intent.putExtra("type", "forget")
                    activity.startActivity(intent)
                } else {
                    Helper.makeErrorToast(activity, value.data?.body()?.msg)
                }
            }
            Status.ERROR -> {
                activity.dismissFlipDialog()
                Helper.makeErrorToast(activity, "${value.message}")
                Log.e("registerError", "${value.message}")
            }
            else -> {

            }
        }
    }

}
