/*
 * Hosts MessageListFragment as a single-fragment screen with a notices header, adding nothing
 * beyond the fragment and its title.
 */
package com.weltato.app.ui.user;

import android.os.Bundle;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class MessageListActivity extends BaseSingleFragmentActivity{


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0,"通知",null,this);
    }

    @Override
    public BaseFragment getFragment() {
        return new MessageListFragment();
    }
}
