/*
 * Shows a grid of receipt images for one express record, lets the user add more, and posts every
 * image URL to the server. The screen starts from the ShowInfo and the URL list passed in the
 * intent. Picked images are uploaded one at a time, and each URL the server returns is added to
 * the grid. Saving asks for confirmation and then posts all grid URLs. After that, leaving the
 * screen reports RESULT_OK.
 */
package com.weltato.app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lwk.ninegridview.NineGridBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.weltato.app.R;
import com.weltato.app.databinding.UploadImageActivityBinding;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseActivity;
import weltato.framework.util.CommenUtils;
import weltato.framework.util.UploadImageHelper;

public class UploadImageActivity extends BaseActivity {
    private UploadImageActivityBinding mBinding;
    private ShowInfo mData;
    /**
     * Backing list for the grid. It holds both the starting URLs and each newly uploaded one, and
     * it is the source of the URLs that get submitted.
     */
    ArrayList<NineGridBean> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (UploadImageActivityBinding) setContentViewBinding(R.layout.upload_image_activity);
        setHeader(0, "上传照片", "保存", this);
        mData = (ShowInfo) getIntent().getSerializableExtra("data");

        // The caller must supply a url list extra, which may be empty. Each entry fills both URL
        // fields of its grid bean.
        ArrayList<String> temp = (ArrayList<String>) getIntent().getSerializableExtra("url");
        for (int i = 0; i < temp.size(); i++) {
            String url = temp.get(i);
            NineGridBean b = new NineGridBean(url, url);
            mImages.add(b);
        }
        // 55 is the same request code that onActivityResult waits for before it accepts picked
        // images.
        CommenUtils.initNineGridView(mBinding.nine, mImages, 9, 55);

    }

    @Override
    @OnClick({
    })
    public void onClick(View view) {
        if (!UiUtils.isFastDoubleClick()) {
            switch (view.getId()) {

                case R.id.banner_back:
                    this.onBackPressed();
                    break;
                case R.id.banner_right_text:
                    submitInfo();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once a submission has been confirmed, backing out returns RESULT_OK instead of finishing
        // plainly.
        if (isRefresh) {
            ActivityUtil.goBackWithResult(mContext, Activity.RESULT_OK, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 55) {
            //添加图片返回
            ArrayList<ImageItem> images = ImagePicker.onActivityResult(resultCode, data);
            if (images != null && !images.isEmpty()) {
                upload(images);
            }
        }
    }

    /**
     * Uploads the head of the list, and on success removes it and calls itself again, so images go
     * up strictly one after another. An empty list ends the chain and closes the waiting dialog.
     * Three images make three requests in sequence, and the grid refreshes after each one.
     */
    private void upload(ArrayList<ImageItem> images) {
        if (images.isEmpty()) {
            dismissWaitingDialog();
            return;
        }
        UploadImageHelper.sendImage(mContext, images.get(0).path, String.valueOf(mData.getExpress_id()), "express/cover_url", true, new UploadImageHelper.CallBack() {
            @Override
            public void onSuccess(String url) {
                // Removing the head before recursing is what moves the chain forward. The same
                // list object is also used by the retry path below.
                images.remove(0);
                NineGridBean b = new NineGridBean(url, url);
                mImages.add(b);
                mBinding.nine.setDataList(mImages);
                upload(images);
            }

            @Override
            public void onFailure() {
                dismissWaitingDialog();
                // On failure the failed image stays at the head of the list, so a retry resumes
                // from it, while the images already uploaded remain in the grid.
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("上传失败，是否重试")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            upload(images);
                        })
                        .show();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void submitInfo() {
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("确认提交数据？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    // The flag is set as soon as the user confirms, before the request finishes,
                    // so a later back press reports RESULT_OK whatever the post returns.
                    isRefresh = true;
                    //提交数据
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("express_id", mData.getExpress_id());
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < mImages.size(); i++) {
                        NineGridBean b = mImages.get(i);
                        urls.add(b.getOriginUrl());
                    }
                    // The original URL of every grid cell, both old and new, is sent as one list.
                    param.put("e_receipt", urls);
                    ProgressHttpObserver obser = new ProgressHttpObserver(mContext) {
                        @Override
                        public void onSuccess(Object o) {
                            ActivityUtil.goBackWithResult(mContext, Activity.RESULT_OK, null);
                        }
                    };

                    HttpClientApi.post("express/info", param, null, obser, getLifecycleTransformer());
                }).show();

    }
}
