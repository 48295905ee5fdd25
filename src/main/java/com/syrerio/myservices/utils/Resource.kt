/*
 * Pairs a nullable payload with a Status and optional message, telling success, failure and
 * in-progress results apart.
 */
package com.syrerio.myservices.utils

data class Resource<T>(
    val status: Status, val data: T?, val message: String?
) {

    companion object {

        fun <T> success(data: T?): Resource<T> {

            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Only error carries a message; success and loading set it to null.
         */
        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

}
