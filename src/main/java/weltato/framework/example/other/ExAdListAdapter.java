/*
 * Renders each row of an example ad list from the ex_ad_list_item layout without reading the row's
 * item: every bind loads the same fixed remote image into the row's image view through
 * CommenUtils, passing the owning fragment. The wrap view is sized once per holder, when the
 * holder is created, not on each bind.
 */
package weltato.framework.example.other;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.core.util.UiUtils;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;
import weltato.framework.util.CommenUtils;

public class ExAdListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    /**
     * Passed as the first argument of every CommenUtils.loadingImage call in convert.
     */
    private final BaseFragment mFragment;

    public ExAdListAdapter(BaseFragment fragment,ArrayList data) {
        super(R.layout.ex_ad_list_item, data);
        this.mFragment =fragment;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);

        // Gives uniformScaleView a 690 by 360 design size and a target width of the screen width
        // minus 30dp, truncated to int.
        UiUtils.uniformScaleView(helper.getView(R.id.wrap),690,360,(int)(UiUtils.getScreenWidth()-UiUtils.dp2px(30)));
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {




        CommenUtils.loadingImage(mFragment, "https://gss0.bdstatic.com/94o3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike150%2C5%2C5%2C150%2C50/sign=fba61d72855494ee932f074b4c9c8b9b/241f95cad1c8a786c16fd6c36e09c93d71cf50b1.jpg",(ImageView) helper.getView(R.id.image),0);


    }
}
