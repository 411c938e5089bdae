package com.weltato.app.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.databinding.NavFragmentBinding;
import com.weltato.app.nav.TTSController;

import java.util.ArrayList;
import java.util.List;

import weltato.framework.page.BaseFragment;

/**
 * The in-app navigation over the main screen, driven by AMap's navigation engine. MainActivity adds
 * it hidden and shows it for startNav; arriving or leaving through the navigation view ends the
 * navigation and MainActivity.endNav hides it again. The voice guidance is spoken through the
 * app's TTSController.
 */
public class NavListFragment extends BaseFragment implements AMapNaviListener, AMapNaviViewListener {

    private NavFragmentBinding mBinding;
    private AMapNavi mAMapNavi;

    @Override
    public int getViewLayout() {
        return R.layout.nav_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine is shared app-wide. The listener added here is removed in onDestroy, so it is
        // added once per fragment.
        mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    public void initView() {
        // The cast holds only while getViewLayout returns nav_fragment.
        mBinding = (NavFragmentBinding) getViewBinding();
        mBinding.naviView.setAMapNaviViewListener(this);
    }

    /**
     * Plans a driving route from start to end and navigates it; a null start means from where the
     * device is now. A navigation still running is stopped first.
     */
    public void startNav(Poi start, Poi end) {
        // The old navigation is stopped so the new route doesn't run beside it.
        mAMapNavi.stopNavi();
        List<NaviLatLng> from = new ArrayList<>();
        if (start != null) {
            from.add(new NaviLatLng(start.getCoordinate().latitude, start.getCoordinate().longitude));
        }
        List<NaviLatLng> to = new ArrayList<>();
        // end must not be null, because its coordinate is read without a check.
        to.add(new NaviLatLng(end.getCoordinate().latitude, end.getCoordinate().longitude));
        // Strategy 0: AMap's default driving route.
        mAMapNavi.calculateDriveRoute(from, to, null, 0);
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Guidance starts only once a route exists. GPS means real positioning, not a simulated
        // drive.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onGetNavigationText(String text) {
        TTSController ttsManager = MyApplication.getInstance().getTtsManager();
        // Without a TTS manager the guidance text is dropped.
        if (ttsManager != null) {
            ttsManager.addText(text);
        }
    }

    @Override
    public void onArriveDestination() {
        // mContext is cast to MainActivity, so this fragment may only be hosted there. The call is
        // skipped unless isActive holds.
        if (isActive()) {
            ((MainActivity) mContext).endNav(true);
        }
    }

    @Override
    public void onNaviCancel() {
        // The engine is stopped on cancel as well, before MainActivity hides the fragment.
        mAMapNavi.stopNavi();
        if (isActive()) {
            ((MainActivity) mContext).endNav(false);
        }
    }

    @Override
    public void onDestroyView() {
        // The navigation view is destroyed before the fragment's own teardown.
        mBinding.naviView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The engine is stopped and the listener removed, so the shared engine never calls a
        // destroyed fragment.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
        super.onDestroy();
    }
}
