/*
 * Shows and edits the batch of scanned items held in the static QrActivity.mList, and lets the
 * user add codes through an input field that accepts keyboard or scanner Enter. Each code is
 * posted to scan/index under an isLoading guard, and a recognised item is appended unless its id
 * is already present. Rows can be deleted after confirmation or tapped to show their route in a
 * DetailDialog. Submitting sends every listed id to scan/achive as a comma-joined string, then
 * clears the list, asks InfoManager to resync, and closes the screen with RESULT_OK.
 */
package com.weltato.app.ui.scan;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.adapter.QrBatchListAdapter;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.nav.TTSController;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.ScanShowInfo;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.ParseException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseActivity;
import weltato.framework.page.BaseFragment;

public class QrBatchListFragment extends BaseFragment {

    private QrBatchListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mInput;

    @Override
    public int getViewLayout() {
        return R.layout.qr_batch_fragment;
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler);
        mInput = (EditText) getView().findViewById(R.id.input);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the shared static list, so the rows are the items scanned on
        // QrActivity as well as those added here.
        mAdapter = new QrBatchListAdapter(QrActivity.mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setNotDoAnimationCount(4);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            queryExpress(QrActivity.mList.get(position));

        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Deletion waits for confirmation and uses the position captured when the row was
                // tapped.
                case R.id.action0: {
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("确认删除")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                mAdapter.remove(position);
                            })
                            .show();
                    break;
                }
                default:
                    break;
            }
        });

        // Returns true for every editor action, so the keyboard's own handling of DONE and SEARCH
        // never runs after handleInput.
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_SEARCH:
                    handleInput();
                    break;
                default:
                    break;
            }
            return true;
        });
        // A hardware or scanner Enter can trigger both this and the editor action; the first call
        // clears the field and sets isLoading, so the second only clears the field again and one
        // request is sent.
        mInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                handleInput();
            }
            return false;
        });
    }

    @Override
    @OnClick({R.id.sure, R.id.action1})
    public void onClick(View view) {
        // The base class handles the click first; the double-click filter then guards only this
        // class's actions.
        super.onClick(view);
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.action1: {
                // With an empty list no confirmation is shown, so nothing is submitted.
                if (!QrActivity.mList.isEmpty()) {
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("确认提交")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                submitSend();
                            })
                            .show();
                }
                break;
            }
            case R.id.sure:
                handleInput();
                break;
            default:
                break;
        }
    }

    /**
     * Collects ids in list order and joins them with commas, e.g. ids 12, 7 and 30 give "12,7,30"
     * as route_ids.
     */
    private void submitSend() {
        ArrayList<Integer> selectedId = new ArrayList<>();
        for (int i = 0; i < QrActivity.mList.size(); i++) {
            ShowInfo item = QrActivity.mList.get(i);
            selectedId.add(item.getId());
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedId.size(); i++) {
            int value = selectedId.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(value);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("route_ids", sb.toString());
        // On success the list is cleared, the adapter redrawn and the cached data resynced before
        // the screen closes, so QrActivity sees an empty list.
        ProgressHttpObserver observer = new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object o) {
                TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                if (ttsManager != null) {
                    ttsManager.addText("提交成功");
                }
                showToastMsg("提交成功");
                // On success the shared list is emptied, the cached data reloaded, and the screen
                // closes with RESULT_OK.
                QrActivity.mList.clear();
                mAdapter.notifyDataSetChanged();
                InfoManager.getInstance().syncQuery();
                ActivityUtil.goBackWithResult(mContext, Activity.RESULT_OK, null);
            }
        };
        HttpClientApi.post("scan/achive", params, null, observer, getLifecycleTransformer());
    }

    /**
     * Fetches the tapped item's route by express_id and shows the PackExpress in a DetailDialog
     * under the "data" key.
     */
    private void queryExpress(ShowInfo item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("express_id", item.getExpress_id());
        HttpClientApi.get("express/route", params, PackExpress.class, false, new ProgressHttpObserver(mContext) {
            @Override
            public void onSuccess(Object o) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (PackExpress) o);
                DetailDialog dialog = new DetailDialog();
                dialog.setArguments(bundle);
                dialog.show(mContext.getFragmentManager(), "DetailDialog");
                dialog.setDialogCallBack(data -> {

                });
            }
        }, getLifecycleTransformer());
    }


    /**
     * True from the moment queryQr starts until success, error or cancel.
     */
    private boolean isLoading = false;

    /**
     * While a request is pending the new input is thrown away by clearing the field; otherwise an
     * empty field gives a toast, and a value is cleared from the field before it is queried.
     */
    private void handleInput() {
        if (isLoading) {
            mInput.setText("");
        } else {
            String input = mInput.getText().toString();
            if (isEmpty(input)) {
                showToastMsg("条码值不能为空！");
            } else {
                mInput.setText("");
                queryQr(input);
            }
        }
    }

    private void queryQr(String result) {
        if (isLoading) {
            return;
        }
        // Setting the flag before the request starts makes a second, immediate call return early.
        isLoading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("code", result);
        HttpClientApi.post("scan/index", params, ScanShowInfo.class, false, new ProgressHttpObserver(mContext) {

            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                // Cancelling the waiting dialog disposes the request and clears isLoading so input
                // works again.
                if (mBaseActivity != null && isLoading) {
                    ((BaseActivity) mBaseActivity).showWaitingDialog(getLoadingText(), new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                                isLoading = false;
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object o) {
                ScanShowInfo ret = (ScanShowInfo) o;
                // A null result clears the flag without any message or new row.
                if (ret != null) {
                    for (int j = 0; j < QrActivity.mList.size(); j++) {
                        ShowInfo scanInfo = QrActivity.mList.get(j);
                        if (scanInfo.getId() == ret.getId()) {
                            TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                            if (ttsManager != null) {
                                ttsManager.addText("您已扫过此快件了");
                            }
                            showToastMsg("您已扫过此快件了");
                            isLoading = false;
                            return;
                        }
                    }
                    TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                    if (ttsManager != null) {
                        ttsManager.addText("扫码成功");
                    }
                    // Duplicates were ruled out by id just above, so each id appears at most once
                    // among rows added here.
                    mAdapter.addData(ret);
                }
                isLoading = false;
            }

            @Override
            public void onError(ParseException e, boolean isLocalError) {
                // Default error handling runs for every error, before the 40001 check.
                super.onError(e, isLocalError);
                isLoading = false;
                // Server error code 40001 opens QrBindOrderActivity with the entered code; every
                // other code is spoken as a failure only.
                if (Objects.equals(e.SERVER_ERROR_CODE, "40001")) {
                    TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                    if (ttsManager != null) {
                        ttsManager.addText("扫码成功，订单需要绑定");
                    }
                    dismissWaitingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", result);
                    ActivityUtil.next(mContext, QrBindOrderActivity.class, bundle, -1);
                } else {
                    TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                    if (ttsManager != null) {
                        ttsManager.addText("扫码失败");
                    }
                }
            }
        }, getLifecycleTransformer());
    }


}
