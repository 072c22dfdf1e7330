/*
 * Runs the first-run intro pager. The Next button steps through the pages and is relabelled on the
 * last one, and both it and Skip call finishIntro. finishIntro records that the intro has been
 * seen, opens sign in, and clears this screen from the task.
 */
package com.o4s.honeywell.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.IntroAdapter;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.commons.uiutils.DTextView;

/**
 * First-run intro: pages through the intro texts, then marks the intro as seen and opens sign in.
 */
public class CustomIntroActivity extends BaseActivity {

    private ViewPager viewPager;
    private DTextView tvNext;
    private IntroAdapter introAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_intro);

        viewPager = findViewById(R.id.viewPager);
        tvNext = findViewById(R.id.tvNext);
        DTextView tvSkip = findViewById(R.id.tvSkip);

        introAdapter = new IntroAdapter(this);
        viewPager.setAdapter(introAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label right when the user swipes as well as when Next is tapped.
                tvNext.setText(isLastPage(position) ? R.string.get_started : R.string.next);
            }
        });

        tvNext.setOnClickListener(v -> {
            int position = viewPager.getCurrentItem();
            if (isLastPage(position)) {
                finishIntro();
            } else {
                viewPager.setCurrentItem(position + 1);
            }
        });
        tvSkip.setOnClickListener(v -> finishIntro());
    }

    private boolean isLastPage(int position) {
        // With 3 pages the last position is 2; from there Next calls finishIntro instead of moving
        // to position 3.
        return position == introAdapter.getCount() - 1;
    }

    /**
     * The intro is shown only once: SplashActivity opens it while Constants.IS_FIRST is false.
     */
    private void finishIntro() {
        pref.putBoolean(Constants.IS_FIRST, true);
        Intent intent = new Intent(this, SignInUpActivity.class);
        // SignInUpActivity reads this extra without a null check.
        intent.putExtra(Constants.SET_LABEL, "SignIn");
        startActivity(intent);
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so Back from sign in does not return here.
        finishAffinity();
    }
}
