/*
 * Lets the user crop an image file, passed as a path extra, to a fixed 9:16 frame and set it as
 * wallpaper. onCreate applies the saved language before inflating, then checks each required view
 * by hand. It builds the binding only when all of them are present and throws otherwise. The Done
 * button opens a bottom sheet whose close, home, lock and all buttons get listeners built from
 * this activity and the dialog. SetWallpaperTask takes the cropped image on the UI thread, sets it
 * in the background for the target named by its first argument, and reports back with a status
 * string.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.ActivityCropWallpaperBinding;
import unnamed.BottomSheetWallpaperBinding;
import unnamed.DismissDialogClickListener;
import unnamed.LocaleHelper;

public class New_CropWallpaperActivity extends AppCompatActivity {

    /**
     * Assigned only after every required view is found; SetWallpaperTask reaches the crop view
     * through it.
     */
    public ActivityCropWallpaperBinding binding;
    /**
     * Written in onPreExecute on the UI thread and read in doInBackground, which AsyncTask always
     * runs after onPreExecute.
     */
    public Bitmap croppedBitmap;



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The locale is applied before super.onCreate and inflation so the layout's strings use
        // the chosen language; an empty string is passed when nothing was saved.
        SharedPreferences preferences = this.getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String language = preferences.getString("check_language", "");
        Log.e("asasasa", "Splashhh: " + language);
        preferences.getBoolean("checkkk", false);
        LocaleHelper.setLocale(language, this);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_new_crop_wallpaper, null, false);
        RelativeLayout root = (RelativeLayout) view;
        // tracks which required view is checked, for the error message
        int missingId = R.id.header;
        // Each level moves missingId on before its check. For example, if header and ivBack exist
        // but ivCrop does not, the error names ivCrop.
        if (ViewBindings.findChildViewById(view, R.id.header) != null) {
            missingId = R.id.ivBack;
            if (ViewBindings.findChildViewById(view, R.id.ivBack) != null) {
                missingId = R.id.ivCrop;
                CropImageView ivCrop = ViewBindings.findChildViewById(view, R.id.ivCrop);
                if (ivCrop != null) {
                    missingId = R.id.ivDone;
                    ImageView ivDone = ViewBindings.findChildViewById(view, R.id.ivDone);
                    if (ivDone != null) {
                        binding = new ActivityCropWallpaperBinding(root, ivCrop, ivDone);
                        setContentView(root);

                        String path = getIntent().getStringExtra("path");
                        // BitmapFactory.decodeFile returns null when the path is missing or cannot
                        // be decoded.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                        binding.ivCrop.setFixedAspectRatio(true);
                        // With the fixed ratio on, the crop box stays portrait 9:16, for example
                        // 900 by 1600 pixels, however the user drags it.
                        binding.ivCrop.setAspectRatio(9, 16);

                        binding.ivCrop.setImageBitmap(bitmap);
                        binding.ivCrop.setAutoZoomEnabled(true);

                        Log.e("Scale", binding.ivCrop.getMaxZoom() + "");

                        // ivBack is looked up again because the binding holds no field for it.
                        ViewBindings.findChildViewById(view, R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });

                        binding.ivDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomSheetWallpaperBinding bottomSheetBinding = BottomSheetWallpaperBinding.inflate(getLayoutInflater());

                                BottomSheetDialog dialog = new BottomSheetDialog(New_CropWallpaperActivity.this, R.style.full_screen_dialog);
                                dialog.setContentView(bottomSheetBinding.root);
                                bottomSheetBinding.closeButton.setOnClickListener(new DismissDialogClickListener(dialog));
                                bottomSheetBinding.homeButton.setOnClickListener(new CropHomeClickListener(New_CropWallpaperActivity.this, dialog));
                                bottomSheetBinding.lockButton.setOnClickListener(new CropLockClickListener(New_CropWallpaperActivity.this, dialog));
                                bottomSheetBinding.allButton.setOnClickListener(new CropAllClickListener(New_CropWallpaperActivity.this, dialog));
                                dialog.show();
                            }
                        });
                        // Returning here skips the missing-view exception below.
                        return;
                    }
                }
            }
        }
        // Reached only when one of the nested lookups failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * The first argument picks the target: "lock", "home", or any other value for both screens.
     */
    public class SetWallpaperTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            // The crop is read here because it touches the view and must run on the UI thread.
            croppedBitmap = binding.ivCrop.getCroppedImage();
            super.onPreExecute();
        }

        @Override
        protected String  doInBackground(String... strings) {
            String errormessage = "";
            WallpaperManager manager = WallpaperManager.getInstance(New_CropWallpaperActivity.this.getApplicationContext());
            manager.setWallpaperOffsetSteps(0f, 0f);
            // Below API 24 nothing is set and the empty string comes back, which onPostExecute
            // treats as a failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    switch (strings[0]) {
                        case "lock":
                            // A null crop hint uses the whole cropped bitmap, and true allows the
                            // wallpaper to be backed up.
                            manager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            break;
                        case "home":
                            manager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            break;
                        default:
                            // The one-argument form applies the bitmap to both the home and the
                            // lock screen.
                            manager.setBitmap(croppedBitmap);
                    }
                    // "1" means the call returned normally, and "0" is set when any exception was
                    // caught.
                    errormessage = "1";
                } catch (Exception e) {
                    errormessage = "0";
                    Log.e("aaaaa", "aaaaaa " + e);

                }
            }

                return errormessage;
        }

        @Override
        protected void onPostExecute(String s) {

            // Only "1" counts as success, so both "0" and the empty string from old API levels
            // show the error toast.
            if (s.equals("1"))
            {
                Toast.makeText(New_CropWallpaperActivity.this, getResources().getString(R.string.wallpaper_set_successfully), Toast.LENGTH_SHORT).show();
                // The activity closes only on success, so after an error the user can try again.
                finish();
            } else {
                Toast.makeText(New_CropWallpaperActivity.this, getResources().getString(R.string.err_set_wall), Toast.LENGTH_SHORT).show();

            }
            super.onPostExecute(s);
        }
    }
}
