/*
 * Plays a live video stream whose address is held in a Firebase Remote Config key, alongside
 * AppLovin MAX interstitial ads. onCreate configures remote config, starts loading an interstitial
 * and sends clicks from two image buttons to onClick. Every click refreshes the address through
 * playString, then either loads and starts the stream or pauses it. The first click also launches
 * an 8-second countdown that shows the interstitial if it is loaded. The MaxAdListener callbacks
 * keep an ad loading and retry failed loads after growing delays on the shared handler; onDestroy
 * cancels the timer, the pending retries and the ad.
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

public class Activity05 extends AppCompatActivity implements View.OnClickListener, MaxAdListener  {

    /**
     * Shows the stream; a click sets it to the address in tv when nothing is playing.
     */
    VideoView videoView3;
    ImageButton playpause;
    ImageButton playpause02;
    /**
     * Click counter that gates startTimer: it is 0 only before the first click, because onClick
     * raises it and onFinish sets it to 1.
     */
    int contador = 0;
    public ConstraintLayout mlayout = null;
    /**
     * Length of the first ad countdown in milliseconds; onTick overwrites it with 1.
     */
    private long timeLeft = 8000;

    private CountDownTimer countdown;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Stream address handed to Uri.parse; it holds the key name itself until playString reads the
     * configured value.
     */
    private String tv  = "StringRede";

    private MaxInterstitialAd interstitialAd;
    /**
     * Consecutive failed ad loads, serving as the backoff exponent; onAdLoaded sets it back to 0.
     */
    private int retryAttempt;
    /**
     * Made with the activity on the main thread, so posted retries run there; onDestroy clears
     * them.
     */
    private final Handler handler = new Handler();
    ProgressDialog mDialog;
String videoURL= "https://hls.brasilstream.com.br/live/redetv/redetv/tracks-v1a1/mono.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_33);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Until a fetch is activated, getString in playString returns the value from these
        // defaults.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Loading starts right away and reports back through onAdLoaded or onAdLoadFailed on this
        // activity.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                interstitialAd.loadAd();
                // showAd runs only if a load has already finished by this point, such as the one
                // started earlier in onCreate.
                if ( interstitialAd.isReady() ){
                    interstitialAd.showAd();
                }
            }
        }  );

        mlayout = findViewById(R.id.mlayout);

        videoView3 = findViewById(R.id.videoView3);
        playpause = findViewById(R.id.playpause);
        // Both buttons share onClick, so either one toggles play and pause identically.
        playpause.setOnClickListener(this);

        playpause02 = findViewById(R.id.playpause02);
        playpause02.setOnClickListener(this);
     }

    //Initialize the timer
    public void startTimer() {
        // Counts down timeLeft (8000 ms at the first start) with one tick per second; it is saved
        // in countdown so onDestroy can cancel it.
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                timeLeft = 1;
            }
            public void onFinish() {
                // If the ad has not loaded when the 8 s end, nothing is shown and no new timer
                // starts.
                if ( interstitialAd.isReady() ){
                    interstitialAd.showAd();
                }
                contador =1;
            }
        }.start();
    }
    /**
     * playString reads tv before the URI is set, so this click plays the value active at this
     * moment; a value fetched during the call takes effect on a later click. Example: the first
     * click plays the default, and a click after the fetch completes plays the fetched address.
     */
    @Override
    public void onClick(View v) {
        //Capturando a string do video
        playString( );

        // A fresh dialog goes into mDialog on each click; onPrepared dismisses it, or the pause
        // branch does so at once.
        mDialog = new ProgressDialog(Activity05.this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // True only on the first click, so the ad countdown starts once per activity instance.
        if ( contador == 0){
            startTimer();
        }

        try {

            // Not playing: setting the URI begins preparation, and playback starts later in
            // onPrepared.
            if (!videoView3.isPlaying()){
                Uri video = Uri.parse(tv);
                videoView3.setVideoURI(video);


                videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playpause.setImageResource(R.drawable.ic_action_name);
                        playpause02.setImageResource(R.drawable.ic_pause2);
                    }
                });

            }
            else {

                // Playing: pause and switch both icons. The next click finds isPlaying false and
                // sets the URI again, so the stream reloads instead of resuming.
                videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();
            }

         }catch (Exception e){

         }




        videoView3.requestFocus();
        // Registered after setVideoURI; preparation reports back later on the main thread, so this
        // listener is set by the time it fires.
        videoView3.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDialog.dismiss();
                // Looping restarts the media from its beginning whenever it ends.
                mp.setLooping(true);
                videoView3.start();

                playpause.setImageResource(R.drawable.ic_pause2);
                // Hides playpause and shows playpause02, leaving playpause02 as the visible button
                // after the first start.
                playpause.setVisibility(View.INVISIBLE);
                playpause02.setImageResource(R.drawable.ic_pause2);
                playpause02.setVisibility(View.VISIBLE);
            }
        });
        contador += 1;
    }
     /**
      * Zeroing the counter means the next failure starts the backoff again at 2 s.
      */
     @Override
    public void onAdLoaded(MaxAd maxAd)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load. Retry with exponential backoff, capped at 64 seconds.
        retryAttempt++;
        // Delay is 2^min(6, retryAttempt) seconds: attempt 2 waits 4000 ms, attempt 5 waits 32000
        // ms, attempt 6 or later waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The retry runs on the main thread; onDestroy removes it if the activity ends before it
        // fires.
        handler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }


    /**
     * Puts the active value of StringRede into tv at once, then fetches in the background.
     * fetch(3600) accepts a cached result up to 3600 seconds old, and only on success does
     * fetchAndActivate run and tv get read again.
     */
    public void playString() {
        //Capturando a string do video
        tv = mFirebaseRemoteConfig.getString("StringRede");
            mFirebaseRemoteConfig.fetch(3600)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // fetch alone does not activate values, so the key is read again once
                                // fetchAndActivate has completed.
                                mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                    @Override
                                    public void onComplete(Task<Boolean> activation) {
                                        // Runs whether or not activation succeeded, so tv takes
                                        // whatever value is active; onClick sees it on its next
                                        // call.
                                        tv  = mFirebaseRemoteConfig.getString("StringRede");
                                    }
                                });
                              }
                        }
                    });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling prevents onFinish from calling showAd after destruction; countdown stays null
        // if no click ever happened.
        if (countdown != null) countdown.cancel();
        // A null token removes every pending backoff retry posted by onAdLoadFailed.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
}
