/*
 * Hosts the main screen with a Baidu MapView, asks for camera, location, Bluetooth and storage
 * permissions on start, and refreshes the driver's session. The session refresh runs in two steps:
 * a refresh_token call stores the new token on the saved User, and only then does auth/user fetch
 * the profile and save it. Map lifecycle calls are forwarded to the MapView. The banner, print and
 * scan buttons open their screens.
 */
package com.weltato.app.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.weltato.app.R;
import com.weltato.app.databinding.MainActivityBinding;
import com.weltato.app.ui.pack.PackActivity;
import com.weltato.app.ui.print.PrintListActivity;
import com.weltato.app.ui.scan.QrActivity;
import com.weltato.app.ui.user.UserActivity;
import com.weltato.core.permission.MPermission;
import com.weltato.core.permission.OnMPermissionGranted;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.UserManager;
import com.weltato.data.entity.User;
import com.weltato.data.http.DataConfig;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;

import java.util.Date;
import java.util.HashMap;

import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.page.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainBaseActivity extends BaseActivity {

    /**
     * Request code shared by the permission request and the onBasicPermissionSuccess annotation;
     * the two must stay equal.
     */
    private static final int BasicPermissionRequestCode = 2;

    public MainActivityBinding mBinding;

    public MapView mMapView;

    public Date mLastCloseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (MainActivityBinding) setContentViewBinding(R.layout.main_activity);
        // Permissions are requested and the token refresh is started before the map view is looked
        // up. The lifecycle forwards below rely on mMapView being set here, before onResume.
        requestBasicPermission();
        checkUser();
        mMapView = (MapView) findViewById(R.id.bmapView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void checkUser() {
        HashMap params = new HashMap<>();
        // Uses the login base URL rather than the default one. The custom parser returns only
        // result.token as a String, which the success handler casts.
        HttpClientApi.post(DataConfig.BASE_LOGIN_HTTP_URL + "auth/driver/refresh_token", params, new BaseParser() {
            @Override
            public Object parseIType(JSONObject json) throws JSONException {
                return json.getJSONObject("result").getString("token");
            }
        }, new DefaultHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                User user = UserManager.getUser();
                user.setToken((String) result);
                // The token is saved before updateUser() is called, so the profile fetch starts
                // only after the new token is stored.
                UserManager.setUser(user);
                updateUser();
            }
        }, getLifecycleTransformer());
    }

    private void updateUser() {
        HashMap params = new HashMap<>();
        HttpClientApi.get("auth/user", params, User.UserBean.class, false,
                new DefaultHttpObserver(mContext) {
                    @Override
                    public void onSuccess(Object result) {
                        User.UserBean userBean = (User.UserBean) result;
                        // Attaches the fetched profile to the stored User and writes that User
                        // back through UserManager.setUser.
                        UserManager.getUser().setUser(userBean);
                        UserManager.setUser(UserManager.getUser());
                    }
                }, getLifecycleTransformer());

    }

    @OnClick( {R.id.banner_left, R.id.print, R.id.scan, R.id.banner_right})
    public void onClick1(View v) {
        // Taps flagged by UiUtils.isFastDoubleClick() are ignored, so one tap opens one screen.
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.banner_left:
                    ActivityUtil.next(mContext, PackActivity.class, R.anim.fade_in, R.anim.fade_out);
                    break;
                case R.id.banner_right:
                    ActivityUtil.next(mContext, UserActivity.class, R.anim.fade_in, R.anim.fade_out);
                    break;
                case R.id.print:
                    ActivityUtil.next(mContext, PrintListActivity.class);
                    break;
                case R.id.scan:
                    // Scanning opens QrActivity with request code 66, so it can return a result to
                    // this activity.
                    ActivityUtil.next(mContext, QrActivity.class, null, 66);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_no_banner;
    }

    private void requestBasicPermission() {
        MPermission.with(mContext).addRequestCode(BasicPermissionRequestCode)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN,
                                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_PRIVILEGED,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                       .request();
    }

    /**
     * Passes this activity along with the result to MPermission; this activity holds the method
     * annotated with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //委托框架处理请求结果
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * No action is taken when the basic permissions are granted.
     */
    @OnMPermissionGranted(BasicPermissionRequestCode)
    public void onBasicPermissionSuccess() {
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
}
