package com.syrerio.myservices.model.singleServiceModel

/**
 * The answer of singleService, storeService and the four updateService calls: one service.
 */
data class SingleServiceModel(
    val data: Data,
    val value: Boolean,
    val msg: String
)
