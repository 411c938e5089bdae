/*
 * Lists Message rows from the "notice" endpoint with no extra request parameters. Tapping a row
 * sets its state to 10 locally, redraws the list and opens MessageDetailActivity with the notice
 * id passed as a string.
 */
package com.weltato.app.ui.user;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.adapter.MessageListAdapter;
import com.weltato.core.util.ActivityUtil;
import com.weltato.data.entity.Message;

import java.util.HashMap;

import weltato.framework.recycler.DefaultRecyclerFragment;

public class MessageListFragment extends DefaultRecyclerFragment implements View.OnClickListener{
    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageListAdapter(this,mList);
    }

    @Override
    public void getRequestParams(HashMap requestParams) {

    }

    @Override
    public String getUrl() {
        return "notice";
    }

    @Override
    public Class getMessageClass() {
        return Message.class;
    }

    @Override
    public void onItemClick(View view, int index) {
        super.onItemClick(view, index);
        Message item = (Message) mList.get(index);
        // Changes only the in-memory item, and the full notifyDataSetChanged redraw shows the new
        // state before the detail screen opens.
        item.setState(10);
        mAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putString("id",item.getId());
        ActivityUtil.next(mContext, MessageDetailActivity.class,bundle,-1);
    }
}
