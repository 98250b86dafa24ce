/*
 * Plays a video stream in a VideoView whose address comes from the "StringKids" Firebase Remote
 * Config key, and shows AppLovin MAX interstitial ads around playback. A click on either image
 * button rereads the config value and opens it as the source, or pauses the stream if it is
 * playing. The first click also starts an eight-second timer that shows a loaded interstitial. The
 * ad is reloaded after SDK start, after each hide or display failure, and after load failures with
 * growing delays. onDestroy stops the timer, clears pending retries and destroys the ad.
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

public class Activity11 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    /**
     * Moves only upward from 0 or is set to 1, so the check in onClick starts the timer just once
     * per activity instance.
     */
    int contador = 0;
    public ConstraintLayout mlayout = null;
    ProgressDialog mDialog;
    ImageButton playpause02;
    ImageButton playpause;
    VideoView videoView3;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    /**
     * Bound to the creating thread's looper; onDestroy removes its queued reload runnables.
     */
    private final Handler handler = new Handler();

    private CountDownTimer countdown;
    /**
     * Countdown length in milliseconds; the first tick sets it to 1.
     */
    private long timeLeft = 8000;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * String parsed as the video URI; playString replaces the initial text with the config value
     * on every click.
     */
    private String kids = "StringKids";
    String videoURL = "http://c2.manasat.com:1935/kkids/kkids2/playlist.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);
        mFirebaseRemoteConfig= FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        FirebaseRemoteConfigSettings configSettings= new FirebaseRemoteConfigSettings.Builder().build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Create the MAX interstitial ad
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        // Applovin AD
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Once the SDK is initialized, the ad loads again and is shown immediately if ready.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                interstitialAd.loadAd();
                if (interstitialAd.isReady())
                    interstitialAd.showAd();
            }
        } );
        mlayout = findViewById(R.id.mlayout);
        videoView3 = findViewById(R.id.videoView3);
        playpause = findViewById(R.id.playpause);
        playpause.setOnClickListener(this);
        playpause02= findViewById(R.id.playpause02);
        playpause02.setOnClickListener(this);
    }
    public void startTimer() {
        // Runs 8000 ms with one-second ticks; only onFinish does work.
        countdown= new CountDownTimer(timeLeft, 1000) {

            public void onTick (long millisUntilFinished) {
                timeLeft = 1;

            }

            // Shows the ad only when loaded; otherwise the single timer run ends with no ad.
            public void onFinish() {
                if (interstitialAd.isReady())
                    interstitialAd.showAd();
                contador = 1;
            }
        }.start();
    }
    @Override
    public void onClick(View v) {
        // kids is updated synchronously before the fetch starts, so this click plays the default
        // or last activated address.
        playString();
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        if (contador == 0) {
            startTimer();
        }

        try {

            // If idle, kids becomes the new source; a paused stream is reopened from the URI
            // instead of resumed.
            if (!videoView3.isPlaying()) {
                Uri uri = Uri.parse(kids);
                videoView3.setVideoURI(uri);

                videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playpause.setImageResource(R.drawable.ic_action_name);
                        playpause02.setImageResource(R.drawable.ic_pause2);

                    }
                });

            } else {
                videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();

            }
        }
        catch (Exception e){

        }
        videoView3.requestFocus();
        // Preparation completes asynchronously after setVideoURI, so this listener is in place in
        // time to dismiss the dialog and start looping playback.
        videoView3.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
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
        // Leaves contador at 1 or more so later clicks never restart the timer.
        contador = contador + 1;

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resets the backoff so the next failure waits 2 s.
        retryAttempt = 0;

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt ++;

        // Retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // Retry delay is 2^min(6, retryAttempt) seconds: 2 s, then 4 s, then 8 s, reaching 64 s at
        // the sixth failure and staying there.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    /**
     * Hiding an ad triggers loading the next one.
     */
    @Override
    public void onAdHidden(MaxAd ad) { interstitialAd.loadAd(); }
    public void playString(){

        kids = mFirebaseRemoteConfig.getString("StringKids");
        // Fetch with a 3600-second cache expiration; a fetch within an hour can be answered from
        // cache.
        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(task. isSuccessful()){
                            // A successful fetch is followed by fetchAndActivate, and its
                            // completion rereads the key whatever the activation result.
                            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> activation) {
                                    kids = mFirebaseRemoteConfig.getString("StringKids");
                                }
                            });


                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from showing an ad after destruction; null if the user never
        // clicked.
        if (countdown != null) countdown.cancel();
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
}
