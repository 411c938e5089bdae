/*
 * Main map screen that shows each task from four InfoManager lists as a clustered Baidu map
 * marker, with a filter bar, a list fragment and a hidden navigation fragment. onCreate
 * initializes InfoManager, the map, the view state and the markers in that order, then registers
 * for EventBus events, starts location updates, checks for a newer version and adds the navigation
 * fragment. Location events move the my-location dot and may center the map, and ShowInfoUpdate
 * events re-run fillData. Marker and cluster taps look up a ShowInfo by its position in mAllList
 * and open a popup, whose buttons go through mPopListener. mAllList and the cluster items are
 * rebuilt together in fillData, so marker indexes always match list positions.
 */
package com.weltato.app.ui.main;

import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.amap.api.maps.model.Poi;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.databinding.CustomInfoWindowBinding;
import com.weltato.app.ui.update.CustomVersionDialogActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.core.util.Utils;
import com.weltato.data.cache.CacheManager;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.entity.UpdateInfo;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import weltato.framework.controller.Event;
import weltato.framework.controller.EventBusFactory;
import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.util.CommenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MainBaseActivity {

	/**
	 * Static, so it outlives this activity; restored from the cache in initMap, replaced by each
	 * location event, used by the my-location button, and written back to the cache in onDestroy.
	 */
	public static BDLocation mLastLocation = null;
	private ClusterManager<MyClusterItem> mClusterManager;
	/**
	 * Lets only the first location fix center the map, and only when there are no task markers to
	 * fit instead.
	 */
	private boolean isFirstLocation = true;
	/**
	 * Set by the my-location button so the next fix animates the map to it.
	 */
	private boolean isGoLocation = false;


	public ArrayList<ShowInfo> mList = new ArrayList<>();                           //当前管理列表中所有数组
	/**
	 * Concatenation of all four InfoManager lists; a cluster item's index is a position in this
	 * list.
	 */
	ArrayList<ShowInfo> mAllList=new ArrayList<>();
	private MainListFragment mFragment;
	/**
	 * Chosen in displayMapMaker by the item's icon type: 0 uses this one, 1 the selected icon, any
	 * other value the target icon.
	 */
	BitmapDescriptor mMakerImage0 = BitmapDescriptorFactory.fromResource(R.drawable.normal_location);//默认
	BitmapDescriptor mMakerImage1 = BitmapDescriptorFactory.fromResource(R.drawable.select_location);//选中
	BitmapDescriptor mMakerImage2 = BitmapDescriptorFactory.fromResource(R.drawable.target_location);//目标
    private BaiduMap mBaiduMap;
	private BitmapDescriptor mCurrentMarker;
	private NavListFragment fragment;
	/**
	 * Mirrors whether the navigation fragment is shown; switchNav, startNav, endNav and
	 * onBackPressed all depend on it staying in step.
	 */
	private boolean isShow = false;
	public PopupWindow mPopupWindow;
	/**
	 * Static hand-off of the same-location list to BatchActivity, because the bundle sent with
	 * that launch is empty.
	 */
	public static ArrayList<ShowInfo> mBatchList;
	private ShowInfo mLastCurrentShowInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InfoManager must be ready before fillData reads its lists; initMap must run before
		// fillData draws markers, and initView must run first so the filter selection fillData
		// reads is already set.
		InfoManager.getInstance().init();
		initMap(); //初始化百度地图
		initView();
		fillData(true);
		EventBusFactory.getBus().register(this);
		LocationService.startService();
		update();
		addNav();
	}

	/**
	 * Added hidden under a fixed tag; later calls only show or hide this instance.
	 */
	private void addNav() {
		fragment = new NavListFragment();
		FragmentTransaction tran = getFragmentManager().beginTransaction();
		tran.add(R.id.container, fragment, "NavListFragment");
		tran.hide(fragment);
		tran.commit();
	}

	/**
	 * Requests the "version" endpoint with no parameters; a reply with no URL, or one that
	 * judgeUpdate does not find newer, shows nothing.
	 */
	private void update() {
		HashMap params = new HashMap<>();
		HttpClientApi.get("version", params, UpdateInfo.class, false, new DefaultHttpObserver(mContext){
			@Override
			public void onSuccess(Object data) {
				UpdateInfo info = (UpdateInfo) data;
				if(info == null || TextUtils.isEmpty(info.getUrl())){
					return;
				}

				if(judgeUpdate(info)) {
					// These static fields configure the download dialog activity, so they are set
					// before the version check is started.
					CustomVersionDialogActivity.isForceUpdate = false;
					CustomVersionDialogActivity.customVersionDialogIndex = 2;
					VersionParams.Builder builder = new VersionParams.Builder().setDownloadUrl(info.getUrl()).setOnlyDownload(true).setCustomDownloadActivityClass(CustomVersionDialogActivity.class).setTitle("检测到新版本").setShowNotification(false).setUpdateMsg(info.getDesc());
					AllenChecker.startVersionCheck(mContext, builder.build());
				}
			}

			@Override
			public void onError(@NonNull ParseException e, boolean isLocalError) {
				super.onError(e, isLocalError);
			}
		}, getLifecycleTransformer());
	}

	/**
	 * 比较服务器版本与当前版本
	 * return true 可以更新, false 无需更新
	 */
	private boolean judgeUpdate(UpdateInfo info) {
		// Equal strings mean no update. Otherwise the versions are split on dots and compared part
		// by part as numbers, and the first differing part decides. For server "1.2.10" against
		// current "1.2.9", part 2 gives 10 > 9, so true. For "1.2.1" against "1.2", the server has
		// an extra part, so true; the reverse gives false. For "1.02" against "1.2", the parts
		// parse equal and the loop ends with false. A non-numeric part throws, the exception is
		// swallowed, and the result is false.
		final String mCurrentVersion = Utils.getCurrentVersionName(MyApplication.getInstance());
		if(!info.getVersion().equals(mCurrentVersion)) {
			String[] serverVersionStr = info.getVersion().split("\\.");
			String[] versionStr = mCurrentVersion.split("\\.");
			try {
				int length = Math.max(serverVersionStr.length, versionStr.length);
				for (int i = 0; i < length; i++) {
					if (i < serverVersionStr.length && i < versionStr.length) {
						if(!serverVersionStr[i].equals(versionStr[i])){
							long serverValue = Long.parseLong(serverVersionStr[i]);
							long value = Long.parseLong(versionStr[i]);
							if(serverValue != value) {
								if(serverValue > value){
									return true;
								}
								return false;
							}
						}
					} else if (i >= serverVersionStr.length && i < versionStr.length) {
						return false;
					} else {
						return true;
					}
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * Tab 0 and filter 0 are selected before fillData first reads the filter state.
	 */
	private void initView() {
		switchTab(0);
		flitler(0);
		// Looking the list fragment up by tag first avoids adding a second one when the activity
		// is recreated with its fragments restored.
		mFragment = (MainListFragment) getFragmentManager().findFragmentByTag(getClass().getSimpleName());
		if (mFragment == null) {
			mFragment = new MainListFragment();
			Bundle bundle = getIntent().getExtras();
			if (bundle == null) {
				bundle = new Bundle();
			}
			mFragment.setArguments(bundle);
			getFragmentManager().beginTransaction().add(R.id.fragmentWrap, mFragment, getClass().getSimpleName()).commitAllowingStateLoss();
		}
	}

	private void initMap() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		mBaiduMap.setMyLocationEnabled(true);
		mBaiduMap.setCompassEnable(false);
		mClusterManager = new ClusterManager<MyClusterItem>(this, mBaiduMap);

		mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.my_location);
		MyLocationConfiguration config = new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
		mBaiduMap.setMyLocationConfiguration(config);

		// The cluster manager receives map movement to re-cluster, and marker taps to dispatch to
		// the two listeners below.
		mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
		mBaiduMap.setOnMarkerClickListener(mClusterManager);

		mClusterManager.setOnClusterClickListener(cluster -> {
			// A cluster tap opens the popup for the cluster's first item only; items sharing that
			// location can still be reached through the popup's batch button.
			Iterator<MyClusterItem> iter = cluster.getItems().iterator();
			MyClusterItem clusterItem = iter.next();
			// The index was assigned in displayMapMaker from this list's position.
			ShowInfo item = mAllList.get(clusterItem.getIndex());
			showPopWindow(item);
			// Centers on the tapped point, then shifts the view 140 dp vertically so the point
			// sits away from the map center, where the popup appears.
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(clusterItem.getPosition()));
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.scrollBy(0, -UiUtils.dp2px(140)));
			return true;
		});
		mClusterManager.setOnClusterItemClickListener(clusterItem -> {
			ShowInfo item = mAllList.get(clusterItem.getIndex());
			showPopWindow(item);
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(clusterItem.getPosition()));
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.scrollBy(0, -UiUtils.dp2px(140)));
			return true;
		});
		// Restores the location saved in onDestroy, so the map opens near the last position before
		// any new fix arrives.
		String str = CacheManager.getInstance().get(true, "mLastLocation1", null);
		if (str != null) {
			mLastLocation = JSON.parseObject(str, BDLocation.class);
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude())));
		}
	}

	private void showPopWindow(ShowInfo item) {
		View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
		CustomInfoWindowBinding binding = DataBindingUtil.bind(view);
		binding.info0.setText(item.getExpress().getEst_rec_area() + "-" + item.getExpress().getDdid());
		binding.info1.setText(item.getTarget_address());
		binding.info2.setText(item.getTarget_name());

		binding.info7.setText(TextUtils.isEmpty(item.getTime_pressure()) ? "-" : item.getTime_pressure());
		if (TextUtils.isEmpty(item.getCount_down())) {
			binding.info6.setText("-");
		} else {
			binding.info6.setText(item.getCount_down() + "min");
		}

		CommenUtils.formatFlag(item.getExpress().getProduct_id(), binding.flag0, item.getExpress().getDelivery_before());
		// Type 0 is pickup, 1 take-over, 2 transfer and 3 delivery, where the time shown is a
		// window from delivery_after to delivery_before; any other type hides the action button.
		if (item.getType() == 0) {
			binding.action1.setVisibility(View.VISIBLE);
			binding.action1.setText("取件完成");
			binding.info3.setText(CommenUtils.getTime(item.getExpress().getPickup_before()));
		} else if (item.getType() == 1) {
			binding.action1.setVisibility(View.VISIBLE);
			binding.action1.setText("接管");
			binding.info3.setText(CommenUtils.getTime(item.getTarget_lasttime()));
		} else if (item.getType() == 2) {
			binding.action1.setVisibility(View.VISIBLE);
			binding.action1.setText("中转完成");
			binding.info3.setText(CommenUtils.getTime(item.getTarget_lasttime()));
		} else if (item.getType() == 3) {
			binding.action1.setVisibility(View.VISIBLE);
			binding.action1.setText("派送完成");
			String time = CommenUtils.getTime(item.getExpress().getDelivery_after());
			String time1 = CommenUtils.getTime(item.getExpress().getDelivery_before());
			binding.info3.setText(time + "~" + time1);
		} else {
			binding.action1.setVisibility(View.GONE);
			binding.info3.setText("");
		}

		// Any type other than 0, 1 or 2 is labeled as awaiting delivery, including types whose
		// action button was hidden above.
		if(item.getType() == 0){
			binding.info5.setText("待取件");
		} else if(item.getType() == 1 || item.getType() == 2){
			binding.info5.setText("待中转");
		} else {
			binding.info5.setText("待派送");
		}

		if (TextUtils.isEmpty(item.getExpress().getRemark())){
			binding.remark.setText("");
			binding.remark.setVisibility(View.INVISIBLE);
		} else {
			binding.remark.setText("备注：" + item.getExpress().getRemark());
			binding.remark.setVisibility(View.VISIBLE);
		}


		// Collects every task in mAllList, the tapped one included, in the same group (types 2 and
		// 3 against all others) at the same target coordinates. The coordinate strings are
		// compared as text, so "31.2" and "31.20" count as different places. Two type 3 orders at
		// one address give a list of 2, which shows the batch button.
		ArrayList<ShowInfo> list = new ArrayList<>();
		boolean isSend = (item.getType() == 2 || item.getType() == 3);
		for(int i = 0; i < mAllList.size(); i ++) {
			ShowInfo showInfo = mAllList.get(i);
			if(isSend == (showInfo.getType() == 2 || showInfo.getType() == 3)) {
				if(Objects.equals(showInfo.getTarget_lng(), item.getTarget_lng())
						&& Objects.equals(showInfo.getTarget_lat(), item.getTarget_lat())) {
					list.add(showInfo);
				}
			}
		}

		if (list.size() > 1) {
			binding.action5.setVisibility(View.VISIBLE);
			binding.action5.setTag(list);
		} else {
			binding.action5.setVisibility(View.GONE);
		}

		// mPopListener reads the ShowInfo back from these tags.
		binding.action1.setTag(item);
		binding.action2.setTag(item);
		binding.action3.setTag(item);
		binding.action1.setOnClickListener(mPopListener);
		binding.action2.setOnClickListener(mPopListener);
		binding.action3.setOnClickListener(mPopListener);
		binding.action5.setOnClickListener(mPopListener);
		// The popup is 300 dp wide and centered on the map; with outside touches enabled and a
		// background set, tapping outside closes it.
		mPopupWindow = new PopupWindow(view, UiUtils.dp2px(300), LinearLayout.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(false);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
	}

	private View.OnClickListener mPopListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Rapid repeat taps are ignored, so one tap cannot open two dialogs.
			if (!UiUtils.isFastDoubleClick()) {
				Bundle bundle = new Bundle();
				Object data = v.getTag();
				switch (v.getId()) {
					case R.id.action1:
						bundle.putSerializable("data", (ShowInfo) data);
						// Delivery tasks open the complete-all dialog; tasks with a batch number
						// open the large dialog; all others open the plain one. The last two share
						// the same fragment tag.
						if (((ShowInfo) data).getType() == 3) {
							CompleteAllDialog dialog = new CompleteAllDialog();
							dialog.setArguments(bundle);
							dialog.show(getFragmentManager(), "CompleteAllDialog");
						} else if (((ShowInfo) data).getExpress() != null && !TextUtils.isEmpty(((ShowInfo) data).getExpress().getBatch_num())) {
							BigCompleteDialog dialog = new BigCompleteDialog();
							dialog.setArguments(bundle);
							dialog.show(getFragmentManager(), "CompleteDialog");
						} else {
							CompleteDialog dialog = new CompleteDialog();
							dialog.setArguments(bundle);
							dialog.show(getFragmentManager(), "CompleteDialog");
						}
						mPopupWindow.dismiss();
						break;
					case R.id.action2:
						// Calls the target's number and leaves the popup open.
						Utils.callPhone(mContext, ((ShowInfo) data).getTarget_mobile());
						break;
					case R.id.action3:
						if (mPopupWindow != null) {
							mPopupWindow.dismiss();
						}
						CommenUtils.goRoute((MainActivity) mContext, (ShowInfo) data);
						break;
					case R.id.action5:
						mPopupWindow.dismiss();
						// BatchActivity gets this list through the static field; its result comes
						// back with request code 25 in onActivityResult.
						mBatchList = (ArrayList<ShowInfo>) data;
						ActivityUtil.next(mContext, BatchActivity.class, bundle, 25);
						break;
				}
				mBaiduMap.hideInfoWindow();
			}
		}
	};

	/**
	 * 收到坐标
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public synchronized void onMessageEvent(BDLocation location) {
		// Delivered on the main thread for each posted location; events that arrive after
		// finishing has begun are dropped.
		if (isFinishing()) {
			return;
		}
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();

		mLastLocation = location;
		mBaiduMap.setMyLocationData(locData);
		// A requested jump animates to the fix and also uses up the first-fix centering. Otherwise
		// the first fix centers the map only if there are no markers, so it does not undo the fit
		// to all points from fillData(true).
		if (isGoLocation) {
			isGoLocation = false;
			isFirstLocation = false;
			mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude())));
		} else if (isFirstLocation) {
			isFirstLocation = false;
			if (mAllList.isEmpty()) {
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude())));
			}
		}
	}

	/**
	 * 数据更新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public synchronized void onMessageEvent1(Event.ShowInfoUpdate event) {
		if (isFinishing()) {
			return;
		}
		if (mBinding == null) {
			return;
		}
		// Fits the map to all points only when no tasks were loaded before this refresh, so later
		// refreshes keep the user's current view.
		fillData(mAllList.isEmpty());
	}

	/**
	 * 填充地图数据
	 *
	 * @param isMove 是否移动到全点
	 */
	public synchronized void fillData(boolean isMove) {
		// The order here (receive customer, receive dingdong, send customer, send dingdong) fixes
		// the marker indexes.
		mAllList.clear();
		if(InfoManager.mReceiveCustomer != null){
			mAllList.addAll(InfoManager.mReceiveCustomer);
		}
		if(InfoManager.mReceiveDingdong != null){
			mAllList.addAll(InfoManager.mReceiveDingdong);
		}
		if(InfoManager.mSendCustomer != null){
			mAllList.addAll(InfoManager.mSendCustomer);
		}
		if(InfoManager.mSendDingdong != null){
			mAllList.addAll(InfoManager.mSendDingdong);
		}

		// Filter 0 maps to receive customer, 1 to receive dingdong, 2 to send dingdong and 3 to
		// send customer. The selected filter's list goes into mList and gets icon type 1, and
		// every other list gets 0. Each count is the list size whatever the filter.
		mList.clear();
		int count0 = 0;
		int count1 = 0;
		int count2 = 0;
		int count3 = 0;
		if (InfoManager.mReceiveCustomer != null) {
			if (mBinding.flitler0.isSelected()) {
				mList.addAll(InfoManager.mReceiveCustomer);
			}
			count0 = InfoManager.mReceiveCustomer.size();

			for (int i = 0; i < InfoManager.mReceiveCustomer.size(); i++) {
				ShowInfo item = InfoManager.mReceiveCustomer.get(i);
				// This changes the ShowInfo objects shared with InfoManager and mAllList, so it
				// has to happen before displayMapMaker reads the icon types.
				item.setIconType(0);
				if (mBinding.flitler0.isSelected()) {
					item.setIconType(1);
				}
			}
		}

		if (InfoManager.mReceiveDingdong != null) {
			if (mBinding.flitler1.isSelected()) {
				mList.addAll(InfoManager.mReceiveDingdong);
			}
			count1 = InfoManager.mReceiveDingdong.size();

			for (int i = 0; i < InfoManager.mReceiveDingdong.size(); i++) {
				ShowInfo item = InfoManager.mReceiveDingdong.get(i);
				item.setIconType(0);
				if (mBinding.flitler1.isSelected()) {
					item.setIconType(1);
				}
			}
		}

		if (InfoManager.mSendDingdong != null) {
			if (mBinding.flitler2.isSelected()) {
				mList.addAll(InfoManager.mSendDingdong);
			}
			count2 = InfoManager.mSendDingdong.size();

			for (int i = 0; i < InfoManager.mSendDingdong.size(); i++) {
				ShowInfo item = InfoManager.mSendDingdong.get(i);
				item.setIconType(0);
				if (mBinding.flitler2.isSelected()) {
					item.setIconType(1);
				}
			}
		}

		if (InfoManager.mSendCustomer != null) {
			if (mBinding.flitler3.isSelected()) {
				mList.addAll(InfoManager.mSendCustomer);
			}
			count3 = InfoManager.mSendCustomer.size();

			for (int i = 0; i < InfoManager.mSendCustomer.size(); i++) {
				ShowInfo item = InfoManager.mSendCustomer.get(i);
				item.setIconType(0);
				if (mBinding.flitler3.isSelected()) {
					item.setIconType(1);
				}
			}
		}

		setFlitlerHeader(count0, count1, count2, count3);
		// A drawing failure is printed so the list fragment below is still updated.
		try {
			displayMapMaker(isMove);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mFragment != null) {
			mFragment.update();
		}
	}

	//绘制地图标志
	private void displayMapMaker(boolean isMove) {
        // Markers are fully rebuilt. An item whose coordinates fail to parse is skipped, but later
        // items keep their own mAllList index, so taps still find the right task.
        mBaiduMap.clear();
		mClusterManager.clearItems();

		ArrayList<MyClusterItem> clusterList = new ArrayList<>();
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (int i = 0; i < mAllList.size(); i++) {
			try {
				ShowInfo item = mAllList.get(i);
				LatLng point1 = new LatLng(Double.parseDouble(item.getTarget_lat()), Double.parseDouble(item.getTarget_lng()));
				builder = builder.include(point1);
				clusterList.add(new MyClusterItem(point1, i, item.getIconType() == 0 ? mMakerImage0 : (item.getIconType() == 1 ? mMakerImage1 : mMakerImage2)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mClusterManager.addItems(clusterList);
		mClusterManager.cluster();

		// Fits every parsed point into the map view's current size.
		if (isMove && !mAllList.isEmpty()) {
			LatLngBounds latlngBounds = builder.build();
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mMapView.getWidth(), mMapView.getHeight());
			mBaiduMap.setMapStatus(u);
		}
	}

	public void setFlitlerHeader(int count0, int count1, int count2, int count3) {
		mBinding.count0.setText(String.valueOf(count0));
		mBinding.count1.setText(String.valueOf(count1));
		mBinding.count2.setText(String.valueOf(count2));
		mBinding.count3.setText(String.valueOf(count3));
	}

	@OnClick({R.id.nav, R.id.flitler0, R.id.flitler1, R.id.flitler2, R.id.flitler3, R.id.myLocation, R.id.mainTab0, R.id.mainTab1})
	@Override
	public void onClick(View v) {
		// Filter taps re-select and then refit the map.
		if (!UiUtils.isFastDoubleClick()) {
			switch (v.getId()) {
				case R.id.flitler0:
					flitler(0);
					fillData(true);
					break;
				case R.id.flitler1:
					flitler(1);
					fillData(true);
					break;
				case R.id.flitler2:
					flitler(2);
					fillData(true);
					break;
				case R.id.flitler3:
					flitler(3);
					fillData(true);
					break;
				case R.id.mainTab0:
					switchTab(0);
					break;
				case R.id.mainTab1:
					switchTab(1);
					break;
				case R.id.myLocation:
					// Jumps at once to the last known fix, then restarts the location client and
					// sets the flag so the next fix recenters the map too.
					if (mLastLocation != null) {
						mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude())));
					}
					isGoLocation = true;
					LocationService.mLocationClient.restart();
					break;
				case R.id.nav:
					switchNav();
					break;
			}
		}
	}

	//导航显示时先关闭导航，否则两秒内再按一次退出
	@Override
	public void onBackPressed() {
		if (isShow) {
			switchNav();
		} else {
			Date now = new Date();
			// A first press records the time and shows a hint. A second press within 2000 ms
			// exits, so presses at 0 and 1.5 s exit, while presses at 0 and 2.5 s show the hint
			// again. The time is recorded on every press.
			if (mLastCloseTime == null || now.getTime() - mLastCloseTime.getTime() >= 2000) {
				showToastMsg("再按一次退出程序");
			} else {
				MyApplication.getInstance().exit();
			}
			mLastCloseTime = new Date();
		}
	}

	/**
	 * Relies on isShow matching the fragment's real visibility.
	 */
	private void switchNav() {
		if (isShow) {
			getFragmentManager().beginTransaction().hide(fragment).commit();
		} else {
			getFragmentManager().beginTransaction().show(fragment).commit();
		}
		isShow = !isShow;
	}

	/**
	 * Shows the nav button and fragment and hands the two points to the fragment; nothing happens
	 * before addNav has run.
	 */
	public void startNav(Poi start, Poi end) {
		if(fragment != null){
			mBinding.nav.setVisibility(View.VISIBLE);
			getFragmentManager().beginTransaction().show(fragment).commit();
			isShow = true;
			fragment.startNav(start, end);
		}
	}

	/**
	 * Hides the nav button and fragment and clears isShow so back presses no longer target
	 * navigation.
	 */
	public void endNav(boolean isEndNavFunc) {
		if(fragment != null){
			mBinding.nav.setVisibility(View.GONE);
			getFragmentManager().beginTransaction().hide(fragment).commit();
			isShow = false;
		}
	}

	//设置过滤器
	private void flitler(int index) {
		// Exactly one filter ends up selected, with only its third child visible; an index outside
		// 0 to 3 changes nothing.
		if (index == 0) {
			mBinding.flitler0.setSelected(true);
			mBinding.flitler1.setSelected(false);
			mBinding.flitler2.setSelected(false);
			mBinding.flitler3.setSelected(false);

			mBinding.flitler0.getChildAt(2).setVisibility(View.VISIBLE);
			mBinding.flitler1.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler2.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler3.getChildAt(2).setVisibility(View.GONE);
		}
		if (index == 1) {
			mBinding.flitler0.setSelected(false);
			mBinding.flitler1.setSelected(true);
			mBinding.flitler2.setSelected(false);
			mBinding.flitler3.setSelected(false);

			mBinding.flitler0.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler1.getChildAt(2).setVisibility(View.VISIBLE);
			mBinding.flitler2.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler3.getChildAt(2).setVisibility(View.GONE);
		}
		if (index == 2) {
			mBinding.flitler0.setSelected(false);
			mBinding.flitler1.setSelected(false);
			mBinding.flitler2.setSelected(true);
			mBinding.flitler3.setSelected(false);

			mBinding.flitler0.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler1.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler2.getChildAt(2).setVisibility(View.VISIBLE);
			mBinding.flitler3.getChildAt(2).setVisibility(View.GONE);
		}
		if (index == 3) {
			mBinding.flitler0.setSelected(false);
			mBinding.flitler1.setSelected(false);
			mBinding.flitler2.setSelected(false);
			mBinding.flitler3.setSelected(true);

			mBinding.flitler0.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler1.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler2.getChildAt(2).setVisibility(View.GONE);
			mBinding.flitler3.getChildAt(2).setVisibility(View.VISIBLE);
		}
	}

	private void switchTab(int index) {
		// Index 0 selects the first tab and moves the indicator left; any other index selects the
		// second tab, moves it right and shows that child of the view animator.
		if (index == 0) {
			mBinding.mainTab0.setSelected(true);
			mBinding.mainTab1.setSelected(false);

			RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mBinding.mainTabFlag.getLayoutParams();
			para.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			para.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mBinding.mainTabFlag.setLayoutParams(para);

			mBinding.viewAnimator.setDisplayedChild(index);
		} else {
			mBinding.mainTab0.setSelected(false);
			mBinding.mainTab1.setSelected(true);

			RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mBinding.mainTabFlag.getLayoutParams();
			para.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			para.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
			mBinding.mainTabFlag.setLayoutParams(para);
			mBinding.viewAnimator.setDisplayedChild(index);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The device list opened by a list item's print answers the activity; the list fragment resumes printing.
		if (mFragment != null) mFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Unregistering first stops events reaching a destroyed screen; the last fix is then saved
		// as JSON for initMap to restore on the next start.
		EventBusFactory.getBus().unregister(this);
		if (mLastLocation != null) {
			CacheManager.getInstance().put(true, "mLastLocation1", JSON.toJSONString(mLastLocation));
		}
		LocationService.stopService();
		super.onDestroy();
	}
}
