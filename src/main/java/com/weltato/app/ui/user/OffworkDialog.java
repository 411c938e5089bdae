/*
 * Lets the user submit an off-work remark. Butter Knife routes taps on closeDialog and submit to
 * onClick, which drops fast double clicks. closeDialog dismisses the dialog, and submit posts the
 * input text as "remark" to "index/offline". The dialog dismisses itself after a toast once the
 * post succeeds.
 */
package com.weltato.app.ui.user;

import android.view.View;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.databinding.OffWorkDialogBinding;
import com.weltato.core.util.UiUtils;
import com.weltato.data.http.HttpClientApi;

import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseDialogFragment;

public class OffworkDialog extends BaseDialogFragment {
    private OffWorkDialogBinding mBinding;


    @Override
    public int getViewLayout() {
        return R.layout.off_work_dialog;
    }

    @Override
    public void initView() {
        mBinding = getViewBinding();
    }

    @OnClick({R.id.closeDialog, R.id.submit})
    @Override
    public void onClick(View view) {
        // Dropping rapid repeat taps keeps one quick double tap on submit from sending the remark
        // twice.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeDialog:
                dismiss();
                break;
            case R.id.submit:
                // The text is sent as typed, so an empty input posts an empty remark.
                String comment = mBinding.input.getText().toString();
                submit(comment);
                break;
        }
    }

    private void submit(String comment) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("remark",comment);
        HttpClientApi.post("index/offline", params, null, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object obj) {
                showToastMsg("下班提交成功");
                dismiss();
            }
        }, getLifecycleTransformer());
    }
}
