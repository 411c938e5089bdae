/*
 * Shows one parcel's full detail, fetched by the "id" intent extra. onCreate builds the layout and
 * requests the record. On success the record is stored, and initView fills base info, sender,
 * receiver, one row per route step that has a receiving driver, and the tag flags. A failed load
 * can be retried, which repeats the request. The call and location buttons act on the loaded
 * record and do nothing useful before it arrives.
 */
package com.weltato.app.ui.pack;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.databinding.ActivityDetailBinding;
import com.weltato.app.databinding.DetailItemBinding;
import com.weltato.core.util.DateUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.core.util.Utils;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.http.HttpClientApi;

import java.util.HashMap;

import weltato.framework.http.ActivityStateHttpObserver;
import weltato.framework.page.BaseActivity;
import weltato.framework.util.CommenUtils;

/**
 * 包裹-详情
 *
 */

public class DetailActivity extends BaseActivity {
    private ActivityDetailBinding mBinding;
    /**
     * Assigned only in onSuccess; initView and the click handlers read it.
     */
    private PackExpress mExpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= setContentViewBinding(R.layout.activity_detail);
        setHeader(0,"包裹详情",null, this);

        getInfo();
    }

    //获取详情
    private void getInfo(){
        HashMap params = new HashMap();
        // DetailDialog's goDetail button supplies this id as a string.
        params.put("express_id", getIntent().getStringExtra("id"));
        HttpClientApi.get("express/route", params, PackExpress.class, false, new ActivityStateHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                mExpress=(PackExpress)result;
                initView();
            }
        }, getLifecycleTransformer());
    }

    @Override
    public void onErrorRetry() {
        // Reissues the same request with the same id extra.
        super.onErrorRetry();
        getInfo();
    }

    private void initView(){
        // Replaces the placeholder title with area and ddid joined by a dash; for example, area
        // "A" and ddid 12 give "A-12".
        setHeader(0,mExpress.getEst_rec_area()+"-"+mExpress.getDdid(),null, this);

        //基本信息
        mBinding.baseInfo0.setText(mExpress.getProduct_name());
        mBinding.baseInfo1.setText(mExpress.getEst_rec_area()+"-"+mExpress.getDdid());
        mBinding.baseInfo2.setText(mExpress.getAmount());
        // A pay_state of 0 reads 未支付, and any other value reads 已支付.
        mBinding.baseInfo3.setText(mExpress.getPay_method()+"-"+(mExpress.getPay_state()==0?"未支付":"已支付"));
        StringBuilder detail=new StringBuilder();
        // Cargo and weight each appear only when non-empty. For example, cargo "Books", weight "5"
        // and unit "kg" give "Books  5kg", and weight alone gives "5kg".
        if (!TextUtils.isEmpty(mExpress.getCargo())) {
            detail.append(mExpress.getCargo());
            detail.append("  ");
        }
        if (!TextUtils.isEmpty(mExpress.getCargo_weight())) {
            detail.append(mExpress.getCargo_weight());
            detail.append(UiUtils.handleNullValue(mExpress.getCargo_unit()));
        }
        mBinding.baseInfo4.setText(detail.toString());
        mBinding.baseInfo5.setText(mExpress.getRemark());
        //寄件人
        mBinding.sendInfo0.setText(mExpress.getSend_name());
        mBinding.sendInfo1.setText(mExpress.getSend_mobile());
        mBinding.sendInfo2.setText(mExpress.getSend_address());
        //收件人
        mBinding.revInfo0.setText(mExpress.getRec_name());
        mBinding.revInfo1.setText(mExpress.getRec_mobile());
        mBinding.revInfo2.setText(mExpress.getRec_address());
        //途经
        if(mExpress.getExpress_routes_with_driver()!=null) {
            // Rows are added in list order.
            for (int i = 0; i < mExpress.getExpress_routes_with_driver().size(); i++) {
                PackExpress.ExpressRoutesWithDriverBean item = mExpress.getExpress_routes_with_driver().get(i);

                // Steps without a receiving driver add no row.
                if(item.getTo_driver()!=null) {
                    DetailItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.detail_item, null, false);
                    binding.name.setText(item.getTo_driver().getName());
                    binding.phone.setText(item.getTo_driver().getMobile());
                    // If formatting throws, the time stays blank and the row is still added.
                    try {
                        binding.time.setText(DateUtil.format(item.getStart_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    } catch (Exception e) {

                    }
                    mBinding.wrap.addView(binding.getRoot());
                }
            }
        }

        //标签
        CommenUtils.formatFlag(mExpress.getProduct_id(),mBinding.flag0,mExpress.getDelivery_before());
        // formatFlag sets flag0's text and visibility from the product id and delivery deadline;
        // flag1 shows 保价 only for a non-empty insures list.
        if(mExpress.getInsures()!=null&&!mExpress.getInsures().isEmpty()){
            mBinding.flag1.setText("保价");
            mBinding.flag1.setVisibility(View.VISIBLE);
        }else{
            mBinding.flag1.setVisibility(View.GONE);
        }
        // The flag row hides only when both flags are gone.
        if(mBinding.flag0.getVisibility()==View.GONE&&mBinding.flag1.getVisibility()==View.GONE) {
            mBinding.flagWrap.setVisibility(View.GONE);
        }else{
            mBinding.flagWrap.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.sendCall,R.id.sendLocation,R.id.revCall,R.id.revLocation})
    @Override
    public void onClick(View v) {
        // Taps that UiUtils.isFastDoubleClick reports as too quick are ignored.
        if(!UiUtils.isFastDoubleClick()){
            switch (v.getId()){
                case R.id.banner_back:
                    onBackPressed();
                    break;
                case R.id.sendCall:
                    // mExpress is null until the request succeeds; taps before then dial nothing.
                    if(mExpress!=null) Utils.callPhone(mContext,mExpress.getSend_mobile());
                    break;
                case R.id.sendLocation:
                    // A null record or missing or non-numeric coordinates throw here, and the tap
                    // does nothing.
                    try {
                        CommenUtils.goOldGaoDeRoute(mContext,mExpress.getSend_address(),Double.parseDouble(mExpress.getSend_lat()),Double.parseDouble(mExpress.getSend_lng()));
                    }catch (Exception e){

                    }
                    break;
                case R.id.revCall:
                    if(mExpress!=null) Utils.callPhone(mContext,mExpress.getRec_mobile());
                    break;
                case R.id.revLocation:
                    try {
                        CommenUtils.goOldGaoDeRoute(mContext,mExpress.getRec_address(),Double.parseDouble(mExpress.getRec_lat()),Double.parseDouble(mExpress.getRec_lng()));
                    }catch (Exception e){

                    }
                    break;
            }
        }
    }
}
