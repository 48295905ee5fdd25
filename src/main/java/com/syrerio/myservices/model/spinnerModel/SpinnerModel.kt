/*
 * Wraps a list of spinnerModel Data entries with a boolean flag and a message string.
 */
package com.syrerio.myservices.model.spinnerModel

data class SpinnerModel(
    val data: List<Data>,
    val value: Boolean,
    val msg:String
)
