/*
 * Holds one bank account's names, account and IBAN numbers, image reference and integer id.
 */
package com.syrerio.myservices.model.banksModel

data class Data(
    val account_name: String,
    val account_number: String,
    val bank_image: String,
    val bank_name: String,
    val iban_number: String,
    val id: Int
)
