/*
 * Callback through which the history list reports a QR button press with that row's data.
 */
package com.o4s.claimrewards

interface ClaimHistoryInterface {

    fun showQRButtonPressed(qrCodeData: String)
}
