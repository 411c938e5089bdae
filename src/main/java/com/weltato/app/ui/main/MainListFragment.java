/*
 * Shows the hosting MainActivity's shared mList in a recycler list and turns taps on rows and row
 * buttons into navigation, dialogs, phone calls and print jobs. The adapter is built directly on
 * that list, so the activity changes the list and then calls update to refresh the rows and switch
 * between the empty and content pages. A row with a batch number opens a detail screen, and any
 * other row fetches express routing from the server and shows it in a dialog. Printer connection
 * results come back through onActivityResult, which resumes any pending print.
 */
package com.weltato.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.R;
import com.weltato.app.adapter.MainListAdapter;
import com.weltato.app.databinding.GlobalJustRecyclerBinding;
import com.weltato.app.ui.pack.BigDetailActivity;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.app.ui.print.PrintListActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.core.util.Utils;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseFragment;
import weltato.framework.util.CommenUtils;

@SuppressWarnings("deprecation")
public class MainListFragment extends BaseFragment implements View.OnClickListener {
    private MainListAdapter mAdapter;
    private MainActivity mActivity;
    private GlobalJustRecyclerBinding mBinding;

    @Override
    public int getViewLayout() {
        return R.layout.global_just_recycler;
    }

    @Override
    public void initView() {
        // The fragment assumes its context is a MainActivity, and attaching it to any other host
        // throws ClassCastException here.
        mActivity = (MainActivity) mContext;
        mBinding = (GlobalJustRecyclerBinding) getViewBinding();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mActivity.mList rather than a copy, so the positions passed to the
        // listeners below index that same list.
        mAdapter = new MainListAdapter(mActivity.mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShowInfo data = mActivity.mList.get(position);
            // A non-empty batch number sends the row to BigDetailActivity with the batch number as
            // its id; a missing express object or an empty batch number falls back to the network
            // query.
            if (data.getExpress() != null && !TextUtils.isEmpty(data.getExpress().getBatch_num())) {
                Bundle b = new Bundle();
                b.putString("id", String.valueOf(data.getExpress().getBatch_num()));
                ActivityUtil.next(mContext, BigDetailActivity.class, b, -1);
            } else {
                queryExpress(data);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped so that one tap opens only one dialog or screen.
            if (!UiUtils.isFastDoubleClick()) {
                Bundle b = new Bundle();
                switch (view.getId()) {
                    case R.id.action0:
                    case R.id.action:
                        //open
                        if (mAdapter.mOpenMap.containsKey(String.valueOf(mActivity.mList.get(position).getId()))) {
                            mAdapter.mOpenMap.remove(String.valueOf(mActivity.mList.get(position).getId()));
                        } else {
                            mAdapter.mOpenMap.put(String.valueOf(mActivity.mList.get(position).getId()), true);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.action1:
                        //complete
                        ShowInfo data = mActivity.mList.get(position);
                        b.putSerializable("data", data);
                        // The type check runs first, so a type-3 item that also has a batch number
                        // still gets CompleteAllDialog.
                        if (data.getType() == 3) {
                            CompleteAllDialog dialog = new CompleteAllDialog();
                            dialog.setArguments(b);
                            dialog.show(getFragmentManager(), "CompleteAllDialog");
                        } else if (data.getExpress() != null && !TextUtils.isEmpty(data.getExpress().getBatch_num())) {
                            BigCompleteDialog dialog = new BigCompleteDialog();
                            dialog.setArguments(b);
                            dialog.show(getFragmentManager(), "CompleteDialog");
                        } else {
                            CompleteDialog dialog = new CompleteDialog();
                            dialog.setArguments(b);
                            dialog.show(getFragmentManager(), "CompleteDialog");
                        }

                        break;
                    case R.id.action2:
                        //call

                        String phone = mActivity.mList.get(position).getTarget_mobile();
                        Utils.callPhone(mContext, phone);
                        break;
                    case R.id.action3:
                        //route
                        CommenUtils.goRoute(mActivity, mActivity.mList.get(position));
                        break;
                    case R.id.action4:
                        //print
                        ArrayList<ShowInfo> infos = new ArrayList<>();
                        infos.add(mActivity.mList.get(position));
                        PrintListActivity.print(mContext, infos);
                        break;
                    case R.id.flag1:
                        //weight
                        AddWeightDialog dialog = new AddWeightDialog();
                        // The Bundle is created fresh for each tap, so only this row's item
                        // reaches the dialog.
                        b.putSerializable("data", mActivity.mList.get(position));
                        dialog.setArguments(b);
                        dialog.show(getFragmentManager(), "AddWeightDialog");
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 3 is handled, and requestCode is ignored. An is_connected value of 0
        // resumes any pending print and shows the connected toast. Any other value is appended to
        // the error toast, so 2 shows the error text followed by 2.
        switch (resultCode) {
            case 3:
                // A null intent or missing extras throw inside this block, and the exception is
                // logged instead of ending the activity.
                try {
                    int is_connected = data.getExtras().getInt("is_connected");
                    if (is_connected == 0) {
                        if (PrintListActivity.printData != null) {
                            PrintListActivity.print(mContext, PrintListActivity.printData);
                        }
                        showToastMsg(mContext.getString(R.string.activity_main_connected));
                    } else {
                        showToastMsg(mContext.getString(R.string.activity_main_connecterr)
                                + is_connected);
                    }
                } catch (Exception e) {
                    Log.e("HPRTSDKSample", "Activity_Main --> onActivityResult "
                            + e.getMessage());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callers use this after changing mList. It does nothing while the fragment is inactive or
     * before initView has created the adapter.
     */
    public void update() {
        if (isActive()) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                if (mActivity.mList.isEmpty()) {
                    showEmptyPage();
                } else {
                    showContentPage();
                }
            }
        }
    }

    private void queryExpress(ShowInfo showInfo) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("express_id", showInfo.getExpress_id());
        // The response is parsed as PackExpress and reaches onSuccess, which passes it to
        // DetailDialog under the key data.
        HttpClientApi.get("express/route", param, PackExpress.class, false, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object o) {
                Bundle b = new Bundle();
                b.putSerializable("data", (PackExpress) o);
                DetailDialog dialog = new DetailDialog();
                dialog.setArguments(b);
                dialog.show(mContext.getFragmentManager(), "DetailDialog");
                // The callback body is empty, so whatever the dialog reports back is ignored.
                dialog.setDialogCallBack(data -> {
                });
            }
        }, getLifecycleTransformer());
    }
}
