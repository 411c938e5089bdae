package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Hosts ImagePagerFragment full screen; the intent's extras that ImagePicker.startDisplay puts
 * become the fragment's arguments.
 */
public class ImagePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            Fragment fragment = new ImagePagerFragment();
            // getExtras is null when nothing was put, and the fragment then has no arguments.
            fragment.setArguments(getIntent().getExtras());
            // android.R.id.content makes the fragment fill the window's content area.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
