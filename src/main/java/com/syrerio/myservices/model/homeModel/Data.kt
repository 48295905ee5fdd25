/*
 * Describes one listed item: category and city with their ids, price range, coordinates, owner,
 * images and favourite flag.
 */
package com.syrerio.myservices.model.homeModel

/**
 * is_favourite is the only var, so setting it also changes this instance's equals and hashCode
 * results.
 */
data class Data(
    val category: String,
    val category_id: Int,
    val city: String,
    val city_id: Int,
    val description: String,
    val employee_number: String,
    val id: Int,
    val images: List<Image>,
    var is_favourite: Boolean,
    val lat: String,
    val lng: String,
    val owner_name: String,
    val price_from: String,
    val price_to: String,
    val provider_number: String,
    val title: String
)
