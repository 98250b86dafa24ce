/*
 * Plays a stream in a VideoView and shows AppLovin MAX interstitial ads around it; the stream's
 * address comes from a Firebase Remote Config string. onCreate sets up Remote Config, starts
 * loading an interstitial and points both buttons at onClick. Each click first refreshes the
 * address through playString, then either starts preparing the stream or pauses it. The first
 * click also starts a one-shot timer that shows an interstitial when it ends. The MaxAdListener
 * callbacks keep an ad loaded and retry failed loads after growing delays on the shared handler;
 * onDestroy clears that handler, the timer and the ad.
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

import androidx.annotation.NonNull;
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

public class Activity12 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    ImageButton playpause;
    ImageButton playpause02;
    ProgressDialog mDialog;
    private CountDownTimer countdown;
    /**
     * Click counter that gates the timer. It is 0 only before the first click, because onClick
     * adds one and onFinish sets it to 1, so startTimer runs at most once per activity instance.
     */
    int contador = 0;
    public ConstraintLayout mlayout = null;
    /**
     * Timer length in milliseconds. The first tick sets it to 1, so the 8000 only applies to the
     * first timer.
     */
    private long timeLeft = 8000;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed ad loads. onAdLoaded resets it, and onAdLoadFailed uses it as the
     * backoff exponent.
     */
    private int retryAttempt;
    /**
     * Bound to the thread that creates the activity, so delayed ad reloads run there; onDestroy
     * drops any that are still pending.
     */
    private final Handler handler = new Handler();
    VideoView videoView3;
    /**
     * Address parsed by onClick. playString overwrites it with the Remote Config value before each
     * parse, so this initial text is never parsed.
     */
    private String red = "StringRedB";
    String videoURL = "https://rbmn-live.akamaized.net/hls/live/590964/BoRB-AT/master_928.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Values from this XML resource answer getString until a fetched set is activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Once the SDK reports it is initialized, another load is requested. An ad is shown right
        // away only if one is already loaded at that moment.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                interstitialAd.loadAd();
                if(interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
            }
        } );

        mlayout = findViewById( R.id.mlayout );
        videoView3 = findViewById( R.id.videoView3 );
        playpause = findViewById( R.id.playpause );
        // Both buttons share onClick, so either one toggles playback.
        playpause.setOnClickListener( this );

        playpause02 = findViewById( R.id.playpause02 );
        playpause02.setOnClickListener( this );
    }

    public void startTimer() {
        // Counts down timeLeft in 1000 ms steps, so with 8000 the ad check comes about eight
        // seconds after the first click.
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                timeLeft = 1;
            }
            public void onFinish() {
                // If no ad is loaded when the timer ends, nothing is shown. No new timer follows,
                // because contador is no longer 0.
                if(interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
                contador = 1;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Updates red synchronously before it is parsed below; the network fetch it starts can
        // only affect later clicks.
        playString();
        mDialog = new ProgressDialog( this );
        mDialog.setMessage( "please wait ..." );
        // The dialog can be closed by touching outside it. Otherwise onPrepared or the pause
        // branch closes it.
        mDialog.setCanceledOnTouchOutside( true );
        mDialog.show();

        if (contador == 0) {startTimer();}

        try {
            // When the view is not playing, setting the URI starts asynchronous preparation. When
            // it is playing, the click pauses it instead.
            if (!videoView3.isPlaying()) {
                Uri video = Uri.parse( red );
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
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }

        videoView3.requestFocus();
        // Registered after setVideoURI but before preparation reports back on the main thread, so
        // onPrepared still reaches this listener; each click replaces it.
        videoView3.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDialog.dismiss();
                mp.setLooping( true );
                videoView3.start();
                playpause.setImageResource( R.drawable.ic_pause2 );
                // Swaps the visible button: playpause is hidden and playpause02 is shown, and both
                // carry the pause icon.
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
        // The delay doubles with each failure and stops growing at the sixth. Attempt 1 waits 2 s,
        // attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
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

    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { interstitialAd.loadAd(); }
    public void onAdDisplayed(final MaxAd ad) { }
    public void onAdClicked(final MaxAd ad) { }
    /**
     * Closing an ad immediately queues the next one, so the timer or init callback can find it
     * ready.
     */
    public void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }

    public void playString() {
        // Reads the currently active value, or the XML default, without waiting for the network.
        red = mFirebaseRemoteConfig.getString("StringRedB");
        // Values fetched less than 3600 seconds ago are reused instead of contacting the server.
        long cacheExpiration = 3600;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // After a successful fetch, fetchAndActivate makes the values active. Its
                        // callback rereads the string whether or not activation succeeded, and the
                        // next click uses that value.
                        if (task.isSuccessful()) { mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> activation) {
                                    red = mFirebaseRemoteConfig.getString("StringRedB");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdown stays null if the activity closes before any click.
        if (countdown != null) countdown.cancel();
        // Removes pending retry posts so none calls loadAd on the ad destroyed below.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
}
