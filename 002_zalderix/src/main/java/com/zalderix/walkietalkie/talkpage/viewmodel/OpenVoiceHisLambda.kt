/*
 * Suspending extension on TalkViewModel with an empty body, so calling it has no effect.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

suspend fun TalkViewModel.openVoiceHisLambda(){
}
