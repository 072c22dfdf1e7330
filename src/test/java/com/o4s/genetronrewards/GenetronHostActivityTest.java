/*
 * Walks through the rewards-scheme package: the list of schemes, a scheme's instructions and
 * dashboard, its points and tier dialogs, and claiming a reward. Each test signs in a fresh
 * contractor against the test backend. Points and levels come from scans, so each test first scans
 * a chosen number of products with scan(). It then opens the package by its intent with open() and
 * reaches the dashboard with openScheme(). claimDialog() and add() drive the claim dialog.
 * current() gives the nav host's destination, and shown() also finds dialogs.
 */
package com.o4s.genetronrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.actions.Actions;
import com.o4s.backend.Backend;
import com.o4s.claimrewards.ClaimRewardsHostActivity;
import com.o4s.testing.TestSupport;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The main looper runs posted work only when a test idles it, so navigation and dialog changes are
 * followed by idle().
 */
@RunWith(RobolectricTestRunner.class)
public class GenetronHostActivityTest {

    /**
     * The scheme name as the backend's data spells it. Several screens repeat it in their texts.
     */
    private static final String SCHEME = "Genetron Rewards 2024";

    private Backend backend;
    private FragmentActivity activity;
    /**
     * Counts the products scanned so far. scan() uses it to choose the next serial, and it keeps
     * growing across calls within one test.
     */
    private int scanned;

    @Before
    public void setUp() throws Exception {
        // Registers Picasso's content provider so that Picasso has a context when the screens load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "9876500002", "CONTRACTOR");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Scans the scheme's next n products (R410A, then R134A, then R407C), a point each. */
    private void scan(int n) throws Exception {
        // Each scan uses a fresh serial: counts 0 to 11 come from the first series starting at
        // 100001, 12 to 23 from the second starting at 200001, and from 24 on from the third
        // starting at 300001. For example, a count of 25 gives serial 300002 of the third series.
        for (int i = 0; i < n; i++, scanned++) {
            TestSupport.scanIn(scanned < 12 ? "GT-R410A-" + (100001 + scanned)
                    : scanned < 24 ? "GT-R134A-" + (200001 + scanned - 12) : "GT-R407C-" + (300001 + scanned - 24));
        }
    }

    /** Opens the package with the app's intent and waits for the schemes. */
    private void open() throws Exception {
        Intent intent = Actions.openGenetronRewards(TestSupport.context());
        activity = (FragmentActivity) Robolectric.buildActivity(TestSupport.activityFor(intent), intent).setup().get();
        // The schemes progress bar turning GONE marks the list as answered.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.pb_all_schemes).getVisibility() == View.GONE);
    }

    /** Taps the scheme's card, waits for its details and goes on from its instructions to its dashboard. */
    private void openScheme() throws Exception {
        // Tapping the card loads the scheme's details before the instructions appear, hence the
        // wait. The instruction button then moves on to the dashboard, and idle() lets that
        // navigation finish.
        row(activity.findViewById(R.id.rv_all_schemes), 0).performClick();
        TestSupport.waitUntil(() -> current() instanceof FragmentSchemeInstruction);
        activity.findViewById(R.id.btn_scheme_instruction).performClick();
        idle();
    }

    /**
     * The primary navigation fragment of the nav host's child manager is its current destination.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.genetron_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Unlike current(), this also finds dialog fragments, which sit in the same child manager but
     * are never the primary one.
     */
    private Fragment shown(Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.genetron_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls to the position and idles so the row is laid out and has a view holder.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The scheme's accrual start and claim end as the screens write them, joined by the given dash. */
    private static String dates(String dash) {
        // Locale.ENGLISH fixes the month names, so the expected text does not follow the JVM's
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        // The separator differs between screens: the cards and the dashboard use "-" and the
        // instructions use " - ".
        return format.format(new Date(1704067200000L)) + dash + format.format(new Date(2082758399000L));
    }

    /** Opens the claim of the reward in the given dashboard row and picks the first distributor. */
    private View claimDialog(int rewardRow) throws Exception {
        // Tapping a reward row on the dashboard opens its claim dialog when the reward is
        // claimable.
        row(activity.findViewById(R.id.rv_jug_list), rewardRow).performClick();
        idle();
        View dialog = shown(DialogFragmentRewardClaim.class).requireView();
        Spinner distributors = dialog.findViewById(R.id.sp_distributor_dropdown);
        // The distributors load in the background, and the spinner gets its adapter only once they
        // arrive.
        TestSupport.waitUntil(() -> distributors.getAdapter() != null);
        // Position 1 is the first real distributor. Position 0 leaves the claim without one, as
        // the quantity test shows by selecting it.
        distributors.setSelection(1);
        idle();
        return dialog;
    }

    /**
     * Each tap on the plus icon adds one product of that SKU row. A single idle after all taps
     * lets the dialog update.
     */
    private static void add(View dialog, int skuRow, int quantity) {
        for (int i = 0; i < quantity; i++) {
            row(dialog.findViewById(R.id.rv_reward_claim_select), skuRow).findViewById(R.id.iv_quantity_plus).performClick();
        }
        idle();
    }

    @Test
    public void allSchemesShowsTheCardsSharesOneAndGoesBack() throws Exception {
        open();
        assertEquals(GenetronHostActivity.class, activity.getClass());
        // The user type comes from the contractor role used at sign-in.
        assertEquals("Contractor", text(activity.getWindow().getDecorView(), R.id.tv_user_type));
        View card = row(activity.findViewById(R.id.rv_all_schemes), 0);
        assertEquals(SCHEME, text(card, R.id.tv_scheme_name));
        assertEquals("Scan Genetron cylinders, collect points and claim a reward at your distributor.",
                text(card, R.id.tv_scheme_reward_instruction));
        assertEquals(dates("-"), text(card, R.id.tv_all_scheme_date));

        card.findViewById(R.id.iv_all_scheme_share).performClick();
        // Sharing starts a chooser, and the actual ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.example.com/schemes/genetron-2024", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_back_all_schemes).performClick();
        // The back icon on the schemes list finishes the whole activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSchemeOpensOnItsInstructionsThenItsDashboard() throws Exception {
        // Six scans give six points, one per product.
        scan(6);
        open();
        row(activity.findViewById(R.id.rv_all_schemes), 0).performClick();
        TestSupport.waitUntil(() -> current() instanceof FragmentSchemeInstruction);
        RecyclerView instructions = activity.findViewById(R.id.rv_instruction);
        // There are seven instruction rows; the dates, the eligibility and the points per product
        // are checked.
        assertEquals(7, instructions.getAdapter().getItemCount());
        assertEquals(SCHEME + " runs from " + dates(" - "), text(row(instructions, 0), R.id.tv_instruction));
        assertEquals("Scheme is valid for Contractor in India region(s)", text(row(instructions, 1), R.id.tv_instruction));
        assertEquals("Each eligible product you scan earns 1 points.", text(row(instructions, 3), R.id.tv_instruction));

        activity.findViewById(R.id.btn_scheme_instruction).performClick();
        idle();
        assertTrue(current() instanceof FragmentSchemeDetails);
        View dashboard = current().requireView();
        // Points and scans are equal because each product earns one point.
        assertEquals("Your Points: 6", text(dashboard, R.id.tv_reward_points));
        assertEquals("Your Scans: 6", text(dashboard, R.id.tv_your_scans));
        // Six points pass the five needed for Bronze, the lowest level.
        assertEquals("Your level: Bronze", text(dashboard, R.id.tv_reward_level));
        assertEquals(dates("-"), text(dashboard, R.id.tv_reward_calendar));
        RecyclerView tiers = dashboard.findViewById(R.id.rv_jug_list);
        // The scheme offers four reward tiers.
        assertEquals(4, tiers.getAdapter().getItemCount());
        assertEquals("Bronze reward: tool kit", text(row(tiers, 0), R.id.tv_jug_name));
        assertEquals("Points : 5", text(row(tiers, 0), R.id.tv_jug_points_level));
        assertEquals("the measured height reaches the adapter", tiers.getMeasuredHeight(), tiers.getMinimumHeight());

        // Tapping the earning criteria opens a card listing the points per SKU, and its close icon
        // hides the card again.
        dashboard.findViewById(R.id.cl_earning_criteria).performClick();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.cl_earning_card).getVisibility());
        View criterion = row(dashboard.findViewById(R.id.rv_earning_criteria), 0);
        assertEquals("Genetron® R410A", text(criterion, R.id.tv_earning_sku_name));
        assertEquals("1", text(criterion, R.id.tv_earning_point));
        dashboard.findViewById(R.id.iv_earning_close).performClick();
        assertEquals(View.GONE, dashboard.findViewById(R.id.cl_earning_card).getVisibility());
    }

    @Test
    public void theDashboardsPointsAndRewardTiersDialogs() throws Exception {
        scan(6);
        open();
        openScheme();
        activity.findViewById(R.id.tv_check_points).performClick();
        idle();
        DialogFragmentCheckPoints points = (DialogFragmentCheckPoints) shown(DialogFragmentCheckPoints.class);
        // Current and total points are both 6, and nothing has been redeemed without a claim.
        assertEquals("6", text(points.requireView(), R.id.tv_current_points_actual));
        assertEquals("6", text(points.requireView(), R.id.tv_total_points_actual));
        assertEquals("0", text(points.requireView(), R.id.tv_redeemed_points_actual));
        points.requireView().findViewById(R.id.iv_points_close).performClick();
        idle();
        assertNull(shown(DialogFragmentCheckPoints.class));

        activity.findViewById(R.id.tv_check_levels).performClick();
        idle();
        View tiers = shown(DialogFragmentRewardTiers.class).requireView();
        assertEquals("Scan minimum 5 products to reach Bronze tier", text(tiers, R.id.tv_reward_tier_minimum));
        // Row 2 of the tiers table is Gold, which starts at 20 points.
        View gold = row(tiers.findViewById(R.id.rv_reward_tier), 2);
        assertEquals("20", text(gold, R.id.tv_table_jug_one));
        assertEquals("Gold", text(gold, R.id.tv_table_level_bronze));
        tiers.findViewById(R.id.iv_close).performClick();
        idle();
        assertNull(shown(DialogFragmentRewardTiers.class));
    }

    @Test
    public void theDashboardsBrochureShareReadMoreAndCheckClaims() throws Exception {
        // No scans are needed, because the brochure, the share, the claims link and the read-more
        // link do not depend on points.
        open();
        openScheme();
        activity.findViewById(R.id.tv_footer_text).performClick();
        Intent brochure = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, brochure.getAction());
        // The footer opens the brochure document with ACTION_VIEW.
        assertEquals("https://www.example.com/docs/genetron-2024-brochure.pdf", brochure.getDataString());

        activity.findViewById(R.id.iv_scheme_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.example.com/schemes/genetron-2024", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tv_check_claims).performClick();
        // Check claims starts the claim-history package. TestSupport.activityFor resolves the
        // started intent to its activity class.
        assertEquals(ClaimRewardsHostActivity.class, TestSupport.activityFor(shadowOf(activity).getNextStartedActivity()));

        activity.findViewById(R.id.tv_read_more).performClick();
        idle();
        // Read more returns from the dashboard to the scheme's instructions.
        assertTrue(current() instanceof FragmentSchemeInstruction);
    }

    /**
     * The screen size is fixed because the receipt's list takes the room left below its header.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp") // the receipt's list takes the room left below its header
    public void claimingARewardSendsTheSkusAndShowsTheReceipt() throws Exception {
        // Fourteen scans give 12 products of the first series and 2 of the second, enough points
        // for the reward in row 1, which takes 10 SKUs.
        scan(14);
        open();
        openScheme();
        View dialog = claimDialog(1);
        // Position 1 of the spinner is the first distributor.
        assertEquals("Coolserve Traders", ((Spinner) dialog.findViewById(R.id.sp_distributor_dropdown)).getSelectedItem());
        assertEquals("Select 10 SKU(s) to claim from the list", text(dialog, R.id.tv_select_skus));
        // Eight products of the first SKU and two of the second make up the ten the reward asks
        // for.
        add(dialog, 0, 8);
        add(dialog, 1, 2);
        dialog.findViewById(R.id.btn_claim_reward).performClick();
        TestSupport.waitUntil(() -> current() instanceof FragmentSuccessfulClaim);

        View receipt = current().requireView();
        TextView request = receipt.findViewById(R.id.tv_claim_request);
        // The receipt names the claimed reward's level and colours its text with that level's
        // colour.
        assertEquals("The claim request for a SILVER level reward\nhas been submitted.", request.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.silver_level), request.getCurrentTextColor());
        assertEquals(SCHEME + " runs from " + dates("-"), text(receipt, R.id.tv_claim_collection));
        RecyclerView products = receipt.findViewById(R.id.rv_success_claim);
        // The receipt lists one row per product with its serial. Row 0 shows the first serial used
        // and row 9 the last one, 200002 of the second series.
        assertEquals(10, products.getAdapter().getItemCount());
        assertEquals("Genetron® R410A", text(row(products, 0), R.id.tv_claim_success_sku));
        assertEquals("100001", text(row(products, 0), R.id.tv_claim_success_count));
        assertEquals("Genetron® R134A", text(row(products, 9), R.id.tv_claim_success_sku));
        assertEquals("200002", text(row(products, 9), R.id.tv_claim_success_count));

        receipt.findViewById(R.id.btn_claim_done).performClick();
        // Done on the receipt finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAClaimableRewardOpensItsClaimAnotherShowsWhyNot() throws Exception {
        // Five points unlock the reward in row 0, which needs 5, but leave row 1 five points short
        // of its 10.
        scan(5);
        open();
        openScheme();
        RecyclerView rewards = activity.findViewById(R.id.rv_jug_list);
        // The v_invalid overlay shows only on rewards the user cannot claim yet.
        assertEquals(View.GONE, row(rewards, 0).findViewById(R.id.v_invalid).getVisibility());
        assertEquals(View.VISIBLE, row(rewards, 1).findViewById(R.id.v_invalid).getVisibility());

        row(rewards, 1).performClick();
        idle();
        // Tapping a locked reward opens the reason panel and no claim dialog.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_invalid).getVisibility());
        assertEquals("You need 5 more points for this reward.", text(activity.getWindow().getDecorView(), R.id.tv_invalid_reason));
        assertNull(shown(DialogFragmentRewardClaim.class));
        activity.findViewById(R.id.iv_invalid_close).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_invalid).getVisibility());

        row(rewards, 0).performClick();
        idle();
        assertNotNull(shown(DialogFragmentRewardClaim.class));
    }

    @Test
    public void aClaimTakesExactlyTheRewardsQuantityAndADistributor() throws Exception {
        scan(5);
        open();
        openScheme();
        View dialog = claimDialog(0);
        View claim = dialog.findViewById(R.id.btn_claim_reward);
        RecyclerView skus = dialog.findViewById(R.id.rv_reward_claim_select);
        add(dialog, 0, 4);
        // The reward needs exactly 5 products, so the claim button stays disabled at 4.
        assertFalse(claim.isEnabled());
        add(dialog, 0, 1);
        assertTrue(claim.isEnabled());
        assertEquals("5", text(row(skus, 0), R.id.tv_actual_selected_quantity));
        // At the full quantity every plus icon and the other SKU's name are disabled, so no more
        // products can be added.
        assertFalse(row(skus, 0).findViewById(R.id.iv_quantity_plus).isEnabled());
        assertFalse(row(skus, 1).findViewById(R.id.iv_quantity_plus).isEnabled());
        assertFalse(row(skus, 1).findViewById(R.id.tv_reward_item_name).isEnabled());

        ((Spinner) dialog.findViewById(R.id.sp_distributor_dropdown)).setSelection(0);
        // Choosing position 0 removes the distributor, and the claim button is disabled again
        // although the quantity is complete.
        idle();
        assertFalse(claim.isEnabled());
    }

    @Test
    public void theLevelColoursFollowTheUsersLevel() throws Exception {
        // The levels and colours are paired by index.
        String[] levels = {"NONE", "BRONZE", "SILVER", "GOLD", "PLATINUM"};
        int[] colours = {R.color.default_level, R.color.bronze_level, R.color.silver_level, R.color.gold_level,
                R.color.platinum_level};
        // scan() keeps counting across loop passes, so the totals at each open are 0, 5, 10, 20
        // and 30 points.
        int[] scans = {0, 5, 5, 10, 10};
        for (int i = 0; i < levels.length; i++) {
            scan(scans[i]);
            open();
            openScheme();
            PorterDuffColorFilter colour = new PorterDuffColorFilter(activity.getResources().getColor(colours[i]),
                    PorterDuff.Mode.SRC_IN);
            // The dashboard background is tinted with the level colour in SRC_IN mode. The assert
            // depends on PorterDuffColorFilter comparing by colour and mode.
            assertEquals(levels[i], colour, activity.findViewById(R.id.cl_main).getBackground().getColorFilter());
        }
    }

    @Test
    public void aRefusedClaimIsToldAndStaysOnTheClaim() throws Exception {
        scan(5);
        open();
        openScheme();
        View dialog = claimDialog(0);
        // All five scans came from the first series, so asking for five of row 1's SKU is more
        // than was scanned, and the backend refuses the claim.
        add(dialog, 1, 5);
        dialog.findViewById(R.id.btn_claim_reward).performClick();
        // The refusal arrives in the background, so the test waits for the toast before reading
        // it.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast joins the HTTP status 400 and the backend's message with a space.
        assertEquals("400 You have only 0 unclaimed scanned products of genetron-r-134a in this scheme.",
                ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open and no receipt screen is reached.
        assertNotNull(shown(DialogFragmentRewardClaim.class));
        assertFalse(current() instanceof FragmentSuccessfulClaim);
    }
}
