/*
 * Shows a signed-in driver's profile screen: name, phone, plate and preferred navigation mode from
 * UserManager and the cache, plus day, week and month delivery statistics fetched from the server.
 * The tab strip and the eight value fields are drawn by switchTab, which runs once with no data at
 * creation and again when the statistics response arrives, reusing the tab stored in mIndex. Click
 * handling opens dialogs that report driver state to express/driverstate, either for a chosen
 * station or with an arrive/leave code, adding the last location held statically by MainActivity
 * when there is one.
 */
package com.weltato.app.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.databinding.UserActivityBinding;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.pack.PackActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.UserManager;
import com.weltato.data.cache.CacheManager;
import com.weltato.data.entity.CountData;
import com.weltato.data.entity.Station;
import com.weltato.data.http.HttpClientApi;
import com.xdandroid.hellodaemon.IntentWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseActivity;

public class UserActivity extends BaseActivity {

    private UserActivityBinding mBinding;
    /**
     * Tab currently shown (0 day, 1 week, 2 month); kept so the statistics callback redraws the
     * tab the user picked while the request was in flight.
     */
    private int mIndex = 0;
    /**
     * Pixel width of one tab and of the indicator, set in initView; switchTab offsets the
     * indicator by a multiple of it, so initView must run before the first switchTab.
     */
    private int mTabWidth;
    /**
     * Statistics from the last successful response; null until then, in which case switchTab fills
     * every value field with a dash.
     */
    private CountData mCountData;

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_user;
    }
    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = setContentViewBinding(R.layout.user_activity);
        ((TextView) findViewById(R.id.name)).setText(UserManager.getUser().getUser().getName());
        // Order matters: initView sets mTabWidth before switchTab positions the indicator, and
        // switchTab(0) shows dashes until getInfo's response redraws the tab.
        initView();
        switchTab(0);
        getInfo();
    }

    private void initView() {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mBinding.mainTabFlag.getLayoutParams();
        // Three equal tabs share the screen width minus 54dp; for example a 1080px screen at
        // density 3 loses 162px, giving (1080 - 162) / 3 = 306px per tab.
        mTabWidth = (UiUtils.getScreenWidth() - UiUtils.dp2px(54f)) / 3;
        param.width = mTabWidth;
        mBinding.mainTabFlag.setLayoutParams(param);
        mBinding.phone.setText(UserManager.getUser().getUser().getMobile());
        mBinding.license.setText(UserManager.getUser().getUser().getLicense_plate());
        // The navItem dialog stores its choice under this key; with nothing stored, the first
        // option of that dialog is shown as the default.
        String navType = CacheManager.getInstance().get(true, "navType", null);
        if (navType != null) {
            mBinding.nav.setText(navType);
        } else {
            mBinding.nav.setText("驾车");
        }
    }

    private void getInfo() {
        HashMap<String, Object> params = new HashMap<>();
        HttpClientApi.get("index/statdrivers", params, CountData.class, false, new DefaultHttpObserver(mContext) {
            @Override
            public void onSuccess(Object obj) {
                mCountData = (CountData) obj;
                // Redraws with mIndex rather than 0, so a tab the user switched to before the
                // reply arrived stays selected.
                switchTab(mIndex);
            }
        }, getLifecycleTransformer());
    }

    @OnClick({R.id.banner_left, R.id.banner_right, R.id.mainTab0, R.id.mainTab1,
            R.id.mainTab2, R.id.uploadState0, R.id.uploadState1, R.id.logout,
            R.id.uploadState, R.id.countToday, R.id.navItem, R.id.action1, R.id.action2, R.id.setLocation, R.id.action0})
    @Override
    public void onClick(View v) {
        // A click that comes too soon after the previous one is dropped, so a double tap cannot
        // open two dialogs or send two reports.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.banner_left:
                mContext.onBackPressed();
                break;
            case R.id.banner_right:
                ActivityUtil.next(mContext, PackActivity.class, R.anim.fade_in, R.anim.fade_out, true);
                break;
            case R.id.mainTab0:
                switchTab(0);
                break;
            case R.id.mainTab1:
                switchTab(1);
                break;
            case R.id.mainTab2:
                switchTab(2);
                break;
            case R.id.countToday:
                ActivityUtil.next(mContext, CountTodayActivity.class);
                break;
            case R.id.uploadState:
                new MaterialDialog.Builder(mContext)
                        .title("请选择")
                        .items("到客户", "离客户")
                        .itemsCallback((dialog, itemView, position, text) -> {
                            dialog.dismiss();
                            // Item position 0 or 1 becomes operation code 3 or 4; station-based
                            // reports use 1 and 2 instead.
                            uploadState(position + 3);
                        }).show();
                break;
            case R.id.uploadState0:
                // Station-based reports: type 0 and 1 become operation codes 1 and 2 in
                // uploadStateStation.
                selectStation(0);
                break;
            case R.id.uploadState1:
                selectStation(1);
                break;
            case R.id.logout:
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .positiveText("确定")
                        .negativeText("取消")
                        .content("确定注销？")
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            // Logout runs only after the user confirms in this dialog.
                            MyApplication.getInstance().logout(mContext);
                        }).show();
                break;
            case R.id.navItem:
                new MaterialDialog.Builder(mContext)
                        .title("请选择")
                        .items("驾车", "骑行", "步行")
                        .itemsCallback((dialog, itemView, position, text) -> {
                            dialog.dismiss();
                            // The label is shown at once and cached under navType so initView
                            // restores it on the next visit.
                            mBinding.nav.setText(text);
                            CacheManager.getInstance().put(true, "navType", text.toString());
                        }).show();
                break;
            case R.id.action1:
                ActivityUtil.next(mContext, MessageListActivity.class);
                break;
            case R.id.action2:
                OffworkDialog offworkDialog = new OffworkDialog();
                offworkDialog.show(mContext.getFragmentManager(), "OffworkDialog");
                break;
            case R.id.setLocation:
                // Delegates to the hellodaemon library, passing a reason text about keeping the
                // location reporting service running.
                IntentWrapper.whiteListMatters(this, "位置上报服务的持续运行");
                break;
            case R.id.action0:
                WorkDialog workDialog = new WorkDialog();
                workDialog.show(mContext.getFragmentManager(), "WorkDialog");
                break;
        }
    }

    /**
     * Fetches the currently active stations, lets the user pick one and reports the state for it;
     * type is captured by the dialog callback and used only after the pick.
     */
    private void selectStation(int type) {
        HashMap<String, Object> params = new HashMap<>();
        HttpClientApi.get("express/activestation", params, Station.class, true, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object obj) {
                final ArrayList<Station> list = (ArrayList<Station>) obj;
                // An empty list shows a toast and no dialog, so no report is sent.
                if (list.isEmpty()) {
                    showToastMsg("没有可选的站点");
                } else {
                    new MaterialDialog.Builder(mContext)
                            .title("请选择站点")
                            .items(list)
                            .itemsCallback((dialog, itemView, position, text) -> {
                                dialog.dismiss();
                                uploadStateStation(type + 1, list.get(position));
                            }).show();
                }
            }
        }, getLifecycleTransformer());
    }

    /**
     * Sends a state report tied to a station; state is 1 or 2 as passed from selectStation.
     */
    private void uploadStateStation(int state, Station station) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", UserManager.getUser().getUser().getId());
        params.put("operation", state);
        params.put("station_id", station.getId());
        // Coordinates are left out, not sent as zero, while MainActivity has no last location;
        // that field is static and shared with that screen.
        if (MainActivity.mLastLocation != null) {
            params.put("lng", MainActivity.mLastLocation.getLongitude());
            params.put("lat", MainActivity.mLastLocation.getLatitude());
        }
        HttpClientApi.put("express/driverstate", params,  null, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object object) {
                showToastMsg("上报成功");
            }
        }, getLifecycleTransformer());
    }

    /**
     * Same report as uploadStateStation but without station_id; used for the arrive/leave customer
     * codes.
     */
    private void uploadState(int state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", UserManager.getUser().getUser().getId());
        params.put("operation", state); // 3到客户 4离客户
        if (MainActivity.mLastLocation != null) {
            params.put("lng", MainActivity.mLastLocation.getLongitude());
            params.put("lat", MainActivity.mLastLocation.getLatitude());
        }
        HttpClientApi.put("express/driverstate", params,  null, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object object) {
                showToastMsg("上报成功");
            }
        }, getLifecycleTransformer());
    }

    /**
     * Highlights the tab at index, moves the indicator to index * mTabWidth, and fills the eight
     * value fields from the matching period. Any index other than 0 or 1 is treated as 2.
     */
    private void switchTab(int index) {
        // Stored first so that getInfo's callback redraws this same tab.
        mIndex = index;
        CountData.Data data = null;
        if (index == 0) {
            mBinding.mainTab0.setTextColor(Color.WHITE);
            mBinding.mainTab1.setTextColor(0xFF333333);
            mBinding.mainTab2.setTextColor(0xFF333333);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mBinding.mainTabFlag.getLayoutParams();
            param.leftMargin = 0;
            mBinding.mainTabFlag.setLayoutParams(param);
            if (mCountData != null) {
                data = mCountData.getDay();
            }
        } else if (index == 1) {
            mBinding.mainTab0.setTextColor(0xFF333333);
            mBinding.mainTab1.setTextColor(Color.WHITE);
            mBinding.mainTab2.setTextColor(0xFF333333);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mBinding.mainTabFlag.getLayoutParams();
            // Indicator moves one tab width right, e.g. 306px with the width from the initView
            // example.
            param.leftMargin = mTabWidth;
            mBinding.mainTabFlag.setLayoutParams(param);
            if (mCountData != null) {
                data = mCountData.getWeek();
            }
        } else {
            mBinding.mainTab0.setTextColor(0xFF333333);
            mBinding.mainTab1.setTextColor(0xFF333333);
            mBinding.mainTab2.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mBinding.mainTabFlag.getLayoutParams();
            param.leftMargin = mTabWidth * 2;
            mBinding.mainTabFlag.setLayoutParams(param);
            if (mCountData != null) {
                data = mCountData.getMonth();
            }
        }
        // No statistics loaded yet, or the server sent no block for this period.
        if (data == null) {
            mBinding.value0.setText("-");
            mBinding.value1.setText("-");
            mBinding.value2.setText("-");
            mBinding.value3.setText("-");
            mBinding.value4.setText("-");
            mBinding.value5.setText("-");
            mBinding.value6.setText("-");
            mBinding.value7.setText("-");
        } else {
            mBinding.value0.setText(data.getExpress_count_all());
            mBinding.value1.setText(data.getOutime_count_all());
            mBinding.value2.setText(data.getPickup_count_all());
            mBinding.value3.setText(data.getTransport_delivery_count_all());
            mBinding.value4.setText(data.getMinutes_avg());
            mBinding.value5.setText(data.getTransport_pickup_count_all());
            mBinding.value6.setText(data.getDelivery_count_all());
            mBinding.value7.setText(data.getComplain_count_all());
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity through ActivityUtil's clear-top helper instead of just
        // finishing this screen.
        ActivityUtil.backActivityWithClearTop(mContext, MainActivity.class, null, R.anim.fade_in, R.anim.fade_out);
    }
}
