/*
 * Immutable record of one user's fields, where equals, hashCode and copy cover all seventeen
 * properties.
 */
package com.syrerio.myservices.model.userModel

/**
 * Every property is non-null and has no default, so each must be supplied when constructing.
 */
data class Data(
    val admin_accept: String,
    val category_id: Int,
    val city_id: Int,
    val city_name: String,
    val email: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val profile_image: String,
    val status: String,
    val subscription_id: Int,
    val inSubscribe:Boolean,
    val end_subscription:Boolean,
    val token: String,
    val type: String,
    val verification_code: String,
    val verification_status: String
)
