/*
 * Holds five required, mutable string fields with no defaults and no nulls allowed.
 */
package com.zalderix.posthouse.bean

data class RegistInfo(var dw:String, var yyb:String, var name:String, var phone:String, var company:String,
)
