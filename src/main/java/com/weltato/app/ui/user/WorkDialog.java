/*
 * Dialog shown when a driver signs on: it displays the current time and which plate-ending digits
 * are restricted today, and on submit posts to index/online with the push registration ID, closing
 * itself after a successful reply. The restriction text comes from a three-way rotation index
 * combined with the weekday.
 */
package com.weltato.app.ui.user;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.weltato.app.R;
import com.weltato.app.databinding.WorkDialogBinding;
import com.weltato.core.util.DateUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.http.HttpClientApi;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseDialogFragment;

public class WorkDialog extends BaseDialogFragment {

    private WorkDialogBinding mBinding;

    @Override
    public int getViewLayout() {
        return R.layout.work_dialog;
    }

    @Override
    public void initView() {
        // Fetched before setLimit, which writes into it.
        mBinding = getViewBinding();
        // Shows the current time as hours and minutes, e.g. 08:05.
        mBinding.value1.setText(DateUtil.dateToStr(new Date(), "HH:mm"));
        setLimit();
    }

    // Licence-plate digits restricted today; the rotation shifts every 91 days
    private void setLimit() {
        // Whole 91-day periods since the reference day, e.g. a 200-day difference gives 200 / 91 =
        // 2 with integer division.
        long diff = DateUtil.getDaysDiff(DateUtil.getStringDateShort(), "2018-07-09") / 91;
        // Rotation index; 2 % 3 = 2 in that example, so the three tables repeat every three
        // periods.
        long index = diff % 3;
        // Calendar counts Sunday as 1 and Saturday as 7, so 2 to 6 are Monday to Friday and
        // weekends fall to each else branch.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (index == 0) {
            if (week == 2) {
                mBinding.value0.setText("3和8");
            } else if (week == 3) {
                mBinding.value0.setText("4和9");
            } else if (week == 4) {
                mBinding.value0.setText("5和0");
            } else if (week == 5) {
                mBinding.value0.setText("1和6");
            } else if (week == 6) {
                mBinding.value0.setText("2和7");
            } else {
                mBinding.value0.setText("不限行");
            }
        } else if (index == 1) {
            if (week == 2) {
                mBinding.value0.setText("2和7");
            } else if (week == 3) {
                mBinding.value0.setText("3和8");
            } else if (week == 4) {
                mBinding.value0.setText("4和9");
            } else if (week == 5) {
                mBinding.value0.setText("5和0");
            } else if (week == 6) {
                mBinding.value0.setText("1和6");
            } else {
                mBinding.value0.setText("不限行");
            }
        } else if (index == 2) {
            if (week == 2) {
                mBinding.value0.setText("1和6");
            } else if (week == 3) {
                mBinding.value0.setText("2和7");
            } else if (week == 4) {
                mBinding.value0.setText("3和8");
            } else if (week == 5) {
                mBinding.value0.setText("4和9");
            } else if (week == 6) {
                mBinding.value0.setText("5和0");
            } else {
                mBinding.value0.setText("不限行");
            }
        }
    }

    @OnClick({R.id.closeDialog, R.id.submit})
    @Override
    public void onClick(View v) {
        // Too-fast repeat taps are ignored, so submit cannot post twice from one double tap.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.closeDialog:
                dismiss();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        // Failing to read the push registration ID abandons sign-in silently: no request is sent
        // and the dialog stays open.
        try {
            String regId = JPushInterface.getRegistrationID(mContext);
            // An empty ID is simply left out and the request still goes out without push_id.
            if (!TextUtils.isEmpty(regId)) {
                params.put("push_id", regId);
            }
        } catch (Exception e) {
            return;
        }
        HttpClientApi.post("index/online", params,  null, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object object) {
                showToastMsg("签到成功");
                // The dialog closes only on success, so a failed request leaves it open for
                // another attempt.
                dismiss();
            }
        }, getLifecycleTransformer());
    }
}
