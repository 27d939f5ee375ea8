/*
 * Drives the panel through Robolectric over a bare FragmentActivity and checks its tabs, pages,
 * icons, side switching and collapse. Most steps go through helpers that find views by resource
 * name and then drain the main looper, because the panel's work is posted rather than done inline.
 */
package com.raldeto.maiysdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.util.ClickUtils;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.ResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the panel does, as a game shows it over its FragmentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MLMainActivityPopTest {
    private FragmentActivity activity;
    private MLMainActivityPop pop;

    @Before
    public void setUp() {
        // These flags are static and outlive each test, so a previous test's side or chat setting
        // would otherwise leak in.
        BaseConstants.setPosition(false);
        Constants.ischat = false;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commit writes synchronously, so the panel built below sees empty preferences: agent flag
        // 0 and an empty name.
        saved().edit().clear().commit();
        // The singleton survives between tests, so its open flag is cleared by hand.
        MaiySDKManager.getInstance(activity).isOpen = false;
        pop = new MLMainActivityPop(activity);
    }

    /**
     * Portrait with chat off: three tabs sharing one top edge show a single row, and only the
     * first page is visible.
     */
    @Test
    public void opensWithOneRowOfTabsAndTheFirstPage() {
        open();
        assertTrue(MaiySDKManager.getInstance(activity).isOpen);
        assertEquals(Arrays.asList("活动", "福利", "我的"), names("rv_nav"));
        assertEquals(tab("rv_nav", 0).getTop(), tab("rv_nav", 2).getTop());
        assertEquals(Arrays.asList("MLMainActivityAndOpenServerFragment"), shownPages());
    }

    /**
     * Landscape with chat on puts the chat tab first; with the side set to false the left rail
     * shows, the right one is gone, and the panel sits at x 0.
     */
    @Test
    @Config(qualifiers = "land")
    public void opensInLandscapeWithChatFirstAndTheLeftRail() {
        Constants.ischat = true;
        open();
        assertEquals(Arrays.asList("群聊", "活动", "福利", "我的"), names("rv_navLeft"));
        assertEquals(View.VISIBLE, view("rv_navLeft").getVisibility());
        assertEquals(View.GONE, view("rv_navRight").getVisibility());
        assertEquals(0, view("ll").getLeft());
        assertEquals(Arrays.asList("MLChatTeamFragment"), shownPages());
    }

    /**
     * Agent flag 2 takes the adapter's red branch, so the selected second tab shows the red gift
     * icon while the unselected first tab goes gray.
     */
    @Test
    public void tabTapShowsItsPageAndMineReloadsItsData() {
        saved().edit().putInt(DataUtil.KEY_AGENT_FLAG, 2).putString(DataUtil.KEY_USER_NAME, "alice").commit();
        open();
        tap(tab("rv_nav", 1));
        assertEquals(Arrays.asList("MLWelfareFragment"), shownPages());
        assertEquals(mipmap("ml_ic_gift_red"), icon("rv_nav", 1));
        assertEquals(mipmap("ml_ic_activity_gray"), icon("rv_nav", 0));

        tap(tab("rv_nav", 2));
        TextView userName = view("tv_userName");
        assertEquals("alice", userName.getText().toString());
        // The name changes after the page is first shown, so the repeat tap on the same tab must
        // re-read the preferences.
        saved().edit().putString(DataUtil.KEY_USER_NAME, "bob").commit();
        tap(tab("rv_nav", 2));
        assertEquals(Arrays.asList("MLMainMineFragment"), shownPages());
        assertEquals("bob", userName.getText().toString());
    }

    /**
     * A tab selected on one rail must still be highlighted on the other rail after a side switch.
     */
    @Test
    @Config(qualifiers = "land")
    public void bothRailsHighlightTheTappedTab() throws InterruptedException {
        open();
        tap(tab("rv_navLeft", 2));
        assertEquals(mipmap("ml_ic_mine_yellow"), icon("rv_navLeft", 2));
        switchSide();
        assertEquals(mipmap("ml_ic_mine_yellow"), icon("rv_navRight", 2));

        tap(tab("rv_navRight", 1));
        // Sleeps in real time because idleFor advances only the looper's clock; 301 ms is one past
        // the slide length.
        Thread.sleep(BaseConstants.animDuration + 1);
        switchSide();
        assertEquals(mipmap("ml_ic_gift_yellow"), icon("rv_navLeft", 1));
        assertEquals(mipmap("ml_ic_mine_gray"), icon("rv_navLeft", 2));
        assertEquals(Arrays.asList("MLWelfareFragment"), shownPages());
    }

    /**
     * The arrow is pressed twice, once directly and once by switchSide, yet the panel ends at the
     * right edge, with the arrow on its inner side, the guide beyond it and the arrow icon
     * flipped.
     */
    @Test
    @Config(qualifiers = "land")
    public void switchMovesThePanelOnceToTheOtherSide() {
        open();
        ImageView arrow = view("img_switch");
        assertEquals(mipmap("ml_ic_switch_right"), shadowOf(arrow.getDrawable()).getCreatedFromResId());
        arrow.performClick();
        switchSide();
        View ll = view("ll");
        assertEquals(view("rl").getWidth(), ll.getRight());
        assertEquals(ll.getLeft(), arrow.getRight());
        assertTrue(view("img_emptyGuide").getRight() <= arrow.getLeft());
        assertEquals(mipmap("ml_ic_switch_left"), shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view("rv_navLeft").getVisibility());
        assertEquals(View.VISIBLE, view("rv_navRight").getVisibility());
    }

    /**
     * A rotation after the stored side changes must lay the panel out again on the new side; after
     * putAway(0, "") and a reset to left, a further rotation must leave the arrow's left icon.
     */
    @Test
    @Config(qualifiers = "land")
    public void turningTheDisplayReappliesTheSide() {
        open();
        BaseConstants.setPosition(true);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        idle();
        assertEquals(view("rl").getWidth(), view("ll").getRight());
        assertEquals(View.VISIBLE, view("rv_navRight").getVisibility());

        ImageView arrow = view("img_switch");
        pop.putAway(0, "");
        BaseConstants.setPosition(false);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        idle();
        assertEquals(mipmap("ml_ic_switch_left"), shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    /**
     * Neither a tap on the panel body nor putAway(1, "") detaches the panel; only a background tap
     * outside the repeat window, in landscape, does.
     */
    @Test
    public void tapOutsideCollapsesUnlessRepeated() throws InterruptedException {
        open();
        tap(view("ll"));
        pop.putAway(1, "");
        assertNotNull(pop.getParent());

        // Stamps ClickUtils' last-click time now, so the next background tap lands inside its 500
        // ms window and is refused.
        ClickUtils.isFastClick();
        tap(view("rl"));
        assertNotNull(pop.getParent());
        Thread.sleep(500);
        // The +land qualifier is added to the running configuration before the final tap.
        RuntimeEnvironment.setQualifiers("+land");
        tap(view("rl"));
        assertNull(pop.getParent());
    }

    /**
     * A sub-page hides both rails and becomes the only visible page; removing it brings back the
     * first tab's page and the left rail.
     */
    @Test
    @Config(qualifiers = "land")
    public void subPageHidesTheRailsUntilRemoved() {
        open();
        // A plain Fragment built from a layout id, so its simple class name is just Fragment.
        Fragment subPage = new Fragment(ResourceUtil.getLayoutId(activity, "ml_fragment_welfare"));
        pop.addFragment(subPage);
        idle();
        assertEquals(Arrays.asList("Fragment"), shownPages());
        assertEquals(View.GONE, view("rv_navLeft").getVisibility());
        assertEquals(View.GONE, view("rv_navRight").getVisibility());

        pop.removeLastFragment();
        idle();
        assertFalse(subPage.isAdded());
        assertEquals(Arrays.asList("MLMainActivityAndOpenServerFragment"), shownPages());
        assertEquals(View.VISIBLE, view("rv_navLeft").getVisibility());
    }

    private void open() {
        pop.show();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the side arrow and lets the slide end. */
    private void switchSide() {
        view("img_switch").performClick();
        // idleFor advances the looper's clock by exactly the slide length, so posted animation
        // steps finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseConstants.animDuration));
    }

    private SharedPreferences saved() {
        return activity.getSharedPreferences(DataUtil.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Unchecked generic cast: a wrong expected type fails at the caller's assignment.
     */
    private <T extends View> T view(String name) {
        return activity.findViewById(ResourceUtil.getId(activity, name));
    }

    private int mipmap(String name) {
        return ResourceUtil.getMipapId(activity, name);
    }

    /**
     * Works only for rows the RecyclerView has laid out; for any other row
     * findViewHolderForAdapterPosition returns null and this line throws.
     */
    private View tab(String nav, int position) {
        RecyclerView rv = view(nav);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private int icon(String nav, int position) {
        ImageView img = tab(nav, position).findViewById(ResourceUtil.getId(activity, "img_icon"));
        // Robolectric records which resource a drawable was created from, so icons are compared as
        // mipmap ids.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    private List<String> names(String nav) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) view(nav)).getAdapter().getItemCount(); i++) {
            TextView name = tab(nav, i).findViewById(ResourceUtil.getId(activity, "tv_name"));
            names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Lists only the fragments that isVisible reports, which requires them to be added, not hidden
     * and attached to a visible view.
     */
    private List<String> shownPages() {
        List<String> shown = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                shown.add(page.getClass().getSimpleName());
            }
        }
        return shown;
    }
}
