/*
 * Holds one scan record whose type defaults to "0" when omitted.
 */
package com.zalderix.posthouse.bean

data class ScanBean(var id:String,var name: String,var time:Long,var time2:String, var code: String,var json: String, var remark: String,var type:String = "0")
{
    /**
     * Passes an empty remark and puts its last argument into type.
     */
    constructor(id: String,name: String,time:Long,time2:String,code:String,json:String,disType: String):this(id,name,time,time2,code,json,"",disType)
}
