/*
 * Shows the summary of one delivery route, passed in as a serialized ShowInfo under the "data"
 * argument. It then loads the route's completion record from express/info to fill the damage flag,
 * driver remark and receipt count. Each editable field is posted back to express/info after a
 * confirmation prompt. The receipt row opens UploadImageActivity with request code 33, and an OK
 * result reloads the record. The pay button posts express/payurl and shows the returned URL as a
 * QR code; once that is confirmed, express/route is read to refresh the paid text. The submit
 * button PATCHes route with the route id and closes the dialog.
 */
package com.weltato.app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.databinding.CompleteAllDialogBinding;
import com.weltato.app.databinding.QrDialogBinding;
import com.weltato.app.ui.pack.BigDetailActivity;
import com.weltato.app.ui.pack.DetailActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.CompleteInfo;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.PayRet;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.entity.ShowInfoExpress;
import com.weltato.data.http.HttpClientApi;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.http.ActivityStateHttpObserver;
import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseDialogFragment;
import weltato.framework.util.CommenUtils;

public class CompleteAllDialog extends BaseDialogFragment {

    private CompleteAllDialogBinding mBinding;

    private ShowInfo mData;

    /**
     * Latest express/info result. It is null until getInfo succeeds and is replaced on every
     * reload.
     */
    private CompleteInfo mCompleteInfo;

    /**
     * Receipt image URLs shared by getInfo, the upload screen (passed as "url") and submitInfo
     * type 2. The list is replaced only when the server returns a non-empty receipt; otherwise the
     * previous list is left as is.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    @Override
    public int getViewLayout() {
        return R.layout.complete_all_dialog;
    }

    @Override
    public void initView() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        mBinding = (CompleteAllDialogBinding) getViewBinding();
        // Reads the ShowInfo the caller stored under "data". The rest of initView and every
        // request use it, so the argument must be present.
        mData = (ShowInfo) getArguments().getSerializable("data");
        mBinding.send.setText(mData.getTarget_name());
        mBinding.address.setText(mData.getTarget_address());
        ShowInfoExpress mExpress = mData.getExpress();
        // The header is area and ddid joined by a dash; for example, area "A3" and ddid 12 give
        // "A3-12".
        mBinding.title.setText(mExpress.getEst_rec_area() + "-" + mExpress.getDdid());
        mBinding.product.setText(mExpress.getProduct_name());
        mBinding.payway.setText(mExpress.getPay_method());
        mBinding.money.setText("￥" + mExpress.getAmount());
        // Builds the cargo text, then weight and unit, skipping each part when empty. Cargo
        // "Fruit", weight "10" and unit "kg" give "Fruit  10kg"; with no cargo, only "10kg"
        // remains.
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
        mBinding.submit.setText("派送完成");
        mBinding.senedTitle.setText("收件");
        mBinding.sendIcon.setImageResource(R.drawable.complete_icon0);
        // Initial paid text from the cached express. getInfo overwrites it with pay_state_txt once
        // the record arrives.
        mBinding.paid.setText(mData.getExpress().getPaid());
        // Runs after the static fields are filled, so its result only overwrites the damage,
        // remark and receipt rows and the paid text.
        getInfo();
    }

    /**
     * Fetches the completion record for this express id and maps it onto the damage, remark and
     * receipt rows. It is called from initView and again when the upload screen returns OK.
     */
    private void getInfo() {
        HashMap params = new HashMap<>();
        params.put("express_id", mData.getExpress_id());
        ProgressHttpObserver observer = new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                mCompleteInfo = (CompleteInfo) result;
                if (mCompleteInfo != null) {
                    mBinding.paid.setText(mCompleteInfo.getPay_state_txt());
                    // is_damage 0 shows the no-damage label; any other value shows the damaged
                    // label.
                    if (mCompleteInfo.getIs_damage() == 0) {
                        mBinding.title0.setVisibility(View.GONE);
                        mBinding.value0.setText("无损坏");
                    } else {
                        mBinding.title0.setVisibility(View.GONE);
                        mBinding.value0.setText("有损坏");
                    }
                    // A non-empty driver remark goes into value1 and hides the title1 hint. An
                    // empty one clears value1 and shows the hint.
                    if (!TextUtils.isEmpty(mCompleteInfo.getDriver_remark())) {
                        mBinding.title1.setVisibility(View.GONE);
                        mBinding.value1.setText(mCompleteInfo.getDriver_remark());
                    } else {
                        mBinding.title1.setVisibility(View.VISIBLE);
                        mBinding.value1.setText("");
                    }
                    if (!TextUtils.isEmpty(mCompleteInfo.getE_receipt())) {
                        // the server returns the full receipt list, so replace rather than append
                        mImages.clear();
                        mImages.addAll(CommenUtils.getUrl(mCompleteInfo.getE_receipt()));
                        // Shows the count of parsed URLs; for example, three receipts give "3张".
                        // With no receipt, the row shows the take-photo prompt instead.
                        mBinding.title2.setText(mImages.size() + "张");
                    } else {
                        mBinding.title2.setText("拍照");
                    }
                }
            }
        };
        HttpClientApi.get("express/info", params, CompleteInfo.class, false, observer, getLifecycleTransformer());
    }

    @OnClick( {R.id.goDetail, R.id.closeDialog, R.id.pay, R.id.action0, R.id.action1,
            R.id.action2, R.id.submit})
    @Override
    public void onClick(View view) {
        // Clicks that UiUtils.isFastDoubleClick() flags are dropped, so a double tap cannot send
        // two requests or open two screens.
        if (!UiUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.goDetail:
                    // An express with a batch number opens BigDetailActivity keyed by that batch
                    // number. Otherwise DetailActivity opens, keyed by the express id.
                    if (mData.getExpress() != null && !TextUtils.isEmpty(mData.getExpress().getBatch_num())) {
                        bundle.putString("id", String.valueOf(mData.getExpress().getBatch_num()));
                        ActivityUtil.next(mContext, BigDetailActivity.class, bundle, -1);
                    } else {
                        bundle.putString("id", String.valueOf(mData.getExpress().getId()));
                        ActivityUtil.next(mContext, DetailActivity.class, bundle, -1);
                    }
                    break;
                case R.id.closeDialog:
                    dismiss();
                    break;
                case R.id.pay:
                    getPayInfo();
                    break;
                case R.id.action0:
                    new MaterialDialog.Builder(mContext)
                            .title("请选择")
                            .items(new String[] {"无损坏", "有损坏"})
                            .itemsCallback((dialog, itemView, position, text) -> {
                                dialog.dismiss();
                                submitInfo(0, String.valueOf(position));

                            })
                            .show();
                    break;
                case R.id.action1:
                    new MaterialDialog.Builder(mContext)
                            .title("输入备注")
                            .input("", mBinding.value1.getText(), (dialog, input) -> {}).negativeText("取消")
                            .positiveText("确定").onPositive((dialog, which) -> {
                        dialog.dismiss();
                        submitInfo(1, dialog.getInputEditText().getText().toString());
                    }).show();
                    break;
                case R.id.action2:
                    bundle.putSerializable("data", mData);
                    bundle.putSerializable("url", mImages);
                    // Starts the upload screen from this fragment, so its result comes back to
                    // onActivityResult here under request code 33.
                    ActivityUtil.nextFromFragment(this, UploadImageActivity.class, bundle, 33);
                    break;
                case R.id.submit:
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("确认提交数据？")
                            .negativeText("取消")
                            .positiveText("确定")
                            .onPositive((dialog, which) -> submit()
                            ).show();
                    break;
            }
        }
    }

    /**
     * Requests a payment URL for the express and renders it as a 400 by 400 QR bitmap inside a
     * separate dialog.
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
                // The QR dialog is built on mContext, not on this fragment, so it stays on screen
                // after the dismiss() below. Its confirm button triggers refresh().
                new MaterialDialog.Builder(mContext)
                        .customView(binding.getRoot(), false)
                        .positiveText("确定").onPositive((dialog, which) -> refresh()).show();
                dismiss();
            }
        };
        HttpClientApi.post("express/payurl", params, PayRet.class, false, observer, getLifecycleTransformer());
    }

    /**
     * Re-reads the express route to pick up pay state and paid text. Both are written into mData,
     * the paid row is updated and InfoManager is asked to sync.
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
     * type selects the single field sent with the express id: 0 sends is_damage, 1 sends
     * driver_remark, and 2 sends the mImages list as e_receipt. Nothing is sent until the user
     * confirms, and the matching row changes only after the request succeeds.
     */
    private void submitInfo(int type, String value) {
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("确认提交数据？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    HashMap params = new HashMap<>();
                    params.put("express_id", mData.getExpress_id());
                    if (type == 0) {
                        params.put("is_damage", value);
                    }
                    if (type == 1) {
                        params.put("driver_remark", value);
                    }
                    if (type == 2) {
                        params.put("e_receipt", mImages);
                    }
                    ProgressHttpObserver observer = new ProgressHttpObserver(mContext) {
                        @Override
                        public void onSuccess(Object result) {
                            if (type == 0) {
                                // value is the picked index as text, so "0" maps back to the
                                // no-damage label.
                                if (value.equals("0")) {
                                    mBinding.title0.setVisibility(View.GONE);
                                    mBinding.value0.setText("无损坏");
                                } else {
                                    mBinding.title0.setVisibility(View.GONE);
                                    mBinding.value0.setText("有损坏");
                                }
                            } else if (type == 1) {
                                if (!TextUtils.isEmpty(value)) {
                                    mBinding.title1.setVisibility(View.GONE);
                                    mBinding.value1.setText(value);
                                } else {
                                    mBinding.title1.setVisibility(View.VISIBLE);
                                    mBinding.value1.setText("");
                                }
                            } else if (type == 2) {
                                mBinding.title2.setText(mImages.size() + "张");
                            }

                        }
                    };
                    HttpClientApi.post("express/info", params,
                            null, observer, getLifecycleTransformer());
                }).show();
    }

    /**
     * Marks the route done with a PATCH on route, keyed by route_id; this is the ShowInfo id, not
     * the express id. On success it closes the dialog and asks InfoManager to sync.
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
        HttpClientApi.patch("route", params, null, observer, getLifecycleTransformer());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the upload screen (request code 33) reloads the record. Any other
        // result keeps the current receipt count.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 33) {
                getInfo();
            }
        }
    }

}
