/*
 * Builds Intents that open screens inside the running app, pairing a fixed action string with the
 * app's own package name.
 */
package com.o4s.actions

import android.content.Context
import android.content.Intent

object Actions {

    private fun internalIntent(context: Context, action: String): Intent {
        // Setting the package limits the Intent to components of this app, so another app
        // declaring the same action is not matched.
        return Intent(action)
            .setPackage(context.packageName)
    }

    /**
     * Intent for opening rewards module.
     */
    @JvmStatic
    fun openGenetronRewards(context: Context): Intent {
        return internalIntent(context,"com.o4s.genetronrewards.open")
    }

    /**
     * Intent for opening claim rewards.
     */
    @JvmStatic
    fun openClaimRewards(context: Context): Intent {
        return internalIntent(context,"com.o4s.claimrewards.open")
    }


}
