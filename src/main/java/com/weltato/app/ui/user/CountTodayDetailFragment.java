/*
 * Shows the score breakdown for one entry by requesting "score/detail" with the integer "id"
 * argument. The parser stores the whole result as a CountTodayDetail in mCountToday and turns its
 * "list" array into ListBean rows. onServerSuccess then fills the fixed header with the base,
 * duration, distance and time scores and the distance and time texts. Parsing must come before
 * onServerSuccess, because the header reads the mCountToday set during parsing. Load-more pulling
 * is disabled.
 */
package com.weltato.app.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.R;
import com.weltato.app.adapter.CountTodayDetailListAdapter;
import com.weltato.app.databinding.CountTodayDetailHeaderBinding;
import com.weltato.data.Group;
import com.weltato.data.entity.CountTodayDetail;
import com.weltato.data.parser.BaseParser;

import java.util.HashMap;
import java.util.List;

import weltato.framework.recycler.FixHeaderFooterRecyclerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class CountTodayDetailFragment extends FixHeaderFooterRecyclerFragment implements View.OnClickListener{
    private CountTodayDetailHeaderBinding mHeaderBinding;

    private CountTodayDetail mCountToday;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEmptyHasHeaderAndFooter = true;
        setLoadMorePullLoadEnable(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CountTodayDetailListAdapter(this,mList);
    }

    @Override
    public void getRequestParams(HashMap requestParams) {
        // A missing id falls back to 0, which is sent to the server as is.
        requestParams.put("id",getArguments().getInt("id",0));
    }

    @Override
    public String getUrl() {
        return "score/detail";
    }

    @Override
    public Class getMessageClass() {
        return CountTodayDetail.ListBean.class;
    }

    @Override
    public View getHeaderView() {
        // The binding kept here is what onServerSuccess writes into, so the header must be created
        // before any response is handled.
        mHeaderBinding = DataBindingUtil.inflate(getmLayoutInflater(),R.layout.count_today_detail_header,null,false);
        return mHeaderBinding.getRoot();
    }

    @Override
    public BaseParser getBaseParser() {
        final Class clazz = getMessageClass();
        return new BaseParser() {
            @Override
            public Object parseIType(JSONObject jsonObject) throws JSONException {
                // "result" is read twice: once whole into CountTodayDetail, then for its "list".
                // getJSONObject throws JSONException if result is not an object. A "list" of JSON
                // null gives an empty Group, but the header is still filled.
                mCountToday = JSON.parseObject(jsonObject.getString("result"),CountTodayDetail.class);
                Group list = new Group();
                if (!jsonObject.getJSONObject("result").getString("list").equals("null")) {
                    List current = JSON.parseArray(jsonObject.getJSONObject("result").getString("list"), clazz);
                    list.addAll(current);
                }
                return list;
            }

        };
    }

    @Override
    public void onServerSuccess() {
        super.onServerSuccess();
        mHeaderBinding.score0.setText(mCountToday.getBase_score());
        mHeaderBinding.score1.setText(mCountToday.getDuration_score());
        mHeaderBinding.score2.setText(mCountToday.getDistance_score());
        mHeaderBinding.score3.setText(mCountToday.getTime_score());
        // %s inserts the getter values as text, so a distance of "3.5" shows as 距离3.5公里 and a time
        // of "12" shows as 耗时12分钟.
        mHeaderBinding.title2.setText(String.format("距离%s公里",mCountToday.getDistance()));
        mHeaderBinding.title3.setText(String.format("耗时%s分钟",mCountToday.getTime()));
    }
}
