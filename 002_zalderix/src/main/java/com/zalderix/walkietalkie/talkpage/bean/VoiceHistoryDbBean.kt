/*
 * Plain data holder for one voice history record, with equality and copy built from its
 * constructor fields.
 */
package com.zalderix.walkietalkie.talkpage.bean

/**
 * Every field has a default, so it can be built with no arguments; time starts at 0 and duration
 * at the string "0".
 */
data class VoiceHistoryDbBean(
  var messageid:String?=null,
  var messagetype:String?=null,
  var roomid:String?=null,
  var phone:String?=null,
  var tx:String?=null,
  var title:String?=null,
  var content:String?=null,
  var voiceurl:String?=null,
  var time:Long = 0,
  var ptname:String?=null,
  var duration:String ="0",

)
