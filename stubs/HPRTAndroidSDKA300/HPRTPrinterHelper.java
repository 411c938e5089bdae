// Stand-in for the HPRT label printer SDK's HPRTAndroidSDKA300.HPRTPrinterHelper (a Bluetooth
// label printer, a device that can't be had here): PortOpen("Bluetooth,<address>") connects to the
// printer at that address. The drawing calls write the label's commands into a page buffer that
// printAreaSize starts; Print() prints the page: it is kept in getPrinted() for tests and runs.
// The paper/cover status that getstatus() reports is set with setStatus (0 ready, 2 no paper,
// 6 cover open).
package HPRTAndroidSDKA300;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HPRTPrinterHelper {
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String LEFT = "LEFT";

    private static String sOpenedAddress;
    private static int sStatus = 0;
    private static final List<String> sPage = new ArrayList<>();
    private static final List<List<String>> sPrinted = new ArrayList<>();

    /** Opens "Bluetooth,<address>": 0 for a well-formed Bluetooth address, -1 otherwise. */
    public static synchronized int PortOpen(String portSetting) {
        String prefix = "Bluetooth,";
        if (portSetting == null || !portSetting.startsWith(prefix)) {
            return -1;
        }
        String address = portSetting.substring(prefix.length());
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return -1;
        }
        sOpenedAddress = address;
        return 0;
    }

    public static synchronized boolean PortClose() {
        sOpenedAddress = null;
        sPage.clear();
        return true;
    }

    public static synchronized boolean IsOpened() {
        return sOpenedAddress != null;
    }

    /** The printer's status: 0 ready, 2 out of paper, 6 cover open, others errors. */
    public static synchronized int getstatus() throws Exception {
        if (sOpenedAddress == null) {
            throw new Exception("打印机未连接");
        }
        return sStatus;
    }

    /** Sets what getstatus() reports. */
    public static synchronized void setStatus(int status) {
        sStatus = status;
    }

    /** Every printed label, oldest first, each as the list of its commands. */
    public static synchronized List<List<String>> getPrinted() {
        return Collections.unmodifiableList(new ArrayList<>(sPrinted));
    }

    public static synchronized void clearPrinted() {
        sPrinted.clear();
    }

    private static synchronized int add(String command) {
        if (sOpenedAddress == null) {
            return -1;
        }
        sPage.add(command);
        return 0;
    }

    /** Starts a new label: offset, resolutions, height and copies. */
    public static synchronized int printAreaSize(String offset, String horizontal, String vertical, String height, String qty) {
        sPage.clear();
        return add("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + qty);
    }

    public static int PageWidth(String width) {
        return add("PAGE-WIDTH " + width);
    }

    public static int Box(String x0, String y0, String x1, String y1, String width) {
        return add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) {
        return add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int PrintQR(String command, String x, String y, String model, String unit, String data) {
        return add(command + " QR " + x + " " + y + " M " + model + " U " + unit + " " + data);
    }

    public static int SetMag(String width, String height) {
        return add("SETMAG " + width + " " + height);
    }

    public static int SetBold(String bold) {
        return add("SETBOLD " + bold);
    }

    public static int Align(String align) {
        return add(align);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) {
        return add(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    /** Text centred in a box width dots wide starting at x. */
    public static int AutCenter(String command, String x, String y, int width, int size, String str) {
        return add(command + " CENTER " + x + " " + y + " " + width + " " + size + " " + str);
    }

    /** Text wrapped into lines width dots wide starting at x, y. */
    public static int AutLine(String x, String y, int width, int size, boolean isBold, boolean isReverse, String str) {
        return add("TEXT WRAP " + x + " " + y + " " + width + " " + size + (isBold ? " BOLD" : "")
                + (isReverse ? " REVERSE" : "") + " " + str);
    }

    /** A picture at x, y. */
    public static int Expanded(String x, String y, Bitmap bitmap, int type) {
        return add("EG " + x + " " + y + " " + bitmap.getWidth() + "x" + bitmap.getHeight() + " " + type);
    }

    public static int Form() {
        return add("FORM");
    }

    /** Prints the label drawn since printAreaSize. */
    public static synchronized int Print() {
        if (add("PRINT") != 0) {
            return -1;
        }
        sPrinted.add(new ArrayList<>(sPage));
        sPage.clear();
        return 0;
    }
}
