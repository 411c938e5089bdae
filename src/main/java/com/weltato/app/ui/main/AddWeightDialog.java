/*
 * A two-step dialog for paying extra on a shipment based on its real weight. In step 0, submit
 * reads the typed weight and posts it with the shipment's express id to express/paymore. On
 * success it shows a QR image of the returned url and the price, swaps wrap0 for wrap1, and moves
 * to step 1. In step 1 the same button asks express/returnpayresult whether that trade number is
 * paid. If it is, InfoManager re-syncs and the dialog closes; if not, the dialog stays open so the
 * user can check again.
 */
package com.weltato.app.ui.main;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.databinding.AddWeightDialogBinding;
import com.weltato.core.util.FormatUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.PayRet;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWeightDialog extends BaseDialogFragment {
    private ShowInfo mData;
    private AddWeightDialogBinding mBinding;
    /**
     * 0 means weight entry and 1 means waiting for payment. Only a successful paymore call sets it
     * to 1, and nothing sets it back.
     */
    private int step = 0;
    /**
     * Set in the paymore success callback, so it holds a value whenever step is 1. queryPayState
     * reads its trade number.
     */
    private PayRet ret;

    @Override
    public int getViewLayout() {
        return R.layout.add_weight_dialog;
    }

    @Override
    public void initView() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        mBinding = (AddWeightDialogBinding) getViewBinding();
        // The caller must pass a ShowInfo under "data"; its express id is sent in step 0.
        mData = (ShowInfo) getArguments().getSerializable("data");
        mBinding.wrap0.setVisibility(View.VISIBLE);
        mBinding.wrap1.setVisibility(View.GONE);
    }

    @OnClick({R.id.closeDialog, R.id.submit})
    public void onClick(View view) {
        // Taps inside the fast double-click window are dropped, so a quick second tap does not
        // post again.
        if (!UiUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.submit:
                    submit();
                    break;
                case R.id.closeDialog:
                    dismiss();
                    break;
            }
        }
    }

    private void submit() {
        if (step == 0) {
            double weightd;
            String weight = mBinding.input.getText().toString();
            if (isEmpty(weight)) {
                showToastMsg("请输入货物实际重量");
                return;
            } else {
                try {
                    // A value that does not parse, such as "12kg", shows an error and keeps step
                    // 0. Text such as "1e3" parses as 1000.0 and is sent.
                    weightd = Double.parseDouble(weight);
                } catch (Exception e) {
                    showToastMsg("请正确输入货物实际重量");
                    e.printStackTrace();
                    return;
                }
            }
            HashMap params = new HashMap();
            params.put("express_id", mData.getExpress_id());
            params.put("weight", weightd);
            HttpClientApi.post("express/paymore", params, PayRet.class, false, new ProgressHttpObserver(mContext) {
                @Override
                public void onSuccess(Object data) {
                    ret = (PayRet) data;
                    // The QR image is 200 dp square, converted to pixels for this screen.
                    Bitmap mBitmap = CodeUtils.createImage(ret.getUrl(), UiUtils.dp2px(200), UiUtils.dp2px(200), null);
                    mBinding.qr.setImageBitmap(mBitmap);
                    step = 1;
                    mBinding.wrap0.setVisibility(View.GONE);
                    mBinding.wrap1.setVisibility(View.VISIBLE);
                    mBinding.submit.setText("确认已支付");
                    mBinding.price.setText("￥" + FormatUtil.formatMoney(ret.getPrice()));
                }
            }, getLifecycleTransformer());

        } else {
            queryPayState();
        }

    }

    private void queryPayState() {
        HashMap params = new HashMap();
        params.put("out_trade_no", ret.getOut_trade_no());
        HttpClientApi.get("express/returnpayresult", params, new BaseParser(){
            @Override
            public Object parseIType(JSONObject json) throws JSONException {
                // Turns the response into the boolean in its "result" field, which onSuccess below
                // casts back.
                return json.getBoolean("result");
            }
        }, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object result) {
                if ((Boolean) result) {
                    AddWeightDialog.this.showToastMsg("支付成功");
                    InfoManager.getInstance().syncQuery();
                    AddWeightDialog.this.dismiss();
                } else {
                    AddWeightDialog.this.showToastMsg("未支付成功，请确认");
                }
            }
        }, getLifecycleTransformer());
    }
}
