/*
 * Wraps one settingsModel Data with a Boolean value and a msg string.
 */
package com.syrerio.myservices.model.settingsModel

data class SettingsModel(
    val data: Data,
    val value: Boolean,
    val msg: String
)
