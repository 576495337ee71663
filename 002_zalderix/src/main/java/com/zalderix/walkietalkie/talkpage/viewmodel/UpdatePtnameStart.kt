/*
 * Empty hook for the start of a request; it deliberately does nothing.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

suspend fun UpdatePtnameStart() {
    //请求开始，什么都不做
}
