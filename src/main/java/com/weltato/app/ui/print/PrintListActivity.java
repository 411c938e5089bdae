/*
 * Batch-prints selected ShowInfo labels on an HPRT printer. The hosted PrintListFragment owns the
 * check state: the select-all box calls checkAll, the fragment reports back through
 * judeIsCheckAll, and submit hands getSelected to print. print sends one label, removes it from
 * the list, and schedules itself for the rest. With no printer open it parks the list in the
 * static printData and opens Activity_DeviceList, whose result lets onActivityResult resume.
 */
package com.weltato.app.ui.print;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.databinding.PrintActivityBinding;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.ShowInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import weltato.framework.page.BaseActivity;
import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;
import weltato.framework.util.CommenUtils;

public class PrintListActivity extends BaseSingleFragmentActivity {
    private PrintActivityBinding mBinding;
    /**
     * Time the last label passed the status check; null lets the next call through.
     */
    private static Calendar last;
    /**
     * Holds the same list object that was passed to print, not a copy.
     */
    public static ArrayList<ShowInfo> printData;

    @Override
    public BaseFragment getFragment() {
        return new PrintListFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = setContentViewBinding(R.layout.print_activity);
        setHeader(0, "批量打印", null, this);
        mBinding.all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out setChecked calls made by judeIsCheckAll, so only a user tap on
            // the box selects or clears every row.
            if (buttonView.isPressed()) {
                ((PrintListFragment) mFragment).checkAll(isChecked);
            }
        });
    }

    public void judeIsCheckAll(boolean isAll, int count) {
        mBinding.all.setChecked(isAll);
        // The submit label shows the selected count; e.g. 3 selected rows give 打印选中(3).
        mBinding.submit.setText(String.format("打印选中(%d)", count));
    }

    @Override
    @OnClick(R.id.submit)
    public void onClick(View v) {
        super.onClick(v);
        if (UiUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.submit:
                ArrayList<ShowInfo> selected = ((PrintListFragment) mFragment).getSelected();
                // An empty selection does nothing here.
                if (!selected.isEmpty())
                    print(mContext, selected);
                break;
            default:
                break;
        }
    }

    /**
     * Prints the first entry of the list and schedules the rest; asks for a
     * printer connection first when none is open.
     */
    public static void print(final BaseActivity mContext, final ArrayList<ShowInfo> data) {
        // An empty list only shows the done toast; print removes entries from data itself, so a
        // caller's list shrinks as labels go out.
        if (data.isEmpty()) {
            mContext.showToastMsg("打印完成");
            return;
        }
        if (!HPRTPrinterHelper.IsOpened()) {
            // Nothing is printed yet; this list is resumed once the device list returns result
            // code 3 with is_connected 0.
            printData = data;
            mContext.showToastMsg(mContext.getString(R.string.activity_main_tips));
            Intent serverIntent = new Intent(mContext, Activity_DeviceList.class);
            mContext.startActivityForResult(serverIntent, 3);
            return;
        }
        // Calls within 10 seconds of the last print that went ahead are ignored.
        if (last != null)
            if (Calendar.getInstance().getTimeInMillis() - last.getTimeInMillis() < 10 * 1000) {
                // e.g. last at 100000 ms and now at 106000 ms gives 6000 < 10000, so this call is
                // dropped without a message; at 112000 ms it proceeds.
                return;
            }
        try {
            int status = HPRTPrinterHelper.getstatus();
            // Status 0 proceeds; 2 and 6 each toast their own resource message, and any other
            // value toasts a generic error, all without touching last.
            switch (status) {
                case 0:
                    break;
                case 2:
                    mContext.showToastMsg(mContext.getString(R.string.activity_Statues_nopage));
                    return;
                case 6:
                    mContext.showToastMsg(mContext.getString(R.string.activity_Statues_open));
                    return;
                default:
                    mContext.showToastMsg(mContext.getString(R.string.activity_Statues_error));
                    return;

            }
        } catch (Exception e) {
            Log.e("TAG",
                    "Activity_Status->REfresh" + e.getMessage());
            mContext.showToastMsg("打印错误");
            return;
        }
        // Set only after the status check passes, so refused or failed checks do not start the 10
        // second gate.
        last = Calendar.getInstance();
        try {
            ShowInfo showInfo = data.get(0);
            String _labelWidth = "200", _labelHeight = "200";
            String _lableTimes = "1";
            // Label setup: a print area and page width of 580, then the frame and the divider
            // lines that split it into the cells filled below.
            HPRTPrinterHelper.printAreaSize("0", _labelWidth, _labelHeight, "580", _lableTimes);
            HPRTPrinterHelper.PageWidth("580");
            HPRTPrinterHelper.Box("0", "0", "580", "580", "2");
            HPRTPrinterHelper.Line("0", "82", "580", "82", "2");
            HPRTPrinterHelper.Line("0", "156", "420", "156", "2");
            HPRTPrinterHelper.Line("0", "240", "580", "240", "2");
            HPRTPrinterHelper.Line("224", "82", "224", "156", "2");
            HPRTPrinterHelper.Line("420", "82", "420", "240", "2");
            HPRTPrinterHelper.Line("0", "393", "580", "393", "2");
            HPRTPrinterHelper.Line("0", "474", "580", "474", "2");
            HPRTPrinterHelper.Line("57", "240", "57", "580", "2");
            HPRTPrinterHelper.Line("483", "240", "483", "580", "2");

            // QR code of the express number, placed right of the vertical line at x 420, between y
            // 82 and 240.
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, "434", "98", "1", "6", showInfo.getExpress().getNumber());

            HPRTPrinterHelper.SetMag("2", "2");
            HPRTPrinterHelper.SetBold("2");
            // Enlarged bold heading built as est_rec_area-ddid, e.g. A3-17.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "3", "100", 180, 8, showInfo.getExpress().getEst_rec_area() + "-" + showInfo.getExpress().getDdid());
            HPRTPrinterHelper.SetMag("1", "1");
            // formatFlag is handed a throwaway TextView; whatever text it leaves there becomes the
            // type cell.
            TextView view = new TextView(mContext);
            CommenUtils.formatFlag(showInfo.getExpress().getProduct_id(), view, showInfo.getExpress().getDelivery_before());
            String type = view.getText().toString();
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "228", "100", 200, 4, type);
            HPRTPrinterHelper.SetBold("0");
            // Keeps the first 10 characters of created_at; a shorter value throws and ends in the
            // catch below with nothing printed.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "3", "190", 400, 4, showInfo.getExpress().getCreated_at().substring(0, 10));

            HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
            // Column titles, one character per line, down the narrow left strip between x 0 and
            // 57.
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "286", "收");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "312", "件");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "336", "人");

            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "399", "发");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "425", "件");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "450", "人");

            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "498", "备");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "17", "523", "注");

            HPRTPrinterHelper.SetBold("1");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "72", "260", showInfo.getExpress().getRec_name() + "    " + showInfo.getExpress().getRec_mobile());
            HPRTPrinterHelper.AutLine("72", "300", 400, 4, false, false, showInfo.getExpress().getRec_address());
            HPRTPrinterHelper.SetBold("0");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "72", "405", showInfo.getExpress().getSend_name() + "    " + showInfo.getExpress().getSend_mobile());
            HPRTPrinterHelper.AutLine("72", "428", 400, 8, false, false, showInfo.getExpress().getSend_address());
            HPRTPrinterHelper.AutLine("72", "483", 400, 8, false, false, showInfo.getExpress().getRemark());


            // The logo stream is closed right after decoding, before Expanded draws the bitmap; a
            // missing asset throws into the catch.
            InputStream logo = mContext.getResources().getAssets().open("logo.png");
            Bitmap bitmap = BitmapFactory
                    .decodeStream(logo);
            logo.close();
            HPRTPrinterHelper.Expanded("8", "4", bitmap, 0);
            HPRTPrinterHelper.Form();

            HPRTPrinterHelper.Print();
            // The entry is removed only after Print returns, so a failure leaves it first in data.
            data.remove(0);
            if (data.isEmpty()) {
                mContext.showToastMsg("打印完成");
            } else {
                // The rest of the queue follows after 4 seconds; the gate is for the user's taps,
                // not for the queue's own next label.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        last = null;
                        print(mContext, data);
                    }
                }, 4 * 1000);
            }
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt "
                    + e.getMessage());
            mContext.showToastMsg("打印出错");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 3 carries an is_connected extra: 0 resumes printData and toasts success, and
        // any other value is appended to the error toast.
        switch (resultCode) {
            case 3:
                try {
                    // Missing extras throw here and are only logged.
                    int ret = data.getExtras().getInt("is_connected");
                    if (ret == 0) {
                        if (printData != null)
                            print(mContext, printData);
                        showToastMsg(mContext.getString(R.string.activity_main_connected));
                    } else
                        showToastMsg(mContext.getString(R.string.activity_main_connecterr)
                                + ret);
                } catch (Exception e) {
                    Log.e("HPRTSDKSample",
                            "Activity_Main --> onActivityResult "
                                    + e.getMessage());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
