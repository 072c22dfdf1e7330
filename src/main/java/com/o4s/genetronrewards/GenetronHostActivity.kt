/*
 * Hosts the rewards flow by attaching the navigation_rewards graph to the genetron_host_fragment
 * container at runtime. It shows the window fullscreen and ends the activity on back.
 */
package com.o4s.genetronrewards

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

class GenetronHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genetron_host)
        findNavController(R.id.genetron_host_fragment).setGraph(R.navigation.navigation_rewards)
        // fullscreen
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Whatever the base back handling did, finish() then closes the activity, so a back press
        // always ends it.
        finish()
    }
}
