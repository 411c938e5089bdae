/*
 * Builds a checkable list of ShowInfo rows from the four InfoManager collections, lets the user
 * tick rows, and reports the selection to the hosting PrintListActivity. fillData must run before
 * the adapter is created, and every selection change goes through the adapter's mSelectedMap,
 * which is keyed by each row's id as a string. Every toggle, select-all or clear redraws the list
 * and then calls judeIsCheckAll so the activity sees the new count. Tapping a row fetches that
 * row's express route and opens it in a DetailDialog.
 */
package com.weltato.app.ui.print;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.R;
import com.weltato.app.adapter.PrintListAdapter;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.databinding.GlobalJustRecyclerBinding;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseFragment;

public class PrintListFragment extends BaseFragment implements View.OnClickListener {

    private PrintListAdapter mAdapter;
    /**
     * Row order here fixes adapter positions; selection is not stored in the rows but in
     * mAdapter.mSelectedMap, so rows that share an id also share one checked state.
     */
    private ArrayList<ShowInfo> mList = new ArrayList<>();

    @Override
    public int getViewLayout() {
        return R.layout.global_just_recycler;
    }

    private GlobalJustRecyclerBinding mBinding;

    @Override
    public void initView() {
        mBinding = getViewBinding();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // 数据填充
        fillData();
        // The list is filled first so the adapter starts with every row and the selection counts
        // below compare against the full list.
        mAdapter = new PrintListAdapter(this, mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShowInfo item = mList.get(position);
            queryExpress(item);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.checkWrap:
                    // Toggles the row: an id already in the map is removed, otherwise it is added
                    // with true, so only the key's presence means "checked".
                    if (mAdapter.mSelectedMap.containsKey(String.valueOf(mList.get(position).getId()))) {
                        mAdapter.mSelectedMap.remove(String.valueOf(mList.get(position).getId()));
                    } else {
                        mAdapter.mSelectedMap.put(String.valueOf(mList.get(position).getId()), true);
                    }
                    mAdapter.notifyDataSetChanged();
                    judeIsCheckAll();
                    break;
                default:
                    break;
            }
        });
        // Pushes the starting count (normally 0 selected) to the activity so its select-all
        // control matches before any tap.
        judeIsCheckAll();
    }

    /**
     * Rebuilds mList in a fixed order: receive customer, receive dingdong, send customer, send
     * dingdong; a null collection is skipped rather than failing, so all four null yields an empty
     * list.
     */
    public synchronized void fillData() {
        mList.clear();
        if (InfoManager.mReceiveCustomer != null) {
            mList.addAll(InfoManager.mReceiveCustomer);
        }
        if (InfoManager.mReceiveDingdong != null) {
            mList.addAll(InfoManager.mReceiveDingdong);
        }
        if (InfoManager.mSendCustomer != null) {
            mList.addAll(InfoManager.mSendCustomer);
        }
        if (InfoManager.mSendDingdong != null) {
            mList.addAll(InfoManager.mSendDingdong);
        }
    }

    /**
     * Checked means the map size equals the row count; with 0 rows and nothing selected both are
     * 0, so this reports checked. The host context must be a PrintListActivity, because the result
     * is cast and sent to it.
     */
    public void judeIsCheckAll() {
        boolean isCheckAll = false;
        if (mAdapter.mSelectedMap.size() == mList.size()) {
            isCheckAll = true;
        }
        ((PrintListActivity) mContext).judeIsCheckAll(isCheckAll, mAdapter.mSelectedMap.size());
    }

    public void checkAll(boolean isCheck) {
        // Clearing first makes checkAll(false) deselect everything, while checkAll(true) re-adds
        // every row id, e.g. ids 5 and 9 give keys "5" and "9".
        mAdapter.mSelectedMap.clear();
        if (isCheck) {
            for (int i = 0; i < mList.size(); i++) {
                ShowInfo info = mList.get(i);
                mAdapter.mSelectedMap.put(String.valueOf(info.getId()), true);
            }
        }
        mAdapter.notifyDataSetChanged();
        judeIsCheckAll();
    }

    public ArrayList<ShowInfo> getSelected() {
        ArrayList<ShowInfo> selectedInfos = new ArrayList<>();
        // Walks mList rather than the map, so the result follows list order, not the order rows
        // were ticked.
        for (int i = 0; i < mList.size(); i++) {
            ShowInfo item = mList.get(i);
            if (mAdapter.mSelectedMap.containsKey(String.valueOf(item.getId()))) {
                selectedInfos.add(item);
            }
        }
        return selectedInfos;
    }


    /**
     * Asks the express/route endpoint for the row's express_id and, on success, shows the parsed
     * PackExpress in a DetailDialog under the "data" key.
     */
    private void queryExpress(ShowInfo item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("express_id", item.getExpress_id());
        HttpClientApi.get("express/route", params, PackExpress.class, false, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object o) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (PackExpress) o);
                DetailDialog dialog = new DetailDialog();
                dialog.setArguments(bundle);
                dialog.show(mContext.getFragmentManager(), "DetailDialog");
                dialog.setDialogCallBack(data -> {

                });
            }
        }, getLifecycleTransformer());
    }
}
