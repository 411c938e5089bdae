/*
 * Lists ShowInfo rows from "scan/canbind" and lets the user bind one of them to a scanned code
 * taken from the fragment arguments under "code". Tapping a row fetches that express's route and
 * shows it in DetailDialog. Tapping the row's action0 child asks for confirmation and then posts
 * to "scan/bind". After a successful bind it speaks and toasts a success message, calls
 * InfoManager's syncQuery and leaves the screen. hasCache returns false, and the hosting activity
 * reads mList to decide whether back needs confirmation.
 */
package com.weltato.app.ui.scan;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.adapter.QrBindOrderListAdapter;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.nav.TTSController;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.core.util.ActivityUtil;
import com.weltato.data.Group;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;

import java.util.HashMap;
import java.util.List;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.recycler.DefaultRecyclerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class QrBindOrderListFragment extends DefaultRecyclerFragment implements View.OnClickListener{
    @Override
    public boolean hasCache() {
        return false;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new QrBindOrderListAdapter(mList);
    }


    @Override
    public void onSetAdapter() {
        super.onSetAdapter();
        // The item is looked up in mList by adapter position, which matches because getAdapter
        // builds the adapter on this same mList. The prompt joins est_rec_area and ddid with a
        // hyphen, so area "A3" and id "1024" read as A3-1024.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShowInfo item = (ShowInfo) mList.get(position);
            switch (view.getId()) {
                case R.id.action0:
                    //绑定
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content(String.format("确认二维码与叮咚码为%s-%s的包裹完成绑定？",item.getExpress().getEst_rec_area(),item.getExpress().getDdid()))
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                bind(item);
                            })
                            .show();
                    break;
            }
        });
    }

    /**
     * Adds no request parameters of its own for the list request.
     */
    @Override
    public void getRequestParams(HashMap requestParams) {

    }

    @Override
    public String getUrl() {
        return "scan/canbind";
    }

    @Override
    public Class getMessageClass() {
        return ShowInfo.class;
    }

    @Override
    public void onItemClick(View view, int index) {
        super.onItemClick(view, index);
        queryExpress((ShowInfo)mList.get(index));
    }

    /**
     * A JSON null in "result" comes back from getString as the text "null" and yields an empty
     * Group. Any other value is parsed as an array of getMessageClass() objects and copied into
     * the Group.
     */
    @Override
    public BaseParser getBaseParser() {
        final Class clazz = getMessageClass();
        return new BaseParser() {
            @Override
            public Object parseIType(JSONObject jsonObject) throws JSONException {
                Group list = new Group();
                if (!jsonObject.getString("result").equals("null")) {
                    List current = JSON.parseArray(jsonObject.getString("result"), clazz);
                    list.addAll(current);
                }
                return list;
            }
        };
    }

    /**
     * Reads "code" from the fragment arguments, so the arguments must be set before bind runs.
     * Only the tapped row's express_id is sent alongside it.
     */
    private void bind(ShowInfo info) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("code",getArguments().getString("code"));
        params.put("express_id",info.getExpress_id());
        HttpClientApi.post("scan/bind", params, null, new ProgressHttpObserver(mContext){
            @Override
            public void onSuccess(Object obj) {
                TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                if (ttsManager != null) {
                    ttsManager.addText("绑定成功");
                }
                showToastMsg("绑定成功");
                // These steps run only inside onSuccess, so a failed post keeps the user on this
                // list with nothing synced.
                InfoManager.getInstance().syncQuery();
                ActivityUtil.goBack(mContext);
            }
        }, getLifecycleTransformer());

    }

    /**
     * Fetches the route for the tapped row's express_id as a PackExpress and passes it to a
     * DetailDialog under the "data" argument. The dialog callback is empty, so nothing comes back
     * from the dialog.
     */
    private void queryExpress(ShowInfo info) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("express_id",info.getExpress_id());
        HttpClientApi.get("express/route", params, PackExpress.class, false, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object obj) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (PackExpress) obj);
                DetailDialog dialog = new DetailDialog();
                dialog.setArguments(bundle);
                dialog.show(mContext.getFragmentManager(), "DetailDialog");
                dialog.setDialogCallBack((data) -> {

                });
            }
        }, getLifecycleTransformer());
    }
}
