/*
 * Bundles two messages, an index and a PlistBean into one data value; shorter constructors default
 * index to 0 and create a new PlistBean.
 */
package com.zalderix.walkietalkie.base.global

import com.zalderix.walkietalkie.mainpage.bean.PlistBean

data class EventData(val message1: String, val message2: String, val index: Int, val plistBean: PlistBean) {
    constructor(message1: String, message2: String) : this(message1, message2, 0, PlistBean())
    /**
     * Takes its arguments in a different order and leaves message2 empty.
     */
    constructor(plistBean: PlistBean, index: Int, message1: String) : this(message1, "", index, plistBean)
    constructor(message1: String, message2: String, index: Int) : this(message1, message2, index, PlistBean())
}
