/*
 * Declares the type that WalletPageImpl implements; it declares no members.
 */
package com.zalderix.police.walletpage.repository

interface WalletPageInterface {
}
