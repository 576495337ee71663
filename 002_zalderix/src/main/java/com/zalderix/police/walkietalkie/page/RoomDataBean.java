package com.zalderix.police.walkietalkie.page;

import com.zalderix.police.walkietalkie.bean.WalkiePopItemBean;

/**
 * One entry of the room's shared locations (NetUtils.ROOMLOCOSHEARSTRING): a room member (d the
 * phone, p the pet name) with w "latitude&longitude", absent while the member shares none.
 */
public class RoomDataBean extends WalkiePopItemBean {
}
