/*
 * Shows a read-only summary of one route, passed as a serialized ShowInfo under "data", with the
 * submit button and its wording chosen by the route type. Type 0 and type 1 routes are completed
 * with a POST to route and type 2 with a PATCH, each keyed by the route id. After that request
 * succeeds, the dialog closes and InfoManager syncs. The pay button shows a QR code for the
 * express/payurl URL and, once confirmed, re-reads express/route to update the paid text.
 */
package com.weltato.app.ui.main;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.databinding.CompleteDialogBinding;
import com.weltato.app.databinding.QrDialogBinding;
import com.weltato.app.ui.pack.DetailActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.PayRet;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.entity.ShowInfoExpress;
import com.weltato.data.http.HttpClientApi;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

import weltato.framework.http.ActivityStateHttpObserver;
import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseDialogFragment;

public class CompleteDialog extends BaseDialogFragment {

    private CompleteDialogBinding mBinding;

    private ShowInfo mData;

    @Override
    public int getViewLayout() {
        return R.layout.complete_dialog;
    }

    @Override
    public void initView() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        mBinding = (CompleteDialogBinding) getViewBinding();
        // The ShowInfo stored under "data" feeds every field and request below, so the argument
        // must be present.
        mData = (ShowInfo) getArguments().getSerializable("data");
        mBinding.send.setText(mData.getTarget_name());
        mBinding.address.setText(mData.getTarget_address());
        ShowInfoExpress mExpress = mData.getExpress();
        mBinding.title.setText(mExpress.getEst_rec_area() + "-" + mExpress.getDdid());
        mBinding.product.setText(mExpress.getProduct_name());
        mBinding.payway.setText(mExpress.getPay_method());
        mBinding.money.setText("￥" + mExpress.getAmount());
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(mExpress.getCargo())) {
            detail.append(mExpress.getCargo());
            detail.append("  ");
        }
        if (!TextUtils.isEmpty(mExpress.getCargo_weight())) {
            detail.append(mExpress.getCargo_weight());
            detail.append(UiUtils.handleNullValue(mExpress.getCargo_unit()));
        }
        mBinding.detail.setText(detail.toString());
        if (TextUtils.isEmpty(mExpress.getRemark())) {
            mBinding.remark.setText("");
        } else {
            mBinding.remark.setText("备注：" + mExpress.getRemark());
        }
        // The type picks the button label, the sender/receiver caption and the icon: 0 reads
        // pickup done, 1 take over, and 2 transfer done with the receiver icon. Any other type
        // hides the submit button, which is the only path into submit().
        if (mData.getType() == 0) {
            mBinding.submit.setText("取件完成");
            mBinding.senedTitle.setText("发件");
            mBinding.sendIcon.setImageResource(R.drawable.complete_icon1);
        } else if (mData.getType() == 1) {
            mBinding.submit.setText("接管");
            mBinding.senedTitle.setText("发件");
            mBinding.sendIcon.setImageResource(R.drawable.complete_icon1);
        } else if (mData.getType() == 2) {
            mBinding.submit.setText("中转完成");
            mBinding.senedTitle.setText("收件");
            mBinding.sendIcon.setImageResource(R.drawable.complete_icon0);
        } else {
            mBinding.submit.setVisibility(View.GONE);
        }
        // The paid text starts from the cached express and changes only when refresh() succeeds.
        mBinding.paid.setText(mData.getExpress().getPaid());

    }

    @OnClick( {R.id.closeDialog, R.id.pay, R.id.goDetail, R.id.submit})
    @Override
    public void onClick(View view) {
        // Repeated clicks that UiUtils.isFastDoubleClick() flags are ignored.
        if (!UiUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.closeDialog:
                    dismiss();
                    break;
                case R.id.pay:
                    getPayInfo();
                    break;
                case R.id.goDetail:
                    Bundle bundle = new Bundle();
                    // Opens DetailActivity keyed by the express id.
                    bundle.putString("id", String.valueOf(mData.getExpress().getId()));
                    ActivityUtil.next(mContext, DetailActivity.class, bundle, -1);
                    break;
                case R.id.submit:
                    submit();
                    break;
            }
        }
    }

    /**
     * Posts express/payurl and draws the returned URL as a 400 by 400 QR image. The image sits in
     * a dialog built on mContext, so it outlives the dismiss() that follows. refresh() runs when
     * that dialog is confirmed.
     */
    private void getPayInfo() {
        HashMap params = new HashMap<>();
        params.put("express_id", mData.getExpress_id());
        ProgressHttpObserver observer = new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                PayRet ret = (PayRet) result;
                QrDialogBinding binding = DataBindingUtil.inflate(getmLayoutInflater(),
                        R.layout.qr_dialog, null, false);
                Bitmap mBitmap = CodeUtils.createImage(ret.getUrl(), 400, 400, null);
                binding.image.setImageBitmap(mBitmap);
                new MaterialDialog.Builder(mContext)
                        .customView(binding.getRoot(), false)
                        .positiveText("确定").onPositive((dialog, which) -> refresh()).show();
                dismiss();
            }
        };
        HttpClientApi.post("express/payurl", params, PayRet.class, false, observer, getLifecycleTransformer());
    }

    /**
     * Copies pay_state and paid from the express/route response into mData, shows the new paid
     * text and asks InfoManager to sync.
     */
    private void refresh() {
        HashMap params = new HashMap<>();
        params.put("express_id", mData.getExpress_id());
        HttpClientApi.get("express/route", params, PackExpress.class, false,
                new ActivityStateHttpObserver(mContext) {
                    @Override
                    public void onSuccess(Object result) {
                        PackExpress mExpress = (PackExpress) result;
                        mData.getExpress().setPay_state(mExpress.getPay_state());
                        mData.getExpress().setPaid(mExpress.getPaid());
                        mBinding.paid.setText(mData.getExpress().getPaid());
                        InfoManager.getInstance().syncQuery();
                    }
                }, getLifecycleTransformer());
    }

    /**
     * No confirmation prompt is shown; the request fires on the first accepted click. Types 0 and
     * 1 both POST route and type 2 PATCHes it. Any other type sends nothing, so the success
     * handler never runs.
     */
    private void submit() {
        HashMap params = new HashMap<>();
        params.put("route_id", mData.getId());
        ProgressHttpObserver observer = new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                dismiss();
                InfoManager.getInstance().syncQuery();
            }
        };
        if (mData.getType() == 0) {
            HttpClientApi.post("route", params, null, observer, getLifecycleTransformer());
        } else if (mData.getType() == 1) {
            HttpClientApi.post("route", params, null, observer, getLifecycleTransformer());
        } else if (mData.getType() == 2) {
            HttpClientApi.patch("route", params, null, observer, getLifecycleTransformer());
        }
    }

}
