/*
 * Drives a whole start-up run for inspection rather than for checking. It starts the test backend,
 * builds SplashActivity, then keeps building whatever activity the current one starts. Once
 * nothing new starts, it prints the final activity, its fragments and every visible text, then
 * stops the backend.
 */
package com.o4s;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.o4s.backend.Backend;
import com.o4s.honeywell.activity.SplashActivity;
import com.o4s.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its host would: the backend stand-in on a free port behind custom_base_url,
 * then SplashActivity under Robolectric, following each screen the app opens until it settles,
 * and prints the screen it reaches. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend must be running before the first activity is built, so that the app's first
        // requests reach it.
        Backend backend = TestSupport.startBackend();
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // At most ten screens are followed, so a chain of activities that keep starting each other
        // still ends.
        for (int screen = 0; screen < 10; screen++) {
            Intent next = null;
            // Each screen gets up to 60 ticks of 50 ms of looper time, 3 s in all. A short real
            // sleep in each tick gives background network threads time to answer before the next
            // started activity is checked.
            for (int tick = 0; tick < 60 && next == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // If no new activity started within the ticks, the current screen is taken as the
            // settled one.
            if (next == null) {
                break;
            }
            // The next screen is built from the class name in the started intent's component. The
            // intent itself is passed along so its extras arrive.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Activity: " + activity.getClass().getName());
        // Only a FragmentActivity has a support fragment manager whose fragments can be listed.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment: " + fragment.getClass().getName());
            }
        }
        printTexts(activity.getWindow().getDecorView());
        backend.stop();
    }

    /**
     * Walks the view tree depth first and prints each visible TextView with text. A view that is
     * not shown ends the walk for its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
