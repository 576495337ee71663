/*
 * View model for the wallet page that receives a WalletPageInterface; it declares no members of
 * its own beyond those of BaseViewModel.
 */
package com.zalderix.police.walletpage.viewmodel

import com.zalderix.police.walletpage.repository.WalletPageInterface
import com.zalderix.walkietalkie.base.BaseViewModel

class WalletViewModel constructor(private val resource: WalletPageInterface) : BaseViewModel() {
}
