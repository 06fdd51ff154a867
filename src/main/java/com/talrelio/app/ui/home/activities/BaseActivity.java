/*
 * Base activity that keeps a reference to itself for subclasses and increments a stored ad_count
 * value.
 */
package com.talrelio.app.ui.home.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrelio.app.utils.AppSharedPreferences;

public class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;

    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so mActivity is null if a subclass uses it before calling
        // super.onCreate.
        mActivity = this;
    }

    protected void updateAdCount() {
        // Reads the stored count, adds one and writes it back; for example a stored 4 becomes 5.
        int adCount = AppSharedPreferences.getConstant(mActivity).getInt("ad_count") + 1;
        AppSharedPreferences.getConstant(mActivity).setInt("ad_count", adCount);
    }

}
