/*
 * Empty start hook, run through onStart before the avatar request begins.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

suspend fun UpdatePtnameImgStart() {
}
