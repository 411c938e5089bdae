/*
 * Lists messages in the single message_item layout, showing title, content and creation time, with
 * a dot that marks each message's read state. Title and content are passed through
 * Strings.nullToEmpty, so a null becomes an empty string.
 */
package com.weltato.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.weltato.app.R;
import com.weltato.data.entity.Message;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;

/**
 * 消息适配器
 */
public class MessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {


    private final BaseFragment mFragment;


    public MessageListAdapter(BaseFragment baseFragment, ArrayList list) {
        super(R.layout.message_item, list);
        this.mFragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        //标题
        helper.setText(R.id.tv_title,Strings.nullToEmpty(item.getTitle()));
        //内容
        helper.setText(R.id.tv_content,Strings.nullToEmpty(item.getContent()));

        //是否已读
        if(item.getState() != 10){
            // The dot shows for every state except 10. INVISIBLE rather than GONE keeps the row
            // layout from shifting between read and unread rows.
            helper.getView(R.id.dot).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.dot).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_time,item.getCreated_at());

    }
}
