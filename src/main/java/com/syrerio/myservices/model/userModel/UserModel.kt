/*
 * Wraps one userModel Data record, not the spinner Data of the same name, with a flag and message.
 */
package com.syrerio.myservices.model.userModel

data class UserModel(
    val data: Data,
    val value: Boolean,
    val msg:String
)
