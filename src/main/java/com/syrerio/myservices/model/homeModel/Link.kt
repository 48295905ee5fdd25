/*
 * Holds a link's active flag, label and url; url is typed Any, so callers must check its runtime
 * type before use.
 */
package com.syrerio.myservices.model.homeModel

data class Link(
    val active: Boolean,
    val label: String,
    val url: Any
)
