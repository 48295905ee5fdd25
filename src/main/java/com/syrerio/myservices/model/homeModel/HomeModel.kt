/*
 * Bundles a list of Data items with Links, Meta and a boolean status flag.
 */
package com.syrerio.myservices.model.homeModel

data class HomeModel(
    val data: List<Data>,
    val links: Links,
    val meta: Meta,
    val value: Boolean
)
