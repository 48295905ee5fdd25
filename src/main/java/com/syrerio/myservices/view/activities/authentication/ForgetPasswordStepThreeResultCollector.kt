/*
 * Turns each state of the change-password request into UI: loading shows the progress dialog,
 * while success and error dismiss it. A success with a response, a body and a true value flag
 * opens LoginActivity. Any other success shows the body's message in an error toast, and an error
 * shows the resource message.
 */
package com.syrerio.myservices.view.activities.authentication

import android.content.Intent
import android.util.Log
import com.syrerio.myservices.model.userModel.UserModel
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.Resource
import com.syrerio.myservices.utils.Status
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import spencerstudios.com.bungeelib.Bungee

class ForgetPasswordStepThreeResultCollector(private val activity: ForgetPasswordStepThreeActivity) :
    FlowCollector<Resource<Response<UserModel>>> {

    override suspend fun emit(value: Resource<Response<UserModel>>) {


        when (value.status) {
            Status.LOADING -> {
                activity.showFlipDialog()
                Log.e("ForgetPassword1LOADING", "${value.message}")
            }
            Status.SUCCESS -> {
                activity.dismissFlipDialog()
                val resetSuccess=value.data!=null && value.data.body()!=null && value.data.body()!!.value
                if (resetSuccess){
                    val intent = Intent(activity, LoginActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK empties the current task, so Back from the
                    // login screen cannot return to the reset steps.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                    // Applies the Bungee split transition to the switch of screens.
                    Bungee.split(activity)
                }
                else{
                    Helper.makeErrorToast(activity,value.data?.body()?.msg)
                }

                // Logged for both the accepted and the rejected outcome.
                Log.e("ForgetPassword1SUCCESS", "${value.message}")

            }
            Status.ERROR -> {
                activity.dismissFlipDialog()
                Helper.makeErrorToast(activity, "${value.message}")
                Log.e("ForgetPassword1Error", "${value.message}")
            }
            else -> {

            }
        }
    }

}
