/*
 * Holds a code, notes and a list of image paths, all nullable and defaulting to null.
 */
package com.zalderix.posthouse.bean

data class UpLoadBean(
    var code:String? = null,

    var notes:String? = null,
    var imagesPath:List<String>? = null,
)
