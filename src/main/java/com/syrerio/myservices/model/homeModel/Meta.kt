/*
 * Groups page numbers, per-page size, item range, total, a path and Link entries.
 */
package com.syrerio.myservices.model.homeModel

data class Meta(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<Link>,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
)
