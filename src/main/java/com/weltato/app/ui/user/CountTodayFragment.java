/*
 * Shows today's score summary. The "score" request sends today's date as yyyy-MM-dd with work_off
 * set to 1. The parser stores the whole result as a CountToday in mCountToday and turns
 * result.piao.data into DataBean rows. onServerSuccess copies the day, remark, score, month score
 * and two counts into the fixed header. Tapping a row opens CountTodayDetailActivity with that
 * row's integer id under "id", the key the detail fragment reads.
 */
package com.weltato.app.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.R;
import com.weltato.app.adapter.CountTodayListAdapter;
import com.weltato.app.databinding.CountTodayHeaderBinding;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.DateUtil;
import com.weltato.data.Group;
import com.weltato.data.entity.CountToday;
import com.weltato.data.parser.BaseParser;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import weltato.framework.recycler.FixHeaderFooterRecyclerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class CountTodayFragment extends FixHeaderFooterRecyclerFragment implements View.OnClickListener{
    private CountTodayHeaderBinding mHeaderBinding;

    private CountToday mCountToday;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEmptyHasHeaderAndFooter = true;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CountTodayListAdapter(this,mList);
    }

    @Override
    public void getRequestParams(HashMap requestParams) {
        // The date comes from the device clock each time the request is built, so a refresh after
        // midnight asks for the new day.
        requestParams.put("day", DateUtil.dateToStr(new Date(),"yyyy-MM-dd"));
        requestParams.put("work_off",1);
    }

    @Override
    public String getUrl() {
        return "score";
    }

    @Override
    public Class getMessageClass() {
        return CountToday.PiaoBean.DataBean.class;
    }

    @Override
    public View getHeaderView() {
        // The binding kept here is what onServerSuccess writes into, so the header must exist
        // before a response is handled.
        mHeaderBinding = DataBindingUtil.inflate(getmLayoutInflater(),R.layout.count_today_header,null,false);
        return mHeaderBinding.getRoot();
    }

    @Override
    public BaseParser getBaseParser() {
        final Class clazz = getMessageClass();
        return new BaseParser() {
            @Override
            public Object parseIType(JSONObject jsonObject) throws JSONException {
                mCountToday = JSON.parseObject(jsonObject.getString("result"),CountToday.class);
                Group list = new Group();
                // Follows the nested path result, then piao, then data. A missing piao object
                // throws JSONException. A data value of JSON null gives an empty list while
                // mCountToday is still set for the header.
                if (!jsonObject.getJSONObject("result").getJSONObject("piao").getString("data").equals("null")) {
                    List current = JSON.parseArray(jsonObject.getJSONObject("result").getJSONObject("piao").getString("data"), clazz);
                    list.addAll(current);
                }
                return list;
            }

        };
    }

    @Override
    public void onServerSuccess() {
        super.onServerSuccess();
        mHeaderBinding.time.setText(mCountToday.getDay());
        mHeaderBinding.comment.setText(mCountToday.getRemark());
        mHeaderBinding.score.setText(mCountToday.getScore());
        mHeaderBinding.monthScore.setText(mCountToday.getMonth_score());
        mHeaderBinding.count0.setText(mCountToday.getPiao_count());
        mHeaderBinding.count1.setText(mCountToday.getPiao_express_count());
    }

    @Override
    public void onItemClick(View view, int index) {
        super.onItemClick(view, index);
        // The cast relies on mList holding the DataBean objects the parser built from
        // getMessageClass().
        CountToday.PiaoBean.DataBean item = (CountToday.PiaoBean.DataBean) mList.get(index);
        Bundle bundle = new Bundle();
        bundle.putInt("id",item.getId());
        ActivityUtil.next(mContext,CountTodayDetailActivity.class,bundle,-1);
    }
}
