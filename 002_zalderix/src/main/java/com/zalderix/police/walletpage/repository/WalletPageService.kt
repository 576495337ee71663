/*
 * Declares the type that WalletPageImpl receives in its constructor; it declares no members.
 */
package com.zalderix.police.walletpage.repository

interface WalletPageService {
}
