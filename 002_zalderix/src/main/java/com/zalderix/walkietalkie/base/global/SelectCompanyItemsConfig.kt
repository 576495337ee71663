/*
 * Dialog items configuration that sets the items' bottom margin to 12.
 */
package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigItems
import com.mylhyl.circledialog.params.ItemsParams

object SelectCompanyItemsConfig : ConfigItems {
    override fun onConfig(params: ItemsParams) {
        params.bottomMargin = 12
    }

}
