package com.o4s.honeywell.activity;

import android.os.Bundle;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.Utility;

/**
 * Blocking "update required" screen, started in a cleared task when this version is below the
 * minimum supported one; its only way on is the Play Store.
 */
public class ForceUpgradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_upgrade);

        // The update button is the only control. Every tap goes to the Play Store, and this screen
        // offers no skip or dismiss.
        findViewById(R.id.btn_update).setOnClickListener(v -> Utility.redirectToPlayStore(this));
    }
}
