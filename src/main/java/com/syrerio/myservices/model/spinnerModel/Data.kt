/*
 * Immutable pair of an integer id and a title string, compared by value.
 */
package com.syrerio.myservices.model.spinnerModel

data class Data(
    val id: Int,
    val title: String
)
