/*
 * Builds the dialog's whole view tree in code in the constructor, with dp sizes converted by the
 * screen density, and keeps only the text view for later changes; setContentText returns the
 * dialog so calls chain, as in new SweetAlertDialog(context,
 * SweetAlertDialog.PROGRESS_TYPE).setContentText(text).show().
 */
package weltato.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待对话框: a spinning ProgressBar over a line of text, built in code. Only the progress type (5)
 * is used, so alertType picks nothing. Back cancels it (the cancel listener then runs); a tap outside does not.
 */
public class SweetAlertDialog extends Dialog {

    public static final int PROGRESS_TYPE = 5;

    private final TextView mContentTextView;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Each dp size is multiplied by density and truncated: at density 2.75, 20 dp gives 55 px
        // and 40 dp gives 110 px.
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        mContentTextView = new TextView(context);
        mContentTextView.setTextColor(0xFF333333);
        mContentTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        content.addView(mContentTextView, textParams);

        setContentView(content);
        // Clears the dialog window's own background so only the rounded white card shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Can be called before or after show, since the text view exists from construction.
     */
    public SweetAlertDialog setContentText(String text) {
        mContentTextView.setText(text);
        return this;
    }
}
