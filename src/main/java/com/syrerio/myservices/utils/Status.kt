/*
 * Marks which of three states a Resource is in.
 */
package com.syrerio.myservices.utils

enum class Status {
    SUCCESS, ERROR, LOADING
}
