/*
 * Bare activity that only sets its layout, with no fields, listeners or data loading.
 */
package com.android.ybc.parent.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.ybc.parent.R;

public class TestMainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
    }
}
