/*
 * Holds first and last as strings, with next and prev typed Any.
 */
package com.syrerio.myservices.model.homeModel

data class Links(
    val first: String,
    val last: String,
    val next: Any,
    val prev: Any
)
