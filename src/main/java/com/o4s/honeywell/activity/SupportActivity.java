package com.o4s.honeywell.activity;

import android.os.Bundle;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.fragment.drawerfragment.SupportFragment;

/**
 * Support form for a user who is not signed in (opened from the OTP screen); hosts the same
 * SupportFragment as MainActivity's drawer.
 */
public class SupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The fragment replaces, rather than adds to, whatever the container holds, so there
            // is at most one SupportFragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SupportFragment.newInstance())
                    .commit();
        }
    }
}
