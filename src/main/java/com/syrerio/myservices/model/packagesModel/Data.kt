/*
 * Pairs an integer id with title, description and a price kept as String.
 */
package com.syrerio.myservices.model.packagesModel

data class Data(
    val description: String,
    val id: Int,
    val price: String,
    val title: String
)
