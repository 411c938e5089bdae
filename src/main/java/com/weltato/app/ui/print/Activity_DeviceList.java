package com.weltato.app.ui.print;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.weltato.app.R;

import java.util.ArrayList;

/**
 * Lists the paired Bluetooth devices (the label printer among them); tapping one connects to it
 * and returns result code 3 with the int extra "is_connected" (0 connected, else the printer's
 * error code), as PrintListActivity and MainListFragment read it.
 */
public class Activity_DeviceList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // addresses and names are filled in step, so a list position indexes both.
        final ArrayList<String> addresses = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter the list stays empty.
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                addresses.add(device.getAddress());
                names.add(device.getName() + "\n" + device.getAddress());
            }
        }
        ListView list = (ListView) findViewById(R.id.device_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position chosen in names picks the address at the same index.
        list.setOnItemClickListener((parent, view, position, id) -> connect(addresses.get(position)));
    }

    private void connect(String address) {
        // A printer that is still connected is let go first, so the chosen one takes its place.
        if (HPRTPrinterHelper.IsOpened()) {
            HPRTPrinterHelper.PortClose();
        }
        // The helper takes a port string of the form "Bluetooth,<address>". The return value is 0
        // when connected.
        int ret = HPRTPrinterHelper.PortOpen("Bluetooth," + address);
        Intent intent = new Intent();
        intent.putExtra("is_connected", ret);
        // Result code 3 is set even when opening fails, so callers must read is_connected.
        setResult(3, intent);
        finish();
    }
}
