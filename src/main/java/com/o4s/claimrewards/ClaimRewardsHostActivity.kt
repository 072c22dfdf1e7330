/*
 * Hosts the claim-rewards screens: it sets the navigation graph on the layout's host fragment,
 * makes the window fullscreen, and closes itself on back.
 */
package com.o4s.claimrewards

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

class ClaimRewardsHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_claim_rewards_host)
        // The graph can only be attached after setContentView has created the host fragment it is
        // looked up from.
        findNavController(R.id.claims_approvals_host_fragment)
            .setGraph(R.navigation.navigation_claim_rewards)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling runs, the activity is still finished, so back always
        // leaves these screens.
        finish()
    }
}
