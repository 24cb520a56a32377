/*
 * Runs the launch screen: it applies the saved language, checks connectivity and, if the privacy
 * checkbox was accepted on an earlier launch, starts an ad request and hides the privacy panel.
 * Otherwise the panel stays on screen until the user ticks the checkbox and presses continue,
 * which stores the acceptance and moves on. A countdown timer polls the static AdManager.adLoaded
 * flag and shows a full-screen ad only while the app is in the foreground. All exits go through
 * navigateTo, which picks the next screen from two preference flags read in onCreate.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.IntroActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.LanguageActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdExecutor;
import unnamed.AdFailedCallback;
import unnamed.AdLoadedCallback;
import unnamed.AdManager;
import unnamed.AdSession;
import unnamed.AdShowCallback;
import unnamed.AdState;
import unnamed.AdTask;
import unnamed.ActivitySplashBinding;
import unnamed.ConfigFetchTask;
import unnamed.ConfigFetcher;
import unnamed.ConfigListener;
import unnamed.ConfigModule;
import unnamed.ConfigSettings;
import unnamed.ConsentRequest;
import unnamed.EventLogger;
import unnamed.EventLoggerUtils;
import unnamed.FullScreenAd;
import unnamed.LocaleHelper;
import unnamed.ParamChecks;
import unnamed.PendingTask;
import unnamed.ServiceLocator;
import unnamed.SplashListener;
import unnamed.TaskHelper;

public class TnvSplashActivity extends AppCompatActivity {

    /**
     * Filled by loadAds from the ServiceLocator's ConfigModule; it stays null until loadAds runs.
     */
    public ConfigFetcher adController;
    public ActivitySplashBinding binding;
    public final AtomicBoolean initFlag = new AtomicBoolean(false);
    public String logTag = "DT_TNV_LOG";
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor = null;
    public AdSession adSession = null;
    public PendingTask pendingTask = null;
    /**
     * Created in onCreate only on the path where privacy was accepted before, so any code using it
     * must allow for null.
     */
    public SplashCountdownTimer splashTimer = null;
    /**
     * Both flags are read from the "language_change" preferences in onCreate, before any
     * navigateTo call, and together decide the destination.
     */
    public boolean checkStartIntro;
    public boolean checkkk;
    public FullScreenAd interstitialAd = null;
    public static final int ZERO = 0x0;

    /**
     * Static, taking the activity explicitly so the listener and the controller field are bound to
     * that instance.
     */
    public static void loadAds( TnvSplashActivity splashActivity) {

        splashActivity.adController = ServiceLocator.getInstance().get(ConfigModule.class).getConfigFetcher();
        ConfigSettings.Builder builder = new ConfigSettings.Builder();
        // A zero minimum fetch interval lets each launch fetch fresh config rather than reuse a
        // cached result.
        builder.minimumFetchInterval = ZERO;
        ConfigSettings configSettings = new ConfigSettings(builder);

        // prepare runs before the fetch task is queued on the controller's own executor; fetch()
        // then gets a listener that reports back to this activity.
        splashActivity.adController.prepare();
        TaskHelper.callAsync(
                splashActivity.adController.executor,
                new ConfigFetchTask(splashActivity.adController, configSettings));

        splashActivity.adController.fetch().addListener(splashActivity, new ConfigListener(splashActivity) );

    }

    class SplashCountdownTimer extends CountDownTimer {

        public SplashCountdownTimer(long millisInFuture, long ms) {
            super(millisInFuture, ms);

        }

        @Override
        public void onFinish() {

            navigateTo(1);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Ticks poll a static flag set elsewhere; with the 4000 ms / 200 ms timer built in
            // onCreate that is up to about 20 checks before onFinish. Cancelling here stops
            // onFinish from also navigating after the ad path has started.
            if (AdManager.adLoaded) {
                splashTimer.cancel();

                if (interstitialAd != null) {

                    interstitialAd.setShowCallback( new AdShowCallback(TnvSplashActivity.this)
                    );

                    // Shows the ad only when the whole process is at least STARTED, so an ad that
                    // loads while the app is in the background is skipped and the user goes
                    // straight on.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        interstitialAd.show(TnvSplashActivity.this);
                    } else {
                        navigateTo(10);
                    }

                } else {
                    // The loaded flag can be true while this activity's interstitialAd is still
                    // null, so that case navigates instead of waiting.
                    navigateTo(11);
                }

            }
        }


    }

    /**
     * Prefixes the event with "app: ", so "LanguageActivity" is logged as "app: LanguageActivity".
     * Exceptions are logged and swallowed so analytics failures never block navigation.
     */
    public static void logEvent(Context context, String event) {
        String buff = "app: " + event;
        try {
            ParamChecks.checkNotNull(context, "context");

            EventLogger firebaseAnalytics = new EventLogger(context, null);


            // Logging is skipped when the logger reports itself disabled; a Throwable from log is
            // passed to EventLoggerUtils.handleError instead of propagating.
            if (!EventLoggerUtils.isDisabled(firebaseAnalytics)) {
                try {
                    firebaseAnalytics.log(buff,null);

                } catch (Throwable th) {
                    EventLoggerUtils.handleError(th, firebaseAnalytics);
                }
            }
        } catch (Exception e) {
            Log.e("DT_TNV_LOG", "fbAppEvent: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds a consent request with underAgeOfConsent false and hands the load to the session's
     * background executor, with callbacks that report to a SplashListener for this activity.
     */
    public final void initSdk() {
        adSession = new AdSession(this);

        SplashListener splashListener = new SplashListener(this);
        ConsentRequest.Builder builder = new ConsentRequest.Builder();
        builder.underAgeOfConsent = false;
        ConsentRequest adRequest = new ConsentRequest(builder);
        AdState state = adSession.state;
        AdLoadedCallback adLoadedCallback = new AdLoadedCallback(adSession, splashListener);
        AdFailedCallback adFailedCallback = new AdFailedCallback(splashListener);

        // The requested flag is set while holding the state's lock, so other threads that take the
        // same lock see the request before the task is queued.
        synchronized ( state.lock ) {
            state.requested = true;
        }

        AdExecutor executor = state.executor;
        executor.backgroundExecutor.execute(new AdTask(executor,  TnvSplashActivity.this, adRequest, adLoadedCallback, adFailedCallback));
    }

    public boolean privacyAccepted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate and before inflation, so the layout
        // is built with that locale; an empty default means no language has been saved yet.
        prefs = getSharedPreferences("language_change", Context.MODE_PRIVATE);
        editor= prefs.edit();

        String langCode = prefs.getString("check_language", "");

        Log.e(logTag, "Splashhh: "+langCode);
        checkkk = prefs.getBoolean("checkkk",false);
        LocaleHelper.setLocale(langCode, TnvSplashActivity.this);

        checkStartIntro = prefs.getBoolean("checkStartIntro", false);

        privacyAccepted = prefs.getBoolean("checkPrivacyPolicy", false);


        // The light status bar flag only exists from API 23, so older devices get the same layout
        // flags without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(false);
        // Window flags and the status bar colour are set before super.onCreate, and the content
        // view is set after it.
        super.onCreate( savedInstanceState );

        binding = ActivitySplashBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );


        // ServiceLocator is initialised here, and loadAds depends on it through
        // ServiceLocator.getInstance().
        ServiceLocator.initialize( this );
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        LocaleHelper.screenWidth = displaymetrics.widthPixels;

        AdManager.adShowing = false;

        // Offline launches skip ads and the privacy screen and move on after a 2000 ms delay.
        if ( AdManager.isNetworkAvailable(this) ) {

            // Both branches start the ad request. The accepted branch also hides the privacy panel
            // and creates the timer; on first launch the panel stays visible for the checkbox.
            if (privacyAccepted) {
                initSdk();

                binding.PrivacyContainer.setVisibility( View.GONE );
                binding.relmain.setVisibility( View.GONE );

                splashTimer = new SplashCountdownTimer( 4000L, 200L );
            } else {
                initSdk();
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateTo(3);
                }
            }, 2000L);
        }


        // The continue button starts in its disabled style, and only the checkbox listener below
        // switches it to the enabled style.
        binding.actionContinue.setBackground( getResources().getDrawable( R.drawable.bg_btn_privacy_disable ) );
        binding.actionContinue.setTextColor( getResources().getColor( R.color.gray ) );
        binding.BtnCheck.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {

                // The checkbox drives privacyAccepted, which the continue handler reads; unticking
                // it makes the continue button do nothing again.
                if ( isChecked ) {
                    privacyAccepted = true;

                    binding.actionContinue.setBackground( getResources().getDrawable( R.drawable.ads_bg_lib_list ) );
                    binding.actionContinue.setTextColor( getResources().getColor( R.color.white ) );
                } else {
                    privacyAccepted = false;

                    binding.actionContinue.setBackground( getResources().getDrawable( R.drawable.bg_btn_privacy_disable ) );
                    binding.actionContinue.setTextColor( getResources().getColor( R.color.gray ) );
                }
            }
        } );

        binding.actionContinue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if ( privacyAccepted ) {

                    // Saving "checkPrivacyPolicy" here is what makes the next onCreate take the
                    // accepted branch and hide the privacy panel.
                    editor.putBoolean("checkPrivacyPolicy",true);
                    editor.apply();
                    editor.commit();
                    binding.relmain.setVisibility( View.VISIBLE );
                    binding.PrivacyContainer.setVisibility( View.GONE );

                    navigateTo(55);
                }
            }
        } );

        String term_cond_text = "By clicking on button below you have read and you agree to the Privacy Policy" + " and About us.";
        SpannableString span = new SpannableString( term_cond_text );

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick( @NonNull View widget ) {

                // Each span opens its address with ACTION_VIEW; if no app can handle the intent,
                // the error is logged and the splash stays put.
                String url = "https://app.example/privacy";
                Intent in = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
                try {
                    startActivity( in );
                } catch ( ActivityNotFoundException e ) {
                    Log.e( logTag, e.getMessage() );
                }
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick( @NonNull View widget ) {

                String url = "https://app.example/terms";
                Intent in = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
                try {
                    startActivity( in );
                } catch ( ActivityNotFoundException e ) {
                    Log.e( logTag, e.getMessage() );
                }
            }
        };

        // Character ranges of "Privacy Policy" and "About us" in the text above
        span.setSpan( clickableSpan1, 63, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        // These offsets are fixed numbers, so any change to the sentence's wording shifts the
        // words and the spans must be recalculated to match.
        span.setSpan( clickableSpan2, 82, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        span.setSpan( new ForegroundColorSpan( getResources().getColor( R.color.colorAds ) ), 63, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        span.setSpan( new ForegroundColorSpan( getResources().getColor( R.color.colorAds ) ), 82, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        binding.privacyText.setText( span );
        // LinkMovementMethod is required for a TextView to dispatch taps to ClickableSpans.
        binding.privacyText.setMovementMethod( LinkMovementMethod.getInstance() );
    }

    /**
     * The argument is only logged to tell callers apart: 1 is the timer running out, 3 is no
     * network, 10 and 11 are ad paths, and 55 is accepting the privacy policy. The destination
     * depends only on checkStartIntro and checkkk.
     */
    public final void navigateTo(int entryPoint) {

        Intent intent = null;
        Log.e(logTag, "CallIntent: "+entryPoint);

        // Without checkStartIntro the user goes to IntroActivity. With it, checkkk true leads to
        // DemoFirstPlayerActivity, and false leads to LanguageActivity with
        // LocaleHelper.languageEntry set to 10.
        if (checkStartIntro)
        {if (checkkk) {
                logEvent(TnvSplashActivity.this, "DemoFirstPlayerActivity");
                Log.e("DT_TNV_LOG", "ClickWithAds: "+AdManager.clickCount);
                intent = new Intent(this, DemoFirstPlayerActivity.class);

            } else {
                LocaleHelper.languageEntry = 10;
                logEvent(TnvSplashActivity.this, "LanguageActivity");
                intent = new Intent(this, LanguageActivity.class);
            }
        } else {
            intent = new Intent (this, IntroActivity.class);
        }
        // This activity is not finished here, so it remains on the back stack under the started
        // screen.
        startActivity(intent);


    }
    @Override
    public void onBackPressed() {
        // Back on the splash ends the whole process, not just this activity.
        System.exit(0);
    }

}
