/*
 * Lists the shipments handed over through the static MainActivity.mBatchList. The user can tick
 * items one by one or all at once, then submit the ticked route ids to route/batch in a single
 * request. Tapping a row instead fetches that shipment's route and shows it in a DetailDialog. The
 * static list is copied once in initView and cleared in onDestroy, so it has to be filled before
 * this page is created. After a successful submit, InfoManager re-syncs and the page returns
 * RESULT_OK through ActivityUtil.goBackWithResult.
 */
package com.weltato.app.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.R;
import com.weltato.app.adapter.BatchListAdapter;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseFragment;

public class BatchListFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private BatchListAdapter mAdapter;
    /**
     * This page's own copy of the batch. The adapter is built on this same list, so changes to its
     * items show after notifyDataSetChanged.
     */
    private ArrayList<ShowInfo> mList = new ArrayList<>();

    @Override
    public int getViewLayout() {
        return R.layout.batch_fragment;
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A null static list leaves the page empty instead of failing.
        if (MainActivity.mBatchList != null) {
            mList.addAll(MainActivity.mBatchList);
        }
        mAdapter = new BatchListAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first four rows are shown without the alpha-in animation.
        mAdapter.setNotDoAnimationCount(4);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                queryExpress(mList.get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.select) {
                    ShowInfo item = mList.get(position);
                    // Flips the selected flag of the tapped item only; the others keep their
                    // state.
                    item.setSelect(!item.isSelect());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.action0, R.id.action1})
    public void onClick(View v) {
        super.onClick(v);
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.action0:
                    // Marks every item selected; items already selected stay selected.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.action1:
                    submit();
                    break;
            }
        }
    }

    private void submit() {
        ArrayList<ShowInfo> list = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ShowInfo showInfo = mList.get(i);
            if (showInfo.isSelect()) {
                list.add(showInfo);
                ids.add(showInfo.getId());
            }
        }
        // Joins the ids with commas. For example, ids 12, 15 and 40 give "12,15,40".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.get(i);
            if (i != 0) sb.append(",");
            sb.append(id);
        }
        boolean isSend = false;
        // With nothing ticked, no request is sent and no message is shown.
        if (!list.isEmpty()) {
            ShowInfo mData = list.get(0);
            // The HTTP method depends only on the first ticked item: type 2 or 3 sends PATCH and
            // any other type sends POST. Later ticked items do not change the choice.
            if (mData.getType() == 2 || mData.getType() == 3) {
                isSend = true;
            }
            HashMap params = new HashMap();
            params.put("route_ids", sb.toString());
            ProgressHttpObserver observer = new ProgressHttpObserver(mContext) {
                @Override
                public void onSuccess(Object data) {
                    BatchListFragment.this.showToastMsg("提交成功");
                    InfoManager.getInstance().syncQuery();
                    ActivityUtil.goBackWithResult(BatchListFragment.this.mContext, Activity.RESULT_OK, null);
                }
            };
            if (isSend) {
                HttpClientApi.patch("route/batch", params, null, observer, getLifecycleTransformer());
            } else {
                HttpClientApi.post("route/batch", params, null, observer, getLifecycleTransformer());
            }
        }
    }

    private void queryExpress(ShowInfo data) {
        HashMap params = new HashMap();
        params.put("express_id", data.getExpress_id());
        // The row's express id fetches its route as a PackExpress, which is passed to the dialog
        // under "data".
        HttpClientApi.get("express/route", params, PackExpress.class, false, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (PackExpress) data);
                DetailDialog detailDialog = new DetailDialog();
                detailDialog.setArguments(bundle);
                detailDialog.show(BatchListFragment.this.mContext.getFragmentManager(), "DetailDialog");
                detailDialog.setDialogCallBack((d)->{

                });
            }
        }, getLifecycleTransformer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static hand-off, so a later batch page does not show these items and the list
        // is not held after this page ends.
        MainActivity.mBatchList = null;
    }
}
