/*
 * Drives a camera scan screen: each decoded or manually typed code is posted to scan/index, and a
 * recognised item is added to the static mList, which QrBatchListFragment also reads. The
 * isLoading flag lets only one request run at a time, and after every outcome reset restarts the
 * camera after a short delay. Speech feedback goes through the application's TTS manager when one
 * exists. Two server error codes open other screens: one goes to order binding and the other
 * offers to look the order up through queryOrder. The torch is switched from a button and is
 * always turned off in onPause.
 */
package com.weltato.app.ui.scan;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.nav.TTSController;
import com.weltato.app.ui.pack.DetailActivity1;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.PackExpress1;
import com.weltato.data.entity.ScanShowInfo;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.ParseException;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import weltato.framework.http.ProgressFragmentHttpObserver;
import weltato.framework.page.BaseFragmentActivity;

public class QrActivity extends BaseFragmentActivity {

    public CaptureFragment mFragment;

    /**
     * Static so scanned items outlive this screen and are shared with the batch list; it is
     * cleared only on a fresh start.
     */
    public static ArrayList<ShowInfo> mList = new ArrayList<>();

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            success(result);
        }

        @Override
        public void onAnalyzeFailed() {
            showToastMsg("扫码失败");
            reset();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null savedInstanceState means a fresh start rather than a recreation, so earlier scans
        // are dropped only then.
        if (savedInstanceState == null) {
            mList.clear();
        }
        setContentView(R.layout.qr_activity);

        String tag = getClass().getSimpleName();
        // Looking the fragment up by tag keeps a recreated activity from adding a second camera
        // fragment on top of the restored one.
        mFragment = (CaptureFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (mFragment == null) {
            mFragment = new CaptureFragment();
            CodeUtils.setFragmentArgs(mFragment, R.layout.my_camera);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentWrap, mFragment, tag).commit();
        }
        // A restored fragment comes back without the callback, so it is set on either one.
        mFragment.setAnalyzeCallback(analyzeCallback);
        ButterKnife.bind(this);

    }

    /**
     * The camera is restarted 700 ms later, and not at all once the activity is finishing, so a
     * closing screen does not reopen the camera.
     */
    private void reset() {
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                mFragment.reset();
            }
        }, 700);
    }

    /**
     * Set before a request starts and cleared on success, error or cancel; while it is true, new
     * codes are ignored.
     */
    private boolean isLoading = false;

    private synchronized void success(final String result) {
        // An empty code or one that arrives during a pending request is dropped without restarting
        // the camera.
        if (isEmpty(result) || isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("code", result);
        HttpClientApi.post("scan/index", params, ScanShowInfo.class, false, new ProgressFragmentHttpObserver(mContext) {

            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                // The waiting dialog's cancel disposes the request and clears isLoading, which
                // allows the next scan; without that the flag would stay set.
                if (mBaseActivity != null && isLoading) {
                    ((BaseFragmentActivity) mBaseActivity).showWaitingDialog(getLoadingText(), new DialogInterface.OnCancelListener() {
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
                isLoading = false;
                ShowInfo ret = (ShowInfo) o;
                TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                if (ret != null) {
                    // Duplicates are matched by id against the shared list; on a match the item is
                    // not added and the method returns early after its own reset.
                    for (int j = 0; j < QrActivity.mList.size(); j++) {
                        ShowInfo scanInfo = QrActivity.mList.get(j);
                        if (scanInfo.getId() == ret.getId()) {
                            if (ttsManager != null) {
                                ttsManager.addText("您已扫过此快件了");
                            }
                            showToastMsg("您已扫过此快件了");
                            reset();
                            return;
                        }
                    }
                    if (ttsManager != null) {
                        ttsManager.addText("扫码成功");
                    }
                    QrActivity.mList.add(ret);
                } else {
                    if (ttsManager != null) {
                        ttsManager.addText("未搜索到订单");
                    }
                }
                reset();
            }

            @Override
            public void onError(ParseException e, boolean isLocalError) {
                isLoading = false;
                // For server error code 40001 the scanned code is passed as "code" to
                // QrBindOrderActivity, after the waiting dialog is closed.
                if (Objects.equals(e.SERVER_ERROR_CODE, "40001")) {
                    TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                    if (ttsManager != null) {
                        ttsManager.addText("扫码成功，订单需要绑定");
                    }
                    dismissWaitingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", result);
                    ActivityUtil.next(mContext, QrBindOrderActivity.class, bundle, -1);
                } else if (Objects.equals(e.SERVER_ERROR_CODE, "40002")) {
                    TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                    if (ttsManager != null) {
                        ttsManager.addText("此订单你无权接管");
                    }
                    dismissWaitingDialog();
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("此订单你无权接管")
                            .positiveText("查看订单")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                queryOrder(result);
                            })
                            .show();
                } else {
                    // Any other error gets the default observer handling plus the spoken failure
                    // message.
                    super.onError(e, isLocalError);
                    TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                    if (ttsManager != null) {
                        ttsManager.addText("扫码失败");
                    }
                }
                // Runs for every error branch, so the camera resumes even after a new screen or
                // dialog has been opened.
                reset();
            }
        }, getLifecycleTransformer());
    }

    @Override
    @OnClick({R.id.item0, R.id.item1, R.id.item2})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any dialog or screen can open twice.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.banner_back:
                onBackPressed();
                break;
            case R.id.item0:
                new MaterialDialog.Builder(mContext)
                        .title("请输入")
                        .input("", "", true, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {

                            }
                        })
                        .positiveText("确认")
                        .negativeText("取消")
                        .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            success(dialog.getInputEditText().getText().toString());
                        })
                        .show();
                break;
            case R.id.item1:
                // Toggles the torch: when it is on (isOpen true), isClose becomes false and
                // setLight(false) turns it off; when it is off, setLight(true) turns it on.
                boolean isClose = true;
                if (isOpen) {
                    isClose = false;
                }
                setLight(isClose);
                break;
            case R.id.item2:
                ActivityUtil.next(mContext, QrBatchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_no_banner;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switching the light off on pause also resets isOpen and the button label for when the
        // screen returns.
        setLight(false);
    }

    private boolean isOpen = false;

    /**
     * Keeps the field, the torch and the "value1" label in step, so the next item1 tap toggles
     * from the actual state.
     */
    private void setLight(boolean isOpen) {
        this.isOpen = isOpen;
        CodeUtils.isLightEnable(isOpen);
        if (isOpen) {
            ((TextView) (findViewById(R.id.value1))).setText("关闭手电筒");
        } else {
            ((TextView) (findViewById(R.id.value1))).setText("打开手电筒");
        }
    }

    private void queryOrder(String result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", result);
        // Searches express/expresses by the scanned code; the result is cast to a list, and only
        // its first entry opens DetailActivity1, while an empty or null result is only spoken.
        HttpClientApi.get("express/expresses", params, PackExpress1.class, true, new ProgressFragmentHttpObserver(mContext) {
            @Override
            public void onSuccess(Object o) {
                ArrayList<PackExpress1> ret = (ArrayList<PackExpress1>) o;
                TTSController ttsManager = MyApplication.getInstance().getTtsManager();
                if (ret == null || ret.isEmpty()) {
                    if (ttsManager != null) {
                        ttsManager.addText("未搜索到订单");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", ret.get(0));
                    ActivityUtil.next(mContext, DetailActivity1.class, bundle, -1);
                }
            }
        }, getLifecycleTransformer());
    }
}
