/*
 * Robolectric tests of a contractor's reward list, one row per scanned product showing its scans
 * against a milestone. setUp signs in, scans five codes, opens the rewards tab and waits for the
 * two rows, so every test starts from that list. Tests read row texts and tap a row's claim area
 * through the helpers. Each test checks whether a tap opens the reward-code view, how a row is
 * rebound for an item without a product, and how the adapter keeps removals and reloads made under
 * a filter.
 */
package com.o4s.honeywell.fragment.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.adapter.RewardsListAdapter;
import com.o4s.honeywell.model.RewardsListResponse;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RewardsListFragmentTest {

    /**
     * A fresh backend for each test, stopped in tearDown.
     */
    private Backend backend;
    private MainActivity activity;
    /**
     * The rewards RecyclerView, shared by the helpers and tests once setUp has seen both rows.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Three R410A scans reach its milestone (a reward code is issued); two R134A scans do not.
        TestSupport.signIn(backend, "9000000401", "CONTRACTOR");
        TestSupport.scanIn("GT-R410A-100001", "GT-R410A-100002", "GT-R410A-100003", "GT-R134A-200001", "GT-R134A-200002");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.rvRewardsList) != null);
        list = activity.findViewById(R.id.rvRewardsList);
        // Two rows, one for each scanned product.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only rows
     * on screen can be read.
     */
    private String text(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void tapRow(int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llClaimNow).performClick();
        // The condition holds at once, so this only runs one idle pass of the main looper, letting
        // whatever the tap posted run.
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void eachSkuShowsItsScansAgainstTheMilestoneAndAClaimableRowOpensItsCode() throws Exception {
        assertEquals("Genetron® R410A", text(0, R.id.txt_status));
        // Three scans against a milestone of three, so this row can be claimed.
        assertEquals("3/3", text(0, R.id.txt_reward_point));
        assertEquals("Genetron® R134A", text(1, R.id.txt_status));
        // Two scans of three, so this row cannot be claimed.
        assertEquals("2/3", text(1, R.id.txt_reward_point));

        tapRow(0);
        // The row that reached its milestone opens the code the backend issued for that product.
        assertEquals(TestSupport.rewardCode("genetron-az-20-r410-a"), ((TextView) activity.findViewById(R.id.tvRedeemCode)).getText().toString());
    }

    @Test
    public void aRowShortOfItsMilestoneOpensNothing() throws Exception {
        // The row at 2/3 is short of its milestone.
        tapRow(1);
        assertNull(activity.findViewById(R.id.tvRedeemCode));
    }

    @Test
    public void aRewardWithoutASkuShowsNoMilestoneAndARowReusedForItOpensNothing() throws Exception {
        ((RewardsListAdapter) list.getAdapter()).add(new RewardsListResponse.Data.Item());
        RecyclerView.Adapter rewards = list.getAdapter();
        // A holder made outside the RecyclerView's layout, so binding it can be driven by hand.
        RecyclerView.ViewHolder row = rewards.createViewHolder(list, 0);
        rewards.bindViewHolder(row, 0);
        // The holder is first bound to a full row, then reused for the added empty item at
        // position 2. This checks that rebinding clears what position 0 set.
        rewards.bindViewHolder(row, 2);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txt_reward_point)).getText().toString());
        row.itemView.findViewById(R.id.llClaimNow).performClick();
        TestSupport.waitUntil(() -> true);
        assertNull(activity.findViewById(R.id.tvRedeemCode));
    }

    @Test
    public void rewardsRemovedOrReloadedWhileFilteredStaySoOnceTheFilterIsCleared() throws Exception {
        RewardsListAdapter rewards = (RewardsListAdapter) list.getAdapter();
        ArrayList<RewardsListResponse.Data.Item> fresh = new ArrayList<>(rewards.getAll());
        // Three items, the first one twice, so the reload is told apart from the current list.
        fresh.add(fresh.get(0));
        TestSupport.filter(rewards, "genetron");
        // Removed while filtered; after clearing the filter one of the two rows remains.
        rewards.remove(0);
        TestSupport.filter(rewards, "");
        assertEquals(1, rewards.getItemCount());
        TestSupport.filter(rewards, "genetron");
        rewards.addAll(fresh);
        TestSupport.filter(rewards, "");
        // Three, not four: addAll replaced the list and kept the duplicate.
        assertEquals(3, rewards.getItemCount());
    }
}
