/*
 * Plays a live video stream in a VideoView whose address comes from the Firebase Remote Config key
 * "StringTop", and shows an AppLovin MAX interstitial around playback. onCreate sets up Remote
 * Config, starts loading the interstitial, initializes the SDK and wires both image buttons to
 * onClick. Each click refreshes the configured address through playString, shows a wait dialog,
 * starts an 8-second countdown on the first click only, and then either prepares the stream or
 * pauses it. The MaxAdListener callbacks reload the ad after failures with growing delays, and
 * onDestroy stops the timer, clears pending retries and destroys the ad.
 */
package Categorias.Tv_aberta;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

public class Activity24 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {

    VideoView videoView3;
    ImageButton playpause, playpause02;
    ProgressDialog mDialog;
    /**
     * Stays 0 until the first click, so it gates the one-time countdown; later clicks only raise
     * it, and onFinish sets it to 1, so it never returns to 0.
     */
    int contador = 0;

    public ConstraintLayout mlayout = null;

    private MaxInterstitialAd interstitialAd;
    /**
     * Number of failed loads since the last successful one; onAdLoadFailed uses it as the backoff
     * exponent.
     */
    private int retryAttempt;
    /**
     * Created with the activity on the main thread, so delayed reloads run on the UI thread and
     * onDestroy can clear them all in one call.
     */
    private final Handler handler = new Handler();

    private CountDownTimer countdown;
    /**
     * Countdown length in milliseconds; 8000 with a 1000 ms interval gives about eight ticks
     * before onFinish.
     */
    private long timeLeft = 8000;
    /**
     * Address handed to Uri.parse in onClick; playString replaces this initial text before onClick
     * first uses it.
     */
    private String top="StringTop";

    FirebaseRemoteConfig mFirebaseRemoteConfig;
    String videoURL = "http://live-edge01.telecentro.net.ar/live/smil:musictop.smil/playlist.m3u8";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);

        mFirebaseRemoteConfig=FirebaseRemoteConfig.getInstance();
        // Until a fetch has been activated, getString answers from the defaults in this XML
        // resource.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The listener is attached before loadAd so that the result of this first load reaches
        // onAdLoaded or onAdLoadFailed.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                interstitialAd.loadAd();
                // Loading is asynchronous, so isReady reflects a load that has already completed,
                // such as the one started in onCreate; otherwise nothing is shown here.
                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();
                }

            }
        });

        mlayout = findViewById(R.id.mlayout);
        videoView3=findViewById(R.id.videoView3);

        playpause = findViewById(R.id.playpause);

        // Both buttons share onClick, so either one toggles between starting and pausing.
        playpause.setOnClickListener(this);
        playpause02=findViewById(R.id.playpause02);

        playpause02.setOnClickListener(this);
    }

    // Shows the interstitial once the countdown has run out.
    public void startTimer() {

        // onTick only overwrites timeLeft; all the ad work happens in onFinish.
        countdown = new CountDownTimer(timeLeft, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                timeLeft = 1;
            }

            @Override
            public void onFinish() {
                // If no ad is ready when the countdown ends, nothing is shown and this timer
                // schedules nothing further.
                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();
                }

                contador = 1;
            }
        };
        countdown.start();
    }


    @Override
    public void onClick(View v) {

        // The synchronous read at the start of playString sets top before it is parsed below;
        // values fetched by its asynchronous callbacks only take effect on a later click.
        playString();



        // A new dialog per click; tapping outside cancels it, otherwise it closes when the stream
        // is prepared or in the pause branch.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        if (contador == 0) {

            startTimer();
        }

        try {
            // Not playing covers the first click and any click after a pause; setVideoURI opens
            // the stream again, so playback restarts from a fresh prepare rather than resuming.
            if (!videoView3.isPlaying()) {

                Uri url02=Uri.parse(top);


                videoView3.setVideoURI(url02);
                // Restores the button icons when playback ends.
                videoView3.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                playpause.setImageResource(R.drawable.ic_action_name);
                                playpause02.setImageResource(R.drawable.ic_pause2);

                            }
                        }
                );
            } else {
                // Pausing needs no preparation, so the dialog is closed here instead of in
                // onPrepared.
                videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();
            }

        } catch (Exception e) {

        }

        videoView3.requestFocus();


        // VideoView prepares asynchronously, so a listener registered after setVideoURI is still
        // in place when preparation finishes. On ready it closes the dialog, loops, starts
        // playback and shows playpause02 in place of playpause.
        videoView3.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                mDialog.dismiss();
                mp.setLooping(true);
                videoView3.start();
                playpause.setImageResource(R.drawable.ic_pause2);
                playpause.setVisibility(View.INVISIBLE);
                playpause02.setImageResource(R.drawable.ic_pause2);
                playpause02.setVisibility(View.VISIBLE);

            }
        });

        // Runs after the countdown check, so the first click sees 0 and every later click sees a
        // positive value.
        contador++;

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resets the backoff so the next failure sequence starts again at 2 seconds.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially growing delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        // Delay is 2^min(6, attempts) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, attempt 6
        // and every later attempt wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis(( long ) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry is posted on handler so onDestroy can remove it before it fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display, load the next ad.
        interstitialAd.loadAd();

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }


    /**
     * Reads "StringTop" from the active values, then requests a fetch that accepts cached values
     * up to 3600 seconds old.
     */
    public void playString(){
        top=mFirebaseRemoteConfig.getString("StringTop");
        mFirebaseRemoteConfig.fetch(3600).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // On a failed fetch top keeps the value read at the start of this method.
                if (task.isSuccessful())
                {
                    // fetchAndActivate runs asynchronously, so the key is read again once it has
                    // completed.
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> activation) {
                            top=mFirebaseRemoteConfig.getString("StringTop");
                        }
                    });

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from showing an ad after the activity is gone; countdown is
        // null if no click happened.
        if (countdown != null) countdown.cancel();
        // A null token removes every pending callback and message, including all queued reload
        // retries.
        handler.removeCallbacksAndMessages(null);
        // Releases the interstitial after the pending reloads have been cleared, so none of them
        // runs afterwards.
        interstitialAd.destroy();
    }
}
