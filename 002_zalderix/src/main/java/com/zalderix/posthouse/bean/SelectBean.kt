/*
 * Pairs an integer type with an image string; both are required and mutable.
 */
package com.zalderix.posthouse.bean

data class SelectBean(var type:Int,var image:String)
