package com.weltato.app.adapter;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;

/**
 * The package lists (ExpressListFragment, SearchPackListFragment): PackExpress items in the
 * pack_list_item rows that PackListAdapter binds.
 */
public class ExpressListAdapter extends PackListAdapter {

    public ExpressListAdapter(BaseFragment main, ArrayList data) {
        super(main, data);
    }
}
