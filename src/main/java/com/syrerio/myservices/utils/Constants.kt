package com.syrerio.myservices.utils

object Constants {
    /**
     * The language just chosen in MoreActivity ("ar" or "en"); the stored copy is Helper.getLang.
     */
    var language = ""
}
