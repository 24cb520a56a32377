/*
 * Builds a spoken caller tune from an optional prefix, the typed name and a chosen phrase, plays
 * it with a TextToSpeech engine, and passes it to SpeechFileWriter.write with an mp3 path under
 * Downloads. onCreate starts a voice-data check. Its result in onActivityResult creates the
 * engine, and onInit then sets the engine's language. The download button checks permissions, or
 * waits for onRequestPermissionsResult, before running SaveRingtoneTask. That task registers the
 * file in MediaStore through setRingtone and broadcasts a scan. The views, the engine and the text
 * buffer are shared through the binding, tts and speechText fields, so the order in which these
 * callbacks arrive matters.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.SpeechFileWriter;
import unnamed.AdManager;
import unnamed.CreateRingtoneBinding;
import unnamed.LocaleHelper;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;

public class CreateRingtone_Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Static, so PhoneTextDialog, SaveRingtoneTask and every listener reach the current screen's
     * views through it; each onCreate replaces it with a freshly inflated layout.
     */
    public static CreateRingtoneBinding binding;
    /**
     * Stays null until onActivityResult sees a passing voice-data check, so every user checks for
     * null first; onInit sets its language and onDestroy stops and shuts it down.
     */
    public static TextToSpeech tts;
    /**
     * Set by SaveRingtoneTask to <Downloads>/myringtone/edit before the file path is built from
     * it.
     */
    public File ringtoneDir;
    /**
     * Reused utterance buffer; the play and download actions both reset it to length 0 before it
     * is refilled, so text from an earlier press never carries over into a new utterance.
     */
    public StringBuilder speechText=new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The saved language is applied before super.onCreate and layout inflation, so the views
        // are inflated with resources in that language.
        SharedPreferences pref = getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String lang = pref.getString("check_language", "");
        Log.e("asasasa", "Splashhh: "+lang);
        LocaleHelper.setLocale(lang, this);

        super.onCreate(savedInstanceState);
        binding = CreateRingtoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The native ad loads only with a network connection and a non-empty ad id; otherwise the
        // whole ad area is hidden rather than left empty.
        if (AdManager.isNetworkAvailable(this) && !(AdManager.nativeAdId.equals(""))){
            binding.nativeAdView.loadNativeAd(this, AdManager.nativeAdId, new NativeAdCallback());
        }else {
            binding.adsLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.back_img).setOnClickListener(view -> onBackPressed());

        try {
            Intent checkTTSIntent = new Intent();
            checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // Request code 1 ties this check to onActivityResult. If no activity handles the
            // intent, a toast is shown and tts stays null, so the play button only logs.
            startActivityForResult(checkTTSIntent, 1);
        } catch (ActivityNotFoundException e) {
            Log.e("", "Oops! The function is not available in your device." + e.fillInStackTrace());
            Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.opps_your_device_not_recognize), Toast.LENGTH_SHORT).show();
        }

        binding.volumeText.setTypeface(null);
        binding.progressTitle.setTypeface(null);
        binding.preTitle.setTypeface(null);
        binding.postTitle.setTypeface(null);
        binding.nameTitle.setTypeface(null);

        binding.sendButton.setOnClickListener(view -> {
            // The name is the one required part; without it the bottom sheet never opens.
            if (binding.nameText.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.please_enter_the_name), Toast.LENGTH_LONG).show();
                return;
            }
            // Bottom sheet offering two actions: speak the tune now, or save it as a file.
            View buttom_view = getLayoutInflater().inflate(R.layout.creattune_buttomsheet, null);
            Dialog buttom_dialog = new BottomSheetDialog(this, R.style.full_screen_dialog);
            buttom_dialog.setContentView(buttom_view);
            LinearLayout btn_play = buttom_dialog.findViewById(R.id.buttom_playtune_ll);
            btn_play.setOnClickListener(view1 -> {
                buttom_dialog.cancel();
                speechText.setLength(0);
                // Rechecked here because the sheet stays usable after the first check.
                if (binding.nameText.getText().toString().trim().isEmpty()){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.please_enter_the_name),Toast.LENGTH_LONG).show();
                    return;
                }
                // Prefix (trimmed of its leading space) and phrase are skipped when they equal
                // "None", ignoring case. The parts are joined with no separator.
                if (!binding.prefixText.getText().toString().trim().equalsIgnoreCase("None")){
                    speechText.append(binding.prefixText.getText().toString());
                }
                speechText.append(binding.nameText.getText().toString());
                if (!binding.phraseText.getText().toString().equalsIgnoreCase("None")){
                    speechText.append(binding.phraseText.getText().toString());
                }
                // Without an engine the tune is not spoken; the click only logs.
                if (tts!=null)
                {
                    // QUEUE_FLUSH drops any utterance still speaking, so repeated presses restart
                    // the tune rather than queue copies.
                    tts.speak(speechText.toString(), TextToSpeech.QUEUE_FLUSH, null);
                    Log.e("", "=== Present Speech");
                }

                else
                    Log.e("", "===Not Present Speech");
            });
            LinearLayout btn_down = buttom_dialog.findViewById(R.id.buttom_download_ll);
            // Stops playback, validates the name and empties the buffer, which SaveRingtoneTask
            // refills. The task starts at once if every permission is granted. Otherwise, request
            // code 123 hands the decision to onRequestPermissionsResult.
            btn_down.setOnClickListener(view12 -> runOnUiThread(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void run() {
                    buttom_dialog.cancel();
                    if (tts != null) {
                        tts.stop();
                    }
                    if (binding.nameText.getText().toString().trim().isEmpty()){
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.please_enter_the_name),Toast.LENGTH_LONG).show();
                        return;
                    }
                    speechText.setLength(0);



                    // From Android 13 the audio read permission replaces the external-storage
                    // pair; the contact permissions are requested on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String[] PERMISSIONS = {
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                        };
                        if (hasPermissions(CreateRingtone_Activity.this, PERMISSIONS)) {
                            new CreateRingtone_Activity.SaveRingtoneTask().execute();
                        } else {
                            ActivityCompat.requestPermissions(CreateRingtone_Activity.this, PERMISSIONS, 123);
                        }
                    } else {
                        String[] PERMISSIONS = {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                        };
                        if (hasPermissions(CreateRingtone_Activity.this, PERMISSIONS)) {
                            new CreateRingtone_Activity.SaveRingtoneTask().execute();
                        } else {
                            ActivityCompat.requestPermissions(CreateRingtone_Activity.this, PERMISSIONS, 123);
                        }
                    }
                }
            }));


            buttom_dialog.show();

        });

        // Default phrase shown before the user picks one.
        binding.phraseText.setText(R.string.your_phone_is_ringing);
        binding.phraseText.setOnClickListener(view -> {
            if (tts != null) {
                tts.stop();
            }

            // Opens the phrase picker, which writes its choice straight into phraseText.
            CreateRingtone_Activity.PhoneTextDialog phoneTextDialog = new CreateRingtone_Activity.PhoneTextDialog(this);
            phoneTextDialog.show();
            phoneTextDialog.setCancelable(true);
        });


        // SeekBar and Audio Volume Control
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Volume Percentage
        int volume_level = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / 15F);
        // The percentage assumes a music stream with 15 steps: a stream volume of 9 gives 9*100/15
        // = 60, which becomes the seek bar position.
        binding.volumeSeekBar.setProgress(volume_level);
        setVolumeLabel(volume_level);
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Real Volume Value
                float volume_level = progress * 15;
                Log.d("Volume", volume_level + "'1");

                // Maps the percentage back to a step. For example, progress 60 gives 900, then
                // 9.0, so the stream is set to 9. Progress 50 gives 7.5, which the int cast
                // truncates to 7.
                float volf = volume_level / 100;
                Log.d("Volume", volf + "'2");

                // Lets the hardware volume keys adjust the music stream while this screen is
                // shown; flag 0 sets the volume without the system volume panel.
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volf, 0);
                setVolumeLabel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Prefix choices; index 0 is the "none" string, which both speech builders leave out.
        CharSequence[] items = {getString(R.string.none),getString(R.string.hey),getString(R.string.hi),getString(R.string.mister),getString(R.string.miss),getString(R.string.doctor),getString(R.string.dear),getString(R.string.excuseme),getString(R.string.officer),getString(R.string.detective),getString(R.string.cornel),getString(R.string.chief),getString(R.string.whatsup)};
        binding.prefixText.setOnClickListener(view -> {

            try {
                if (tts != null) {
                    tts.stop();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateRingtone_Activity.this);
                builder.setTitle(R.string.add_prifix);
                // The choice is stored with a leading space so it does not run into the name when
                // the parts are joined with no separator.
                builder.setItems(items, (dialogInterface, i) -> binding.prefixText.setText(" "+items[i]));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.toString();
            }

        });
    }
    /**
     * Values below 10 get two leading spaces, e.g. 5 shows "  5%"; every other value, 100
     * included, ends as the number followed by "%".
     */
    public void setVolumeLabel(int percent) {
        String percentText = String.valueOf(percent);
        binding.volumeText.setText(percentText + "%");
        if (percent < 10) {
            binding.volumeText.setText("  " + percentText + "%");
        } else if (percent == 100) {
            binding.volumeText.setText(percentText);
            binding.volumeText.setText(percentText + "%");
        } else {
            binding.volumeText.setText(percentText + "%");
        }
    }



    /**
     * Phrase picker with nine rows; tapping one writes its string into phraseText and dismisses
     * the dialog. The lnr_e_* and title views are only checked for presence.
     */
    public final class PhoneTextDialog extends Dialog{

        public PhoneTextDialog(@NonNull Context context) {
            super(context);
            View v = getLayoutInflater().inflate(R.layout.neev_file_text,null,false);
            // every view of the layout must be present
            int[] requiredIds = {R.id.lnr_0, R.id.lnr_1, R.id.lnr_2, R.id.lnr_3, R.id.lnr_4, R.id.lnr_5, R.id.lnr_6, R.id.lnr_7, R.id.lnr_8,
                    R.id.lnr_e_0, R.id.lnr_e_1, R.id.lnr_e_2, R.id.lnr_e_3, R.id.lnr_e_4, R.id.lnr_e_5, R.id.lnr_e_6, R.id.lnr_e_7, R.id.lnr_e_8,
                    R.id.txt_display_title};
            // Fails fast with the resource name of the first missing view, before any listener is
            // attached.
            for (int id : requiredIds) {
                if (ViewBindings.findChildViewById(v, id) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
                }
            }
            LinearLayout lnr_0 = v.findViewById(R.id.lnr_0);
            LinearLayout lnr_1 = v.findViewById(R.id.lnr_1);
            LinearLayout lnr_2 = v.findViewById(R.id.lnr_2);
            LinearLayout lnr_3 = v.findViewById(R.id.lnr_3);
            LinearLayout lnr_4 = v.findViewById(R.id.lnr_4);
            LinearLayout lnr_5 = v.findViewById(R.id.lnr_5);
            LinearLayout lnr_6 = v.findViewById(R.id.lnr_6);
            LinearLayout lnr_7 = v.findViewById(R.id.lnr_7);
            LinearLayout lnr_8 = v.findViewById(R.id.lnr_8);
            setContentView(v);

            lnr_0.setOnClickListener(view -> {
                // Sets the "none" string. The download path skips it by comparing with
                // R.string.none, while the play path compares with the literal "None" instead.
                binding.phraseText.setText(R.string.none);
                dismiss();
            });
            lnr_1.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.your_phone_is_ringing_please_answer_the_phone);
                dismiss();
            });
            lnr_2.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.please_answer_the_phone);
                dismiss();
            });
            lnr_3.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.your_phone_is_ringing);
                dismiss();
            });
            lnr_4.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.please_pick_up_call);
                dismiss();
            });
            lnr_5.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.someone_is_calling_you_take_your_phone);
                dismiss();
            });
            lnr_6.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.please_receive_your_call);
                dismiss();
            });
            lnr_7.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.please_check_your_phone_call_is_receiving);
                dismiss();
            });
            lnr_8.setOnClickListener(view -> {
                binding.phraseText.setText(R.string.your_phone_is_ringing_please_take_a_look);
                dismiss();
            });
        }
    }


    /**
     * Returns false at the first permission not granted, so the order of the array does not change
     * the result; an empty array returns true.
     */
    public static boolean hasPermissions(CreateRingtone_Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a blocking progress dialog, builds the utterance and passes it with a target path to
     * SpeechFileWriter.write in the background. On success it registers the file and broadcasts a
     * scan, then leaves RingtoneSetupRunnable to finish the flow.
     */
    public final class SaveRingtoneTask extends AsyncTask<Void, Void, Boolean> {
        public String filePath;
        public ProgressDialog progressDialog = null;

        @Override
        public void onPreExecute() {
            // The dialog cannot be cancelled; onPostExecute acts only while it is still showing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(CreateRingtone_Activity.this);
                    progressDialog.setMessage(getActivity().getString(R.string.please_wait_creating_ringtone));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });
        }

        @Override
        @SuppressLint("WrongThread")
        public Boolean doInBackground(Void... voids) {
            try {
                // Rebuilds the utterance in the same order as the play button: prefix, name, then
                // phrase. Here, prefix and phrase are compared with the localized R.string.none.
                if (!binding.prefixText.getText().toString().trim().equalsIgnoreCase(getString(R.string.none))) {
                    speechText.append(binding.prefixText.getText().toString());
                }
                speechText.append(binding.nameText.getText().toString());
                if (!binding.phraseText.getText().toString().equalsIgnoreCase(getString(R.string.none))) {
                    speechText.append(binding.phraseText.getText().toString());
                }
                String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // A slash is added only when the Downloads path lacks one, so the folder always
                // resolves to <Downloads>/myringtone/edit.
                String basePath = !downloadsPath.endsWith("/") ? downloadsPath + "/" : downloadsPath;
                Log.e("jordann", "doInBackground: myringtone/edit");
                ringtoneDir = new File(basePath + "myringtone/edit");
                ringtoneDir.mkdirs();
                HashMap<String, String> ttsParams = new HashMap<>();

                // Lower-cased name plus the current millis keeps repeated saves apart: the name
                // "Sam" at millis 1000 gives sam1000_namering.mp3.
                filePath = ringtoneDir + "/" + binding.nameText.getText().toString().toLowerCase() + System.currentTimeMillis() + "_namering.mp3";

                // The utterance id is the spoken text itself.
                ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, speechText.toString());
                // The boolean returned by SpeechFileWriter.write becomes the success flag checked
                // in onPostExecute.
                return SpeechFileWriter.write(tts, speechText.toString(), ttsParams, filePath);
            } catch (Exception e) {
                ViewVisibilityHelper.logException(e, StringConcatHelper.builderOf(""), "kkk");
                // Any failure is logged and null is returned; onPostExecute takes it as nothing
                // written.
                return null;
            }
        }

        @Override
        public void onPostExecute(Boolean success) {
            // Registration and the follow-up run only while the progress dialog is still showing,
            // and only for a written file.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!Boolean.TRUE.equals(success)) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.write_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file is registered in MediaStore before the scan broadcast is sent for the
                // same path.
                setRingtone(filePath);
                getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", getUri(getActivity(), new File(filePath))));
                Log.e("miialaaaaa", "onPostExecute: "+filePath );
                Handler handler = new Handler();
                // Waits 4000 ms before dismissing the dialog and opening the success screen,
                // giving the media scanner time to run.
                handler.postDelayed(new RingtoneSetupRunnable(this), 4000);

            }

        }

        /**
         * Gives the task's methods the outer activity as a Context.
         */
        CreateRingtone_Activity getActivity() {
            return CreateRingtone_Activity.this;
        }
    }

    /**
     * Registers the file in MediaStore as a ringtone only; the notification, alarm and music flags
     * are all false. The title is the file name without extension, so /…/sam1000_namering.mp3 gets
     * the title sam1000_namering. The path built by SaveRingtoneTask always contains a dot, so
     * dotIndex is found.
     */
    private void setRingtone(String path) {
        int slashIndex = path.lastIndexOf("/");
        String fileName = path.substring(slashIndex + 1);
        int dotIndex = fileName.lastIndexOf(".");
        String title = fileName.substring(0, dotIndex);
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, path);
        contentValues.put("title", title);
        contentValues.put("_size", new File(path).length());
        contentValues.put("mime_type", "audio/mp3");
        contentValues.put("artist", getResources().getString(R.string.app_name));
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, false);
        contentValues.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri queryUri;
        try {
            queryUri = MediaStore.Audio.Media.getContentUriForPath(path);

            Log.e("", "=====Enter ====" + queryUri);

            // Any existing row with the same _data path is deleted first, so registering the same
            // path again does not leave duplicate rows.
            getContentResolver().delete(queryUri, "_data=?", new String[]{path});

            // Insert the new file information
            Uri uri = getApplicationContext().getContentResolver().insert(queryUri, contentValues);
            Log.e("", "File &&&&& uri " + uri);
        } catch (Exception e) {
            // A failure here is only logged; onPostExecute still sends the scan broadcast and
            // schedules the follow-up.
            ViewVisibilityHelper.logException(e, StringConcatHelper.builderOf("Error in set Ringtone"), "");
        }
    }


    public static Uri getUri(CreateRingtone_Activity activity, File file) {
        Log.e("", "android Version File" + Build.VERSION.SDK_INT);
        Uri uri = Uri.fromFile(file);
        Log.e("", "android uri :::" + uri);
        return uri;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A passing check creates the engine with this activity as its init listener. Any other
        // result opens the voice-data installer if some activity can handle it, or shows a toast
        // if none can.
        if (requestCode == 1) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this, this);
                Log.e("Success","install all redy");
            } else {
                Log.e("Success","install tts");
                PackageManager pm = getPackageManager();
                Intent installVoice = new Intent();
                installVoice.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                if (pm.resolveActivity(installVoice, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_able_to_find_the_activity), Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(installVoice);
                }
            }
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared on every result, so denials from an earlier request never affect this one.
        deniedPermissions.clear();
        switch (requestCode) {
            case 123:
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (deniedPermissions.size() == 0) {
                        // With everything granted, the task runs as it would have from the click;
                        // the buffer was already emptied there.
                        new SaveRingtoneTask().execute();
                    } else {
                        showPermissionDeniedDialog();
                    }
                } else {
                    showPermissionDeniedDialog();
                }
                break;
        }
    }

    /**
     * Names of the permissions denied in the last request; only its size is ever checked.
     */
    public ArrayList deniedPermissions=new ArrayList();

    /**
     * Offers a shortcut to this app's details page in system settings; Cancel only closes the
     * dialog.
     */
    public void showPermissionDeniedDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Permission Denied");
        builder.setMessage("Some permissions are permanently denied. Please enable them in the app settings.");
        builder.setPositiveButton("Settings", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);

            startActivity(intent);
        });

        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    @Override
    public void onInit(int status) {
        Log.e("Status", "Status id "+status);
        Log.e("Status", "TextToSpeech.SUCCESS id "+TextToSpeech.SUCCESS);
        if (status == TextToSpeech.SUCCESS) {

            try {
                int result;

                // the locale is read from the saved preferences, language and country joined by "_"
                Locale locale = Locale.forLanguageTag(DemoFirstPlayerActivity.preferences.getString("lng", "en_US").replace('_', '-'));
                // Turns a saved value like "en_US" into the tag "en-US".
                // DemoFirstPlayerActivity.preferences must already be set; otherwise the exception
                // is caught below and the language is never set.
                result = tts.setLanguage(locale);
                Log.e("", "" + DemoFirstPlayerActivity.preferences.getString("lng", "en_US"));

                // A missing or unsupported language opens the voice-data installer instead of
                // leaving the engine silent without notice.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language is not supported");

                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                } else {
                    Log.e("TTS", "Language is  supported");

                }

            } catch (Exception e) {
                e.toString();
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }

    @Override
    public void onDestroy() {
        // Stops any speech before releasing the engine, since tts is static and would otherwise
        // outlive this screen.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();

    }
}
