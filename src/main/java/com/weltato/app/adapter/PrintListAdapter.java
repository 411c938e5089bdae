/*
 * Lists ShowInfo rows in print_list_item with a one-based index, area-ddid, and receiver name and
 * address. Each checkbox reflects the public mSelectedMap. Taps on checkWrap are reported as child
 * clicks, and whoever handles them updates the map.
 */
package com.weltato.app.adapter;

import android.text.Html;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.ShowInfo;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.page.BaseFragment;
import weltato.framework.util.CommenUtils;

public class PrintListAdapter extends BaseQuickAdapter<ShowInfo, BaseViewHolder> {

    /**
     * Selection is by key presence only, with keys of the form String.valueOf(item.getId());
     * rebinding after a change to the map updates the checkbox.
     */
    public HashMap mSelectedMap = new HashMap();
    private final BaseFragment mFragment;

    public PrintListAdapter(BaseFragment mainFragment, ArrayList data) {
        super(R.layout.print_list_item, data);

        this.mFragment = mainFragment;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hold = super.onCreateDefViewHolder(parent, viewType);

        hold.addOnClickListener(R.id.checkWrap);

        return hold;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowInfo item) {
        int pos = CommenUtils.getRecycleAdapterPosition(helper, this);

        helper.setText(R.id.info0, item.getExpress().getEst_rec_area() + "-" + item.getExpress().getDdid())
        .setText(R.id.info1, Html.fromHtml(String.format("<font color='#1F4BA5'>[%s]</font>%s",item.getExpress().getRec_name(),item.getExpress().getRec_address())))
        .setText(R.id.index, String.valueOf(pos + 1))
        .setChecked(R.id.check, mSelectedMap.containsKey(String.valueOf(item.getId())));

        // Only the final row, for example position 2 of 3, shows the "last" view.
        helper.setVisible(R.id.last, pos == mData.size() - 1);
    }
}
