/*
 * The button and the result callback form a loop: each tap asks for both storage permissions at
 * once, and each answer checks them again, moving on only when both hold.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * Opened by the splash when the storage permissions are missing: asks for them, and opens the
 * home screen once they are granted.
 */
public class PermissionActivity extends AppCompatActivity {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btn_allow).setOnClickListener(v -> ActivityCompat.requestPermissions(this, STORAGE, 100));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live permission state rather than grantResults, and ignores requestCode; if
        // either permission is still denied it returns and the screen stays for another tap.
        for (String permission : STORAGE) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing stops back on the home screen from returning here.
        finish();
    }
}
