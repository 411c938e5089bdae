/*
 * A cancelable example dialog, styled with My_Dialog_Theme, that shows the ex_dialog layout and
 * closes when its sure button is clicked; a back press or a touch outside the dialog also
 * dismisses it.
 */
package weltato.framework.example.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.weltato.app.R;
import com.weltato.core.util.UiUtils;

import weltato.framework.page.BaseActivity;

public class ExDialog extends Dialog implements View.OnClickListener {

    private BaseActivity mContext;


    public ExDialog(BaseActivity context ) {
        super(context, R.style.My_Dialog_Theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout_ attributes on the layout's root element are not
        // applied.
        View contentView = inflater.inflate(R.layout.ex_dialog, null);

        //按钮点击事件
        contentView.findViewById(R.id.sure).setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        // Clicks that UiUtils.isFastDoubleClick flags are ignored, so a rapid second tap does
        // nothing.
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.sure:
                    this.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
