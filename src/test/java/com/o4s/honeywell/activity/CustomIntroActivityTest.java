/*
 * Walks the intro pager with its Next button, which moves one page per tap. Two taps reach page
 * index 2, where the button reads the get-started text. A third tap stores the first-run flag,
 * starts the sign-in screen with the SignIn label and finishes the intro.
 */
package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomIntroActivityTest {

    @Test
    public void theIntroPagesEndInSignInAndAreNotShownAgain() {
        CustomIntroActivity intro = Robolectric.buildActivity(CustomIntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        TextView next = intro.findViewById(R.id.tvNext);

        next.performClick();
        next.performClick();
        // Each tap moves one page from 0, so two taps land on index 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.get_started), next.getText().toString());

        next.performClick();
        // This is the IS_FIRST flag SplashActivityTest sets by hand to skip the intro on later
        // runs.
        assertTrue(TestSupport.pref().getBoolean(Constants.IS_FIRST, false));
        Intent signIn = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignInUpActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("SignIn", signIn.getStringExtra(Constants.SET_LABEL));
        // isFinishing confirms the intro closed itself after starting sign-in.
        assertTrue(intro.isFinishing());
    }
}
