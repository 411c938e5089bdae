/*
 * Lists the parcels of one batch and opens a detail dialog for a tapped parcel. The base recycler
 * fragment takes the URL, params, message class and parser supplied here. The parser turns the
 * response's result array into PackExpress entries in a Group. A tap fetches that parcel's full
 * route record and hands it to DetailDialog.
 */
package com.weltato.app.ui.pack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.adapter.BigDetailListAdapter;
import com.weltato.data.Group;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;

import java.util.HashMap;
import java.util.List;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.recycler.FixHeaderFooterRecyclerFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大单详情列表
 *
 */

public class BigDetailListFragment extends FixHeaderFooterRecyclerFragment {

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BigDetailListAdapter(this, mList);
    }

    @Override
    public void getRequestParams(HashMap params) {
        // Needs an arguments bundle holding an "id" string, which is sent as batch_num; a missing
        // bundle throws.
        params.put("batch_num", getArguments().getString("id"));
    }

    @Override
    public String getUrl() {
        return "batchexpress/search";
    }

    @Override
    public Class getMessageClass() {
        return PackExpress.class;
    }

    @Override
    public BaseParser getBaseParser() {
        Class aClass=getMessageClass();
        return new BaseParser() {
            @Override
            public Object parseIType(JSONObject json) throws  JSONException{
                Group list=new Group();
                // A result that reads as the text "null" yields an empty Group instead of being
                // parsed.
                if(!json.getString("result").equals("null")) {
                    List temp = JSON.parseArray(json.getString("result"), aClass);
                    list.addAll(temp);
                }
                return list;
            }
        };
    }

    @Override
    public void onItemClick(View view, int index) {
        super.onItemClick(view, index);
        // The cast holds because the parser builds each list entry as a PackExpress.
        queryExpress((PackExpress) mList.get(index));
    }

    //获取包裹详情
    private void queryExpress(PackExpress info) {
        HashMap params = new HashMap();
        params.put("express_id", info.getId());
        // The tapped item only supplies its id; the dialog shows the freshly fetched record, not
        // the list entry.
        HttpClientApi.get("express/route", params, PackExpress.class, false, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                Bundle bundle=new Bundle();
                // DetailDialog reads the record back under this same "data" key, so the two keys
                // must match.
                bundle.putSerializable("data",(PackExpress)result);
                DetailDialog dialog=new DetailDialog();
                dialog.setArguments(bundle);
                dialog.show(mContext.getFragmentManager(), "DetailDialog");
                dialog.setDialogCallBack(data -> {

                });
            }
        }, getLifecycleTransformer());
    }
}
