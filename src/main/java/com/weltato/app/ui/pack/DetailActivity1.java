/*
 * Shows the same parcel detail layout as DetailActivity, but from a PackExpress1 passed in the
 * "data" intent extra instead of fetched. onCreate reads the extra and fills the views at once, so
 * the record is present before any tap. The product name comes from a nested product object. Route
 * steps are still PackExpress route beans.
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
import com.weltato.data.entity.PackExpress1;

import weltato.framework.page.BaseActivity;
import weltato.framework.util.CommenUtils;

/**
 * 包裹详情
 */

public class DetailActivity1 extends BaseActivity {
    private ActivityDetailBinding mBinding;
    /**
     * Set once in onCreate from the intent and not changed afterwards.
     */
    private PackExpress1 mExpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= setContentViewBinding(R.layout.activity_detail);
        setHeader(0,"包裹详情",null, this);

        // The caller must supply a PackExpress1 under "data"; a missing extra leaves this null,
        // and initView then throws.
        mExpress=(PackExpress1)getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView(){
        setHeader(0,mExpress.getEst_rec_area()+"-"+mExpress.getDdid(),null, this);

        //基本信息
        mBinding.baseInfo0.setText(mExpress.getProduct().getName());
        mBinding.baseInfo1.setText(mExpress.getEst_rec_area()+"-"+mExpress.getDdid());
        mBinding.baseInfo2.setText(mExpress.getAmount());
        // A pay_state of 0 means 未支付, and anything else means 已支付.
        mBinding.baseInfo3.setText(mExpress.getPay_method()+"-"+(mExpress.getPay_state()==0?"未支付":"已支付"));
        StringBuilder detail=new StringBuilder();
        // For example, cargo "Books" with weight "5" and unit "kg" gives "Books  5kg"; an empty
        // cargo drops the part before the weight.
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
            for (int i = 0; i < mExpress.getExpress_routes_with_driver().size(); i++) {
                // The list holds beans of PackExpress's route type, even though the record is a
                // PackExpress1.
                PackExpress.ExpressRoutesWithDriverBean item = mExpress.getExpress_routes_with_driver().get(i);

                // Only steps with a receiving driver get a row, showing that driver's name, phone
                // and start time.
                if(item.getTo_driver()!=null) {
                    DetailItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.detail_item, null, false);
                    binding.name.setText(item.getTo_driver().getName());
                    binding.phone.setText(item.getTo_driver().getMobile());
                    // If the start time cannot be reformatted to HH:mm, the row keeps an empty
                    // time.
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
        // flag0 is set by formatFlag, while flag1 shows 保价 only when the insures list is
        // non-empty.
        if(mExpress.getInsures()!=null&&!mExpress.getInsures().isEmpty()){
            mBinding.flag1.setText("保价");
            mBinding.flag1.setVisibility(View.VISIBLE);
        }else{
            mBinding.flag1.setVisibility(View.GONE);
        }
        // The wrapper hides only when neither flag is visible.
        if(mBinding.flag0.getVisibility()==View.GONE&&mBinding.flag1.getVisibility()==View.GONE) {
            mBinding.flagWrap.setVisibility(View.GONE);
        }else{
            mBinding.flagWrap.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.sendCall,R.id.sendLocation,R.id.revCall,R.id.revLocation})
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are filtered out before dispatch.
        if(!UiUtils.isFastDoubleClick()){
            switch (v.getId()){
                case R.id.banner_back:
                    onBackPressed();
                    break;
                case R.id.sendCall:
                    // mExpress is assigned in onCreate, before any tap can arrive.
                    Utils.callPhone(mContext,mExpress.getSend_mobile());
                    break;
                case R.id.sendLocation:
                    // Missing or non-numeric coordinates throw, and the tap is silently dropped.
                    try {
                        CommenUtils.goOldGaoDeRoute(mContext,mExpress.getSend_address(),Double.parseDouble(mExpress.getSend_lat()),Double.parseDouble(mExpress.getSend_lng()));
                    }catch (Exception e){

                    }
                    break;
                case R.id.revCall:
                    Utils.callPhone(mContext,mExpress.getRec_mobile());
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
