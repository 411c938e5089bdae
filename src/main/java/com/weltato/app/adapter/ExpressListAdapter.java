package com.weltato.app.adapter;

import com.weltato.app.R;
import com.weltato.core.util.Utils;
import com.weltato.data.entity.PackExpress;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;

/**
 * The package lists (ExpressListFragment, SearchPackListFragment): PackExpress items in the
 * pack_list_item rows that PackListAdapter binds. The phone icons dial the row's sender (call0)
 * and receiver (call1).
 */
public class ExpressListAdapter extends PackListAdapter {

    public ExpressListAdapter(BaseFragment main, ArrayList data) {
        super(main, data);
        setOnItemChildClickListener((adapter, view, position) -> {
            PackExpress item = getItem(position);
            // Any child click that is not call0 dials the receiver, so every other clickable child
            // in the row ends up here.
            Utils.callPhone(mContext, view.getId() == R.id.call0 ? item.getSend_mobile() : item.getRec_mobile());
        });
    }
}
