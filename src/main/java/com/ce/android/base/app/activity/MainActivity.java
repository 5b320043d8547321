/*
 * Shows HomeFragment as the whole content; the saved-state check keeps a recreated activity from
 * replacing the fragment the system restores.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ce.android.base.app.fragment.HomeFragment;

/**
 * The app's main screen: the home screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
