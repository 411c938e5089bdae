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

    /**
     * Title and content are only set when non-empty. A recycled row with an empty title or content
     * may still show the previous row's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        //标题
        if(!Strings.isNullOrEmpty(item.getTitle())){
            helper.setText(R.id.tv_title,item.getTitle());
        }
        //内容
        if(!Strings.isNullOrEmpty(item.getContent())){
            helper.setText(R.id.tv_content,item.getContent());
        }

        //是否已读
        if(item.getState() != 10){
            helper.getView(R.id.dot).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.dot).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_time,item.getCreated_at());

    }
}
