/*
 * Shows a compact parcel summary in a cancelable dialog, built from a PackExpress passed as the
 * "data" argument. initView fills the sender's pickup time, the delivery window, the latest route
 * step with its operation type, and the remark, product, payment, amount, cargo and tags. Buttons
 * call the sender, the receiver or a driver of the latest step, or start navigation to either
 * address. They can also open DetailActivity for the full record or report a tap to the owner's
 * DialogCallBack. setDialogCallBack may be called after show, since the callback is read only on
 * click.
 */
package com.weltato.app.ui.pack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltato.app.R;
import com.weltato.app.controller.DialogCallBack;
import com.weltato.app.databinding.DetailDialogBinding;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.DateUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.core.util.Utils;
import com.weltato.data.entity.PackExpress;

import weltato.framework.page.BaseDialogFragment;
import weltato.framework.util.CommenUtils;

/**
 * 包裹-详情对话框
 */

public class DetailDialog extends BaseDialogFragment {
    private PackExpress mExpress;
    /**
     * Optional; the detail button does nothing when it is unset.
     */
    private DialogCallBack mDialogCallBack;
    private DetailDialogBinding mBinding;

    @Override
    public int getViewLayout() {
        return R.layout.detail_dialog;
    }

    @Override
    public void initView() {
        // Both a back press and a touch outside dismiss the dialog.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        mBinding= getViewBinding();
        // The caller must put a PackExpress under "data"; without it every later read throws.
        mExpress=(PackExpress)getArguments().getSerializable("data");

        mBinding.title.setText(mExpress.getEst_rec_area()+"-"+mExpress.getDdid());

        //发件人
        mBinding.name1.setText(mExpress.getSend_name());
        try{
            // Pickup deadline shown as HH:mm; on any failure the field is cleared rather than left
            // stale.
            mBinding.value1.setText(DateUtil.format(mExpress.getPickup_before(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        }catch(Exception e){
            mBinding.value1.setText("");
        }

        //派件时间
        StringBuilder builder=new StringBuilder();
        try{
            // Each end of the window is formatted on its own and dropped on failure, so the text
            // is "start~end派件", "~end派件", "start~" or just "~". The 派件 suffix is literal text in
            // the second pattern, so it appears only when the end time parses.
            builder.append(DateUtil.dateToStr((DateUtil.strToDate(mExpress.getDelivery_after(), "yyyy-MM-dd HH:mm:ss")),"HH:mm"));
        }catch (Exception e){

        }
        builder.append("~");
        try{
            builder.append(DateUtil.dateToStr((DateUtil.strToDate(mExpress.getDelivery_before(), "yyyy-MM-dd HH:mm:ss")),"HH:mm派件"));
        }catch (Exception e){

        }
        mBinding.value2.setText(builder.toString());
        //收件人
        mBinding.name2.setText(mExpress.getRec_name());
        if(mExpress.getExpress_routes_with_driver()!=null&&!mExpress.getExpress_routes_with_driver().isEmpty()) {
            // Only the last route step is shown.
            PackExpress.ExpressRoutesWithDriverBean item=mExpress.getExpress_routes_with_driver().get(mExpress.getExpress_routes_with_driver().size()-1);
            mBinding.name3.setText(item.getName());
            mBinding.value3.setText("");
            // op_type 1, 2 and 3 map to 取件, 中转 and 派送, and any other code leaves the value blank.
            if(item.getOp_type()==1){
                mBinding.value3.setText("取件");
            }else if(item.getOp_type()==2){
                mBinding.value3.setText("中转");
            }else if(item.getOp_type()==3){
                mBinding.value3.setText("派送");
            }else{
                mBinding.value3.setText("");
            }
        }else{
            // With no route steps, both route fields are cleared.
            mBinding.name3.setText("");
            mBinding.value3.setText("");
        }

        // The 备注： prefix is added only for a non-empty remark.
        if(TextUtils.isEmpty(mExpress.getRemark())){
            mBinding.remark.setText("");
        }else{
            mBinding.remark.setText("备注："+mExpress.getRemark());
        }
        mBinding.product.setText(mExpress.getProduct_name());
        mBinding.payway.setText(mExpress.getPay_method());
        // The amount is prefixed with ￥ and otherwise shown as returned.
        mBinding.money.setText("￥"+mExpress.getAmount());
        StringBuilder detail=new StringBuilder();
        // Same cargo rule as the detail screens: non-empty cargo and two spaces, then the weight
        // and unit.
        if (!TextUtils.isEmpty(mExpress.getCargo())) {
            detail.append(mExpress.getCargo());
            detail.append("  ");
        }
        if (!TextUtils.isEmpty(mExpress.getCargo_weight())) {
            detail.append(mExpress.getCargo_weight());
            detail.append(UiUtils.handleNullValue(mExpress.getCargo_unit()));
        }
        mBinding.detail.setText(detail.toString());

        //标签
        CommenUtils.formatFlag(mExpress.getProduct_id(),mBinding.flag0,mExpress.getDelivery_before());
        if(mExpress.getInsures()!=null&&!mExpress.getInsures().isEmpty()){
            mBinding.flag1.setText("保价");
            mBinding.flag1.setVisibility(View.VISIBLE);
        }else{
            mBinding.flag1.setVisibility(View.GONE);
        }
        // flagWrap hides only when both flag0 and flag1 ended up gone.
        if(mBinding.flag0.getVisibility()==View.GONE&&mBinding.flag1.getVisibility()==View.GONE){
            mBinding.flagWrap.setVisibility(View.GONE);
        }else{
            mBinding.flagWrap.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.closeDialog,R.id.goDetail,R.id.call1,R.id.dao1,R.id.call2,R.id.dao2,R.id.call3,R.id.detail})
    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are ignored.
        if(!UiUtils.isFastDoubleClick()) {

            switch (view.getId()) {
                case R.id.call1:
                    Utils.callPhone(mContext, mExpress.getSend_mobile());
                    break;
                case R.id.dao1:
                    try {
                        // Any failure is swallowed and the dialog still closes.
                        navigate(mExpress.getSend_address(), mExpress.getSend_lat(), mExpress.getSend_lng());
                    }catch (Exception e){}
                    dismiss();
                    break;
                case R.id.call2:
                    Utils.callPhone(mContext, mExpress.getRec_mobile());
                    break;
                case R.id.dao2:
                    try {
                        navigate(mExpress.getRec_address(), mExpress.getRec_lat(), mExpress.getRec_lng());
                    }catch (Exception e){}
                    dismiss();
                    break;
                case R.id.call3:
                    // call3 dials a driver of the last route step. 取件 (1) calls the receiving
                    // driver, 派送 (3) the handing-over driver, and 中转 (2) offers a choice of both.
                    // A missing driver or any other op_type dials nothing.
                    if (mExpress.getExpress_routes_with_driver() != null && !mExpress.getExpress_routes_with_driver().isEmpty()) {
                        PackExpress.ExpressRoutesWithDriverBean item = mExpress.getExpress_routes_with_driver().get(mExpress.getExpress_routes_with_driver().size() - 1);
                        if (item.getOp_type() == 1) {
                            if (item.getTo_driver() != null) {
                                Utils.callPhone(mContext, item.getTo_driver().getMobile());
                            }
                        } else if (item.getOp_type() == 2) {
                            new MaterialDialog
                                    .Builder(mContext)
                                    .items("送件司机电话", "接件司机电话")
                                    .itemsCallback((dialog, itemView, position, text) -> {
                                        dialog.dismiss();

                                        // Position 0 is the first item, 送件司机电话, which maps to
                                        // from_driver; position 1 maps to to_driver.
                                        if (position == 0) {
                                            if (item.getFrom_driver() != null) {
                                                Utils.callPhone(mContext, item.getFrom_driver().getMobile());
                                            }
                                        } else {
                                            if (item.getTo_driver() != null) {
                                                Utils.callPhone(mContext, item.getTo_driver().getMobile());
                                            }
                                        }
                                    })
                                    .show();
                        } else if (item.getOp_type() == 3) {
                            if (item.getFrom_driver() != null) {
                                Utils.callPhone(mContext, item.getFrom_driver().getMobile());
                            }
                        }
                    }
                    break;
                case R.id.detail:
                    // Reports code 0 to the owner, and the dialog itself stays open.
                    if(mDialogCallBack!=null){
                        mDialogCallBack.onCallBack(0);
                    }
                    break;
                case R.id.goDetail:
                    Bundle bundle=new Bundle();
                    // Passes the id as a string under "id", the extra DetailActivity reads to
                    // fetch the record.
                    bundle.putString("id",String.valueOf(mExpress.getId()));
                    ActivityUtil.next(mContext,DetailActivity.class,bundle,-1);
                    break;
                case R.id.closeDialog:
                    dismiss();
                    break;
            }
        }
    }

    /** In-app navigation on Main; on any other screen the AMap route page, as DetailActivity's 导航. */
    private void navigate(String title, String lat, String lng) {
        // parseDouble throws on a null or non-numeric coordinate, and the click handlers catch it.
        double latitude = Double.parseDouble(lat), longitude = Double.parseDouble(lng);
        // goGaoDeRoute needs a MainActivity, hence the cast guarded by instanceof.
        if (mContext instanceof MainActivity) {
            CommenUtils.goGaoDeRoute((MainActivity) mContext, title, latitude, longitude);
        } else {
            CommenUtils.goOldGaoDeRoute(mContext, title, latitude, longitude);
        }
    }

    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        mDialogCallBack = dialogCallBack;
    }

}
