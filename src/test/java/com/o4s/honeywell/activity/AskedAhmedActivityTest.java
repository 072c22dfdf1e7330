/*
 * Drives the support screen against a test backend: a contractor signs in, taps the support drawer
 * row, then taps the reference link. The intent that tap starts is replayed into the question
 * list, which shows seven questions unfiltered. The search box narrows the list, and tapping the
 * one remaining row opens a dialog with its answer. The test also adds questions while a filter is
 * shown, then checks what the next search finds.
 */
package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.adapter.AskAhemdAdapter;
import com.o4s.honeywell.R;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AskedAhmedActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, which must run before signIn can succeed; tearDown stops
        // it so the next test starts clean.
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "9800000027", "CONTRACTOR");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSupportLinkListsTheQuestionsFilteredByTheSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llSupport).performClick();
        // The reference link appears only after the support view loads, so the test waits for it
        // instead of tapping right away.
        TestSupport.waitUntil(() -> main.findViewById(R.id.txt_reference_link) != null);
        main.findViewById(R.id.txt_reference_link).performClick();
        // Robolectric records started activities instead of running them, so the recorded intent
        // is replayed into its own activity controller.
        Intent next = shadowOf(main).getNextStartedActivity();
        AskedAhmedActivity ask = Robolectric.buildActivity(AskedAhmedActivity.class, next).setup().get();
        RecyclerView questions = ask.findViewById(R.id.recyclerView);
        assertEquals(7, questions.getAdapter().getItemCount());

        ((EditText) ask.findViewById(R.id.etSearch)).setText("POINTS");
        // Filtering may not finish within setText, so the count is polled; "POINTS" leaves exactly
        // one of the seven questions.
        TestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 1);
        TestSupport.waitUntil(() -> questions.findViewHolderForAdapterPosition(0) != null);
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog's message must equal entry 2 of the answers array, so the lone "POINTS" match
        // is paired with the third answer.
        assertEquals(ask.getResources().getStringArray(R.array.ask_ahmed_answers)[2],
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ((EditText) ask.findViewById(R.id.etSearch)).setText("");
        TestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 7);

        // Questions loaded while a search is shown are the ones the next search looks through.
        ((EditText) ask.findViewById(R.id.etSearch)).setText("POINTS");
        TestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 1);
        String[] all = ask.getResources().getStringArray(R.array.ask_ahmed_questions);
        ((AskAhemdAdapter) questions.getAdapter()).addAll(new ArrayList<>(Arrays.asList(all[0], all[1])));
        ((EditText) ask.findViewById(R.id.etSearch)).setText("HOW");
        TestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 1);
    }
}
