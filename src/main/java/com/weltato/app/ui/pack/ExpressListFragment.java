/*
 * Shows one tab of express records: it requests express/achieve with an ok flag taken from its
 * INDEX_KEY argument, parses the reply into a Group of PackExpress, and opens a DetailDialog for a
 * tapped row. The parser stores the reported total in mCount, and onServerSuccess then passes that
 * number to the parent PackListWrapFragment's header for this tab.
 */
package com.weltato.app.ui.pack;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.adapter.ExpressListAdapter;
import com.weltato.data.Group;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.parser.BaseParser;

import java.util.HashMap;
import java.util.List;

import weltato.framework.recycler.DefaultRecyclerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressListFragment extends DefaultRecyclerFragment {

    /**
     * Total from the last parsed response; zero until a response arrives, and zero when the
     * response has no total.
     */
    private int mCount;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ExpressListAdapter(this, mList);
    }

    @Override
    public void getRequestParams(HashMap params) {
        // An INDEX_KEY of 1 sends ok=true; 0, a missing key or any other value sends false.
        params.put("ok", getArguments().getInt("INDEX_KEY", 0) == 1);
    }

    @Override
    public String getUrl() {
        return "express/achieve";
    }

    @Override
    public Class getMessageClass() {
        return PackExpress.class;
    }

    @Override
    public BaseParser getBaseParser() {
        // Read once here so the anonymous parser can use it as a captured final.
        final Class aClass = getMessageClass();
        return new BaseParser() {
            @Override
            public Object parseIType(JSONObject json) throws JSONException {
                Group list = new Group();
                mCount= json.getJSONObject("result").optInt("total");
                // org.json returns the text "null" for a JSON null, so that case gives an empty
                // Group; e.g. {"result":{"total":7,"data":null}} sets mCount to 7 and returns no
                // rows. A missing result object throws JSONException.
                if (!json.getJSONObject("result").getString("data").equals("null")) {
                    List temp = JSON.parseArray(json.getJSONObject("result").getString("data"), aClass);
                    list.addAll(temp);
                }
                return list;
            }
        };
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",(PackExpress)mList.get(position));
        DetailDialog dialog=new DetailDialog();
        dialog.setArguments(bundle);
        dialog.show(mContext.getFragmentManager(),"DetailDialog");
        dialog.setDialogCallBack(data -> {});
    }

    @Override
    public void onServerSuccess() {
        // The parent must be a PackListWrapFragment or the cast fails; the count shown is whatever
        // parseIType last stored.
        super.onServerSuccess();
        ((PackListWrapFragment) getParentFragment()).setFlitlerHeader(getArguments().getInt("INDEX_KEY", 0), mCount);
    }
}
