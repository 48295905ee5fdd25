/*
 * One image entry, holding an integer id and its image string.
 */
package com.syrerio.myservices.model.homeModel

data class Image(
    val id: Int,
    val image: String
)
