/*
 * Pairs an integer data payload with a boolean status flag and a message string.
 */
package com.syrerio.myservices.model.generalResponse

data class GeneralResponse(
    val data: Int,
    val value: Boolean,
    val msg: String
)
