/*
 * Holds two plain strings, about and terms, with no behaviour of its own.
 */
package com.syrerio.myservices.model.settingsModel

data class Data(
    val about: String,
    val terms: String
)
