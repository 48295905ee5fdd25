/*
 * Wraps a list of packagesModel Data entries with a Boolean value flag.
 */
package com.syrerio.myservices.model.packagesModel

data class PackagesModel(
    val data: List<Data>,
    val value: Boolean
)
