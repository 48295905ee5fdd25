/*
 * Like GeneralResponse, but the data payload is a String instead of an Int.
 */
package com.syrerio.myservices.model.generalResponse

data class GeneralResponse2(
    val data: String,
    val value: Boolean,
    val msg: String
)
