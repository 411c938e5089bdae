/*
 * A dialog for one batch shipment. It shows the target's name and address, batch number, product
 * and remark from the ShowInfo passed as "data". Its submit button acts on the batch number
 * according to the info's type. Types 0 and 1 post to batchexpress, type 2 patches it, and any
 * other type hides the button. A successful call closes the dialog and re-syncs InfoManager.
 * goDetail opens BigDetailActivity for the same batch.
 */
package com.weltato.app.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.databinding.BigCompleteDialogBinding;
import com.weltato.app.ui.pack.BigDetailActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.entity.ShowInfoExpress;
import com.weltato.data.http.HttpClientApi;

import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseDialogFragment;

public class BigCompleteDialog extends BaseDialogFragment {
    private ShowInfo mData;
    private BigCompleteDialogBinding mBinding;

    @Override
    public int getViewLayout() {
        return R.layout.big_complete_dialog;
    }

    @Override
    public void initView() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        mBinding = (BigCompleteDialogBinding) getViewBinding();
        // This needs a ShowInfo whose express is present. Its batch number is used by both the
        // submit request and the detail page.
        mData = (ShowInfo) getArguments().getSerializable("data");
        mBinding.send.setText(mData.getTarget_name());
        mBinding.address.setText(mData.getTarget_address());
        ShowInfoExpress mExpress = mData.getExpress();
        mBinding.title.setText(mExpress.getBatch_num());
        mBinding.product.setText(mExpress.getProduct_name());
        // An empty or null remark clears the field, so the remark label does not appear with
        // nothing after it.
        if (TextUtils.isEmpty(mExpress.getRemark())) {
            mBinding.remark.setText("");
        } else {
            mBinding.remark.setText("备注：" + mExpress.getRemark());
        }
        // Going by the button texts, type 0 completes a pickup, type 1 takes over, and type 2
        // completes a transfer. Types 0 and 1 show the sender label and icon; type 2 shows the
        // receiver ones.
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
    }

    @OnClick({R.id.closeDialog, R.id.submit, R.id.goDetail})
    public void onClick(View view) {
        if (!UiUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.submit:
                    submit();
                    break;
                case R.id.goDetail:
                    Bundle bundle = new Bundle();
                    // BigDetailActivity receives the batch number as a String under "id".
                    bundle.putString("id", String.valueOf(mData.getExpress().getBatch_num()));
                    ActivityUtil.next(mContext, BigDetailActivity.class, bundle, -1);
                    break;
                case R.id.closeDialog:
                    dismiss();
                    break;
            }
        }
    }

    private void submit() {
        HashMap params = new HashMap();
        params.put("batch_num", mData.getExpress().getBatch_num());
        ProgressHttpObserver obser = new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object data) {
                BigCompleteDialog.this.dismiss();
                InfoManager.getInstance().syncQuery();
            }
        };
        // Types 0 and 1 send the same POST with the same params, and type 2 sends PATCH. Other
        // types send nothing, which matches the button being hidden for them.
        if (mData.getType() == 0) {
            HttpClientApi.post("batchexpress", params, null, obser, getLifecycleTransformer());
        } else if (mData.getType() == 1) {
            HttpClientApi.post("batchexpress", params, null, obser, getLifecycleTransformer());
        } else if (mData.getType() == 2) {
            HttpClientApi.patch("batchexpress", params, null, obser, getLifecycleTransformer());
        }
    }
}
