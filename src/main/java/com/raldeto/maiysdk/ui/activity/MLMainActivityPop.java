/*
 * Shows the SDK's full-screen main panel as a popup over a FragmentActivity, with a tab bar that
 * switches up to four content fragments inside the container with id "fl". Portrait builds one
 * grid of tabs. Landscape builds two vertical tab lists, one per side, and shows only the list
 * matching the side stored in BaseConstants. mListFragment works as a stack ordered by last shown:
 * its last entry is the fragment on screen, and onResume, switchNavUI, addFragment and
 * removeLastFragment all read it. onCreate must run initView before initEvent, and
 * setTabSelection(0) before onResume, because onResume reads that last entry.
 */
package com.raldeto.maiysdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MainNavBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.ui.adapter.MLMainNavAdapter;
import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainActivityAndOpenServerFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.ui.fragment.MLWelfareFragment;
import com.raldeto.maiysdk.util.ClickUtils;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DealViewUtil;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;


public class MLMainActivityPop extends FullScreenPopupView implements View.OnClickListener {
    /**
     * Only the nav views for the orientation the popup was built in are looked up; the other set
     * stays null.
     */
    RecyclerView rv_nav, rv_navLeft, rv_navRight;
    ImageView img_emptyGuide, img_switch;
    RelativeLayout rl;
    LinearLayout ll;
    FragmentActivity activity;
    MLMainNavAdapter navAdapter;
    MLMainNavAdapter navAdapterLeft;
    MLMainNavAdapter navAdapterRight;
    MLChatTeamFragment mlChatTeamFragment;
    MLMainMineFragment mineFragment;
    MLMainActivityAndOpenServerFragment activityFragment;
    MLWelfareFragment mlWelfareFragment;
    /**
     * Acts as a stack of every fragment added to "fl", with no duplicates; tab fragments move to
     * the end when reselected, so the last entry is always the one being shown.
     */
    List<Fragment> mListFragment = new ArrayList<>();
    /**
     * Shared by every method that touches fragments; each overwrites it with a fresh transaction
     * before use.
     */
    FragmentTransaction transaction;
    /**
     * Time of the last accepted switch-arrow tap, used to ignore taps until the slide animation
     * has had time to finish.
     */
    long clickTime = 0l;
    /**
     * Last tab index reported by a nav adapter; it starts at -1 before any tab tap.
     */
    int index = -1;//上次的值
    MaiySDKManager maiySDKManager;
    /**
     * Kept separately from activity because getImplLayoutId resolves the layout through it, while
     * activity is only assigned in onCreate.
     */
    Activity context;
    DisplayManager.DisplayListener mDisplayListener;
    public MLMainActivityPop(Activity context) {
        super(context);
        this.context = context;
    }

    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    @Override
    protected int getImplLayoutId() {
        //返回自己定义的布局
        return ResourceUtil.getLayoutId(context, "ml_activity_main");
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup's context must be a FragmentActivity; any other Activity makes this cast
        // throw.
        activity = (FragmentActivity) getContext();
        initView();
        initEvent();
        setTabSelection(0);
        // Called directly rather than by the Android lifecycle, so it runs once per creation of
        // the popup.
        onResume();

    }

    protected void onResume() {
        //目前已打开主界面
        maiySDKManager.isOpen = true;
        // When the popup opens in landscape, the panel, arrow and tips are placed on the stored
        // side straight away.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            switchUI();
        }
        // Re-shows the last entry of mListFragment; right after setTabSelection(0) that is the
        // first tab, the chat fragment when Constants.ischat is set, otherwise the activity
        // fragment.
        transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.show(mListFragment.get(mListFragment.size() - 1));
        transaction.commit();
        Log.i("---mfp---", "主界面 onResume");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This method only logs; layout changes on rotation come from the display listener.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏切换
            Log.i("mfp - MLMainActivity", String.valueOf(Configuration.ORIENTATION_LANDSCAPE));
        } else if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏切换
            Log.i("mfp  -MLMainActivity", String.valueOf(Configuration.ORIENTATION_PORTRAIT));
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Views are found by resource name through ResourceUtil. The orientation at this moment
     * decides which nav views exist and which nav builder runs, and later code null-checks the
     * landscape-only views.
     */
    public void initView() {
        maiySDKManager = MaiySDKManager.getInstance(activity);
        img_emptyGuide = findViewById(ResourceUtil.getId(activity, "img_emptyGuide"));
        rl = findViewById(ResourceUtil.getId(activity, "rl"));
        ll = findViewById(ResourceUtil.getId(activity, "ll"));
        if (activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            img_switch = findViewById(ResourceUtil.getId(activity, "img_switch"));
            rv_navLeft = findViewById(ResourceUtil.getId(activity, "rv_navLeft"));
            rv_navRight = findViewById(ResourceUtil.getId(activity, "rv_navRight"));
            initNavLand();
        } else {
            //竖屏
            rv_nav = findViewById(ResourceUtil.getId(activity, "rv_nav"));
            initNav();
        }
    }
    /**
     * ll matches no branch in onClick, so a tap on the panel itself is consumed by ll and does
     * nothing, while taps on rl close the popup.
     */
    private void initEvent() {
        rl.setOnClickListener(this);
        ll.setOnClickListener(this);
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            img_switch.setOnClickListener(this);
        }
        // A Handler built with no arguments binds to the current thread's looper, so display
        // callbacks arrive on the thread that ran onCreate.
        mDisplayListener = new DisplayManager.DisplayListener() {
            public void onDisplayAdded(int displayId) {}

            public void onDisplayChanged(int displayId) {
                // The rotation is read from the default display, so the displayId passed in is not
                // used to pick a display.
                int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                // The side layout is reapplied whenever the display turns to either landscape
                // rotation.
                switch (rotation) {
                    // ROTATION_0 and ROTATION_180 match no case, so turning back to portrait
                    // leaves the layout unchanged.
                    case Surface.ROTATION_90:
                        switchUI();
                        break;
                    case Surface.ROTATION_270:
                        switchUI();
                        break;
                }
            }

            public void onDisplayRemoved(int displayId) {}
        };
        DisplayManager displayManager = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        displayManager.registerDisplayListener(mDisplayListener, new Handler());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A dismissed popup stops following the display, so the listener does not keep it alive.
        ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(mDisplayListener);
    }

    /**
     * Builds the landscape tab list; when chat is enabled its tab is put first, which shifts the
     * other tabs up by one, the same shift setTabSelection applies. Both side lists share one data
     * list and one callback shape, so a tap on either side updates the highlight on both. That
     * keeps the selection correct after the panel flips sides.
     */
    private void initNavLand() {
        List<MainNavBean> list = new ArrayList<>();
        // Always equals the number of tabs: 3, or 4 with the chat tab.
        int columns = 3;
        if (Constants.ischat) {
            //显示群聊
            columns = 4;
            list.add(new MainNavBean("群聊", ResourceUtil.getMipapId(activity, "ml_ic_chat_gray"), ResourceUtil.getMipapId(activity, "ml_ic_chat_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_chat_blue"), ResourceUtil.getMipapId(activity, "ml_ic_chat_red")));
        }
        list.add(new MainNavBean("活动", ResourceUtil.getMipapId(activity, "ml_ic_activity_gray"), ResourceUtil.getMipapId(activity, "ml_ic_activity_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_activity_blue"), ResourceUtil.getMipapId(activity, "ml_ic_activity_red")));
        list.add(new MainNavBean("福利", ResourceUtil.getMipapId(activity, "ml_ic_gift_gray"), ResourceUtil.getMipapId(activity, "ml_ic_gift_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_gift_blue"), ResourceUtil.getMipapId(activity, "ml_ic_gift_red")));
        list.add(new MainNavBean("我的", ResourceUtil.getMipapId(activity, "ml_ic_mine_gray"), ResourceUtil.getMipapId(activity, "ml_ic_mine_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_mine_blue"), ResourceUtil.getMipapId(activity, "ml_ic_mine_red")));
        // Each RecyclerView needs its own LayoutManager, since one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_navLeft.setLayoutManager(mLayoutManager);
        navAdapterLeft = new MLMainNavAdapter(activity, list, true, columns, new OnCallBackListener() {
            @Override
            public void callBack(Object o) {
                // The adapter passes the tapped position as an Object, unboxed here; it is the
                // same index setTabSelection maps to a fragment.
                index = (int) o;
                navAdapterRight.updata(index);
                navAdapterLeft.updata(index);
                setTabSelection(index);
            }
        });
        rv_navLeft.setAdapter(navAdapterLeft);


        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_navRight.setLayoutManager(mLayoutManager2);
        navAdapterRight = new MLMainNavAdapter(activity, list, true, columns, new OnCallBackListener() {
            @Override
            public void callBack(Object o) {
                index = (int) o;
                navAdapterRight.updata(index);
                navAdapterLeft.updata(index);
                setTabSelection(index);
            }
        });
        rv_navRight.setAdapter(navAdapterRight);
    }

    /**
     * Builds the portrait tab bar as a vertical grid whose span count equals the tab count, so all
     * 3 or 4 tabs fit in a single row.
     */
    private void initNav() {
        List<MainNavBean> list = new ArrayList<>();
        int columns = 3;

        if (Constants.ischat) {
            //显示群聊
            columns = 4;
            list.add(new MainNavBean("群聊", ResourceUtil.getMipapId(activity, "ml_ic_chat_gray"), ResourceUtil.getMipapId(activity, "ml_ic_chat_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_chat_blue"), ResourceUtil.getMipapId(activity, "ml_ic_chat_red")));
        }
        list.add(new MainNavBean("活动", ResourceUtil.getMipapId(activity, "ml_ic_activity_gray"), ResourceUtil.getMipapId(activity, "ml_ic_activity_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_activity_blue"), ResourceUtil.getMipapId(activity, "ml_ic_activity_red")));
        list.add(new MainNavBean("福利", ResourceUtil.getMipapId(activity, "ml_ic_gift_gray"), ResourceUtil.getMipapId(activity, "ml_ic_gift_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_gift_blue"), ResourceUtil.getMipapId(activity, "ml_ic_gift_red")));
        list.add(new MainNavBean("我的", ResourceUtil.getMipapId(activity, "ml_ic_mine_gray"), ResourceUtil.getMipapId(activity, "ml_ic_mine_yellow"), ResourceUtil.getMipapId(activity, "ml_ic_mine_blue"), ResourceUtil.getMipapId(activity, "ml_ic_mine_red")));

        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, columns);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_nav.setLayoutManager(mLayoutManager);
        navAdapter = new MLMainNavAdapter(activity, list, false, columns, new OnCallBackListener() {
            @Override
            public void callBack(Object o) {
                // Only one adapter exists in portrait, so only its highlight is updated before
                // switching the fragment.
                index = (int) o;
                navAdapter.updata(index);
                setTabSelection(index);
            }
        });
        rv_nav.setAdapter(navAdapter);
    }

    /**
     * Hides every added fragment, then, in a new transaction, adds the chosen tab's fragment on
     * its first visit or shows it on later ones, and moves it to the end of mListFragment. For
     * example, with ischat false, index 2 picks mineFragment; with ischat true the same fragment
     * is index 3. An index outside the mapped range matches no case, so an empty transaction is
     * committed and every fragment stays hidden.
     */
    public void setTabSelection(int index) {
        // 每次选中之前先隐藏所有已添加的界面
        hideFragments();
        transaction = activity.getSupportFragmentManager().beginTransaction();
        // Tab indexes shift by one depending on whether the chat tab sits at position 0.
        if (Constants.ischat) {
            //有群聊情况
            switch (index) {
                case 0:
                    if (mlChatTeamFragment == null) {
                        mlChatTeamFragment = new MLChatTeamFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), mlChatTeamFragment);
                        mListFragment.add(mlChatTeamFragment);
                    } else {
                        transaction.show(mlChatTeamFragment);
                        // Remove then add moves the fragment to the end without creating a
                        // duplicate entry, so the list stays a stack of shown fragments.
                        mListFragment.remove(mlChatTeamFragment);
                        mListFragment.add(mlChatTeamFragment);
                    }
                    break;
                case 1:
                    if (activityFragment == null) {
                        activityFragment = new MLMainActivityAndOpenServerFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), activityFragment);
                        mListFragment.add(activityFragment);
                    } else {
                        transaction.show(activityFragment);
                        mListFragment.remove(activityFragment);
                        mListFragment.add(activityFragment);
                    }
                    break;
                case 2:
                    if (mlWelfareFragment == null) {
                        mlWelfareFragment = new MLWelfareFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), mlWelfareFragment);
                        mListFragment.add(mlWelfareFragment);
                    } else {
                        transaction.show(mlWelfareFragment);
                        mListFragment.remove(mlWelfareFragment);
                        mListFragment.add(mlWelfareFragment);
                    }
                    break;
                case 3:
                    if (mineFragment == null) {
                        mineFragment = new MLMainMineFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), mineFragment);
                        mListFragment.add(mineFragment);
                    } else {
                        transaction.show(mineFragment);
                        // Only a revisit asks the mine fragment to request its data again; the
                        // first visit just adds the new instance.
                        mineFragment.requestData();
                        mListFragment.remove(mineFragment);
                        mListFragment.add(mineFragment);
                    }
                    break;
            }
        } else {
            //无群聊情况
            switch (index) {
                case 0:
                    if (activityFragment == null) {
                        activityFragment = new MLMainActivityAndOpenServerFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), activityFragment);
                        mListFragment.add(activityFragment);
                    } else {
                        transaction.show(activityFragment);
                        mListFragment.remove(activityFragment);
                        mListFragment.add(activityFragment);
                    }
                    break;
                case 1:
                    if (mlWelfareFragment == null) {
                        mlWelfareFragment = new MLWelfareFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), mlWelfareFragment);
                        mListFragment.add(mlWelfareFragment);
                    } else {
                        transaction.show(mlWelfareFragment);
                        mListFragment.remove(mlWelfareFragment);
                        mListFragment.add(mlWelfareFragment);
                    }
                    break;
                case 2:
                    if (mineFragment == null) {
                        mineFragment = new MLMainMineFragment();
                        transaction.add(ResourceUtil.getId(activity, "fl"), mineFragment);
                        mListFragment.add(mineFragment);
                    } else {
                        transaction.show(mineFragment);
                        // Same refresh on revisit as in the chat-enabled mapping.
                        mineFragment.requestData();
                        mListFragment.remove(mineFragment);
                        mListFragment.add(mineFragment);
                    }
                    break;
            }

        }
        // Commits add/show separately from the hide transactions committed just before in
        // hideFragments.
        transaction.commit();
    }

    /**
     * Commits one hide transaction per fragment, reusing the shared transaction field, so callers
     * must begin their own transaction afterwards.
     */
    private void hideFragments() {
        for (Fragment fragment : mListFragment) {
            transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment).commit();
        }
    }

    /**
     * Runs after onClick has already flipped the stored position. The offset is the screen width
     * minus a 360dp panel width, positive when the new position is true. For example, if
     * dip2px(360) gives 1080 px on a 2340 px wide screen, the panel slides 1260 px right, or 1260
     * px left when the position is false.
     */
    private void togglePosition() {
        int lMargin;
        if (BaseConstants.getPosition()) {
            lMargin = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dip2px(360, activity);
        } else {
            lMargin = -(DisplayUtil.getScreenWidth(activity) - DisplayUtil.dip2px(360, activity));
        }
        // Swaps the visible side list at once, before the slide begins.
        switchNavUI();
        // A TranslateAnimation only moves where ll is drawn, not its layout, so the real placement
        // is applied in onAnimationEnd.
        Animation myAnimation = new TranslateAnimation(0, lMargin, 0, 0);
        myAnimation.setDuration(BaseConstants.animDuration);
        myAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        ll.startAnimation(myAnimation);  //将动画设置给View
        //动画监听
        myAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation first drops the drawn offset, so switchUI's new layout is
                // applied from the view's real position.
                ll.clearAnimation();
                switchUI();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Both branches have the same shape: DealViewUtil places ll, then the arrow and the tips
     * image, on the side given by BaseConstants.getPosition(), and the nav lists follow. The arrow
     * drawable comes from the agent flag: 0 picks the plain image, 1 the blue one and any other
     * value the red one; a true position gets the left-pointing set.
     */
    private void switchUI() {
        if (BaseConstants.getPosition()) {
            // switchUI is reachable from the display listener and from animation end, so every
            // view is null-checked; img_switch stays null when the popup was built in portrait.
            if (ll != null) {
                DealViewUtil.setView(activity, ll, true);
                if (img_switch != null) {
                    DealViewUtil.setViewArrow(activity, ll, img_switch, true);
                    if (DataUtil.getAgentFlag(activity) == 0) {
                        img_switch.setImageResource(ResourceUtil.getMipapId(activity, "ml_ic_switch_left"));
                    } else if (1 == DataUtil.getAgentFlag(activity)) {
                        img_switch.setImageResource(ResourceUtil.getMipapId(activity, "ml_ic_switch_left_blue"));
                    } else {
                        img_switch.setImageResource(ResourceUtil.getMipapId(activity, "ml_ic_switch_left_red"));
                    }
                }
                if (img_emptyGuide != null) {
                    DealViewUtil.setTipsView(activity, img_emptyGuide, true);
                }
                switchNavUI();
            }
        } else {
            if (ll != null) {
                DealViewUtil.setView(activity, ll, false);
                if (img_switch != null) {
                    DealViewUtil.setViewArrow(activity, ll, img_switch, false);
                    if (DataUtil.getAgentFlag(activity) == 0) {
                        img_switch.setImageResource(ResourceUtil.getMipapId(activity, "ml_ic_switch_right"));
                    } else if (1 == DataUtil.getAgentFlag(activity)) {
                        img_switch.setImageResource(ResourceUtil.getMipapId(activity, "ml_ic_switch_right_blue"));
                    } else {
                        img_switch.setImageResource(ResourceUtil.getMipapId(activity, "ml_ic_switch_right_red"));
                    }
                }
                if (img_emptyGuide != null) {
                    DealViewUtil.setTipsView(activity, img_emptyGuide, false);
                }
                switchNavUI();
            }
        }
    }

    /**
     * 横屏UI切换
     */
    private void switchNavUI() {
        // Shows the side list for the stored position, right when true and left when false, but
        // only while a tab fragment is on top of mListFragment. A fragment pushed by addFragment
        // hides both lists. An empty list, or side lists never built because the popup started in
        // portrait, throws inside the try and is only printed.
        try {
            if (getResources().getConfiguration().orientation
                    != Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }

            if (Constants.ischat) {
                //有群聊情况
                if (mListFragment.get(mListFragment.size() - 1) instanceof MLChatTeamFragment ||
                        mListFragment.get(mListFragment.size() - 1) instanceof MLMainActivityAndOpenServerFragment ||
                        mListFragment.get(mListFragment.size() - 1) instanceof MLWelfareFragment ||
                        mListFragment.get(mListFragment.size() - 1) instanceof MLMainMineFragment) {
                    if (BaseConstants.getPosition()) {
                        rv_navLeft.setVisibility(View.GONE);
                        rv_navRight.setVisibility(View.VISIBLE);
                    } else {
                        rv_navLeft.setVisibility(View.VISIBLE);
                        rv_navRight.setVisibility(View.GONE);
                    }
                } else {
                    //其他界面隐藏
                    rv_navLeft.setVisibility(View.GONE);
                    rv_navRight.setVisibility(View.GONE);
                }
            } else {
                //无群聊情况
                if (mListFragment.get(mListFragment.size() - 1) instanceof MLMainActivityAndOpenServerFragment ||
                        mListFragment.get(mListFragment.size() - 1) instanceof MLWelfareFragment ||
                        mListFragment.get(mListFragment.size() - 1) instanceof MLMainMineFragment) {
                    if (BaseConstants.getPosition()) {
                        rv_navLeft.setVisibility(View.GONE);
                        rv_navRight.setVisibility(View.VISIBLE);
                    } else {
                        rv_navLeft.setVisibility(View.VISIBLE);
                        rv_navRight.setVisibility(View.GONE);
                    }
                } else {
                    //其他界面隐藏
                    rv_navLeft.setVisibility(View.GONE);
                    rv_navRight.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only type 0 dismisses the popup; any other type does nothing.
     */
    public void putAway(int type, String userName) {
        if (type == 0) {
            //隐藏收起
            dismiss();
        }
    }


    /**
     * In landscape, a tap on the switch arrow flips the side and animates the panel. Further arrow
     * taps are ignored until BaseConstants.animDuration milliseconds have passed since the last
     * accepted one.
     */
    @Override
    public void onClick(View v) {
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            // img_switch is null when the popup was built in portrait and the device turned since.
            if (img_switch != null && img_switch.getId() == v.getId()) {
                //切换位置
                if (System.currentTimeMillis() - clickTime > BaseConstants.animDuration) {
                    clickTime = System.currentTimeMillis();
                    BaseConstants.setPosition(!BaseConstants.getPosition());
                    togglePosition();
                }
            }
        }
        if (rl.getId() == v.getId()) {
            // A tap on rl closes the popup only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick())
                return;
            //收起
            putAway(0, "");
        }
    }
    /**
     * Pushes a fragment over the current tab: the previous top is hidden and the new fragment is
     * added to "fl" and appended to the stack. switchNavUI then hides both side lists unless the
     * pushed fragment is one of the tab types. It needs at least one fragment already in the list.
     */
    public void addFragment(Fragment fragment) {
        hideFragments();
        transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(mListFragment.get(mListFragment.size() - 1)).add(ResourceUtil.getId(activity, "fl"), fragment).commit();
        mListFragment.add(fragment);
        switchNavUI();
    }


    /**
     * Pops the top fragment and shows the one below it, so it needs at least two entries.
     * switchNavUI then brings the side list back when the new top is a tab fragment.
     */
    public void removeLastFragment() {
        hideFragments();
        transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(mListFragment.get(mListFragment.size() - 1)).show(mListFragment.get(mListFragment.size() - 2)).commit();
        transaction.remove(mListFragment.get(mListFragment.size() - 1));
        mListFragment.remove(mListFragment.size() - 1);
        switchNavUI();
    }

}
