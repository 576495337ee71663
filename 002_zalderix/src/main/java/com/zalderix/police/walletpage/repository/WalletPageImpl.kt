/*
 * Implements WalletPageInterface around a WalletPageService passed in through the constructor.
 */
package com.zalderix.police.walletpage.repository

class WalletPageImpl(private val service: WalletPageService) :
    WalletPageInterface {
}
