/*
 * Opens a stream in a VideoView and shows AppLovin MAX interstitials, as a YouTubeBaseActivity
 * that uses the activity_33 layout. The stream address is a Firebase Remote Config string that
 * playString rereads before every click uses it. A click on either button starts preparing or
 * pauses the video. The first click also starts an eight-second timer that shows an interstitial
 * if one is loaded. Ad callbacks keep reloading interstitials, backing off after failures on a
 * shared handler. Every touch is also passed to DetectTouchUtils before normal dispatch.
 */
package Categorias.Tv_aberta;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.delta741.tvonlinegratis.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

public class Activity13 extends YouTubeBaseActivity implements View.OnClickListener, MaxAdListener {
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    ImageButton playpause;
    ImageButton playpause02;
    ProgressDialog mDialog;
    private CountDownTimer countdown;
    /**
     * Stays 0 until the first click. onClick increments it and the timer's onFinish sets it to 1,
     * so startTimer cannot run twice.
     */
    int contador = 0;
    public ConstraintLayout mlayout = null;
    /**
     * Starts at 8000 ms and becomes 1 on the first tick, so only the first timer lasts eight
     * seconds.
     */
    private long timeLeft = 8000;
    MaxInterstitialAd interstitialAd;
    /**
     * Number of ad loads that have failed since the last success; it is the exponent of the retry
     * delay.
     */
    private int retryAttempt;
    /**
     * Queues delayed loadAd retries on the creating thread; onDestroy clears everything queued
     * here.
     */
    private final Handler handler = new Handler();
    VideoView videoView3;
    /**
     * Parsed as the video URI; playString replaces it with the "StringFamilia" config value before
     * each click parses it.
     */
    private String familia = "StringFamilia";
    String videoURL = "https://5a1c76baf08c0.streamlock.net/familia/smil:familia.smil/playlist.m3u8";

    public void startTimer() {
        // Counts down 8000 ms in 1000 ms ticks. Each tick also shortens timeLeft for any later
        // timer.
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                timeLeft = 1;
            }
            public void onFinish() {
                // showAd is called only if an ad has loaded by the time the countdown ends;
                // otherwise this chance is lost, since no further timer starts.
                if(interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
                contador = 1;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Must come before the parse below, because it assigns familia synchronously from the
        // active config.
        playString();
        mDialog = new ProgressDialog( this );
        mDialog.setMessage( "please wait ..." );
        mDialog.setCanceledOnTouchOutside( true );
        mDialog.show();

        // True only on the first click, because the increment at the end of onClick makes contador
        // nonzero.
        if (contador == 0) {startTimer();}

        try {
            // Decides the click's action: not playing means load the URI and wait for preparation,
            // playing means pause and restore the play icons.
            if (!videoView3.isPlaying()) {
                Uri video = Uri.parse( familia );
                videoView3.setVideoURI( video );
                videoView3.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        playpause.setImageResource( R.drawable.ic_action_name );
                        playpause02.setImageResource( R.drawable.ic_pause2 );
                    }
                } );
            } else {
                videoView3.pause();
                playpause.setImageResource( R.drawable.ic_action_name );
                playpause02.setImageResource( R.drawable.ic_action_name );
                // Nothing will be prepared on this branch, so the dialog is closed here rather
                // than in onPrepared.
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }

        videoView3.requestFocus();
        // Set after setVideoURI within the same click, before the player reports it is prepared.
        // It closes the dialog, loops the stream and starts it.
        videoView3.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDialog.dismiss();
                mp.setLooping( true );
                videoView3.start();
                playpause.setImageResource( R.drawable.ic_pause2 );
                // After preparation, playpause is hidden and playpause02 takes its place, both
                // showing the pause icon.
                playpause.setVisibility(View.INVISIBLE);
                playpause02.setImageResource( R.drawable.ic_pause2 );
                playpause02.setVisibility(View.VISIBLE);
            }
        } );

        contador++;
    }

    public void onAdLoaded(final MaxAd ad) { retryAttempt = 0; }

    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        retryAttempt++;
        // Waits 2^min(6, retryAttempt) seconds: for example 2 s after the first failure, 16 s
        // after the fourth, and at most 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    /**
     * A failed display or a closed ad each trigger a fresh load, keeping one ready for the timer.
     */
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { interstitialAd.loadAd(); }
    public void onAdDisplayed(final MaxAd ad) { }
    public void onAdClicked(final MaxAd ad) { }
    public void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }

    public void playString() {
        // Returns the active or default value at once; the fetch below cannot change what this
        // click parses.
        familia = mFirebaseRemoteConfig.getString("StringFamilia");
        // Cache expiration in seconds for the fetch: a set fetched within the last hour is reused.
        long cacheExpiration = 3600;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The callback runs only when the fetch succeeded. The second callback rereads the
                // key after activation completes, for use by later clicks.
                if (task.isSuccessful()) { mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> activation) {
                            familia = mFirebaseRemoteConfig.getString("StringFamilia");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_33);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The interstitial is created and starts loading here, before SDK initialization finishes,
        // and the init callback loads it again.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                interstitialAd.loadAd();
                // Shows an ad at startup only if one is already loaded when initialization
                // completes.
                if(interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
            }
        } );
        mlayout = findViewById( R.id.mlayout );
        videoView3 = findViewById( R.id.videoView3 );
        playpause = findViewById( R.id.playpause );
        // playpause and playpause02 share onClick, so either toggles playback.
        playpause.setOnClickListener( this );

        playpause02 = findViewById( R.id.playpause02 );
        playpause02.setOnClickListener( this );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no click happened, since only startTimer assigns it.
        if (countdown != null) countdown.cancel();
        // Drops queued retries so loadAd is not called after the ad is destroyed.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent m){
        // Passes each touch event, with a package-name string, to DetectTouchUtils before normal
        // dispatch, whose result decides whether the touch was consumed.
        DetectTouchUtils.activityOnTouch("com.google.android.youtube.player", m);
	return super.dispatchTouchEvent(m);
    }}
