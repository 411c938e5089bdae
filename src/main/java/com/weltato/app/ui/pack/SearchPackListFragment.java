/*
 * Lists express records from the express endpoint, filtered by a keyword that SearchActivity sets,
 * with caching off; tapping a row opens the same DetailDialog as ExpressListFragment.
 */
package com.weltato.app.ui.pack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.adapter.ExpressListAdapter;
import com.weltato.data.entity.PackExpress;

import java.util.HashMap;

import weltato.framework.recycler.DefaultRecyclerFragment;

public class SearchPackListFragment extends DefaultRecyclerFragment implements View.OnClickListener {
    /**
     * Stays null until the first search; null or empty means no keyword is sent.
     */
    private String queryString = null;

    @Override
    public boolean hasCache() {
        return false;
    }

    public void setQueryString(String string) {
        queryString = string;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ExpressListAdapter(this, mList);
    }

    @Override
    public void getRequestParams(HashMap requestParams) {
        // A null or empty query leaves out keyword entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(queryString))
            requestParams.put("keyword", queryString);
    }


    @Override
    public String getUrl() {
        return "express";
    }


    @Override
    public Class getMessageClass() {
        return PackExpress.class;
    }


    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Bundle bundle=new Bundle();
        // The row is cast to PackExpress and passed as the serializable data argument; the dialog
        // callback does nothing.
        bundle.putSerializable("data",(PackExpress)mList.get(position));
        DetailDialog dialog=new DetailDialog();
        dialog.setArguments(bundle);
        dialog.show(mContext.getFragmentManager(),"DetailDialog");
        dialog.setDialogCallBack(data -> {});
    }
}
