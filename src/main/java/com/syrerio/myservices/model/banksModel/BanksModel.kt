/*
 * Wraps a list of bank account entries together with a boolean status flag.
 */
package com.syrerio.myservices.model.banksModel

data class BanksModel(
    val data: List<Data>,
    val value: Boolean
)
