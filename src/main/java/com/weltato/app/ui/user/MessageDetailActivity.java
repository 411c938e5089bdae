/*
 * Shows one notice. onCreate binds the layout and sets the header, then getInfo requests
 * "notice/show" with the "id" string extra. On success it stores the Message and writes its title,
 * creation time and content into the bound views. onErrorRetry repeats the same request.
 */
package com.weltato.app.ui.user;

import android.os.Bundle;

import com.weltato.app.R;
import com.weltato.app.databinding.ActivityMessageDetailBinding;
import com.weltato.data.entity.Message;
import com.weltato.data.http.HttpClientApi;

import java.util.HashMap;

import weltato.framework.http.ActivityStateHttpObserver;
import weltato.framework.page.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
    private ActivityMessageDetailBinding mBinding;

    private Message mMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = setContentViewBinding(R.layout.activity_message_detail);
        setHeader(0, "通知详情", null, this);
        getInfo();
    }

    /**
     * The id is read as a string extra, matching the putString in MessageListFragment. An id
     * stored under another type would be read here as null.
     */
    private void getInfo() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",getIntent().getStringExtra("id"));
        HttpClientApi.get("notice/show", params, Message.class, false, new ActivityStateHttpObserver(mContext) {
            @Override
            public void onSuccess(Object obj) {
                mMessage = (Message) obj;
                initView();
            }
        },getLifecycleTransformer());
    }

    private void initView() {
        mBinding.title.setText(mMessage.getTitle());
        mBinding.time.setText(mMessage.getCreated_at());
        mBinding.content.setText(mMessage.getContent());
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        getInfo();
    }
}
