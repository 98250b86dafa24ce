/*
 * Shows a VideoView stream with AppLovin MAX interstitial ads, reading the stream address from the
 * Firebase Remote Config key "StringEsporte". onCreate sets up the activity_01 layout, Remote
 * Config and the first ad load, and attaches onClick to both buttons. A click refreshes the
 * address with playString, then loads and prepares the stream or pauses it. The first click starts
 * a countdown that shows an interstitial if one is ready. Ad listener callbacks reload ads, with
 * capped exponential delays after failures, and onDestroy cancels the timer, pending retries and
 * the ad.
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

public class Activity14 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    ImageButton playpause;
    ImageButton playpause02;
    ProgressDialog mDialog;
    private CountDownTimer countdown;
    /**
     * Zero only before the first click. Both the increment in onClick and onFinish's assignment of
     * 1 keep it nonzero, so there is one timer per instance.
     */
    int contador = 0;
    public ConstraintLayout mlayout = null;
    /**
     * Milliseconds for the countdown. Set to 1 on the first tick, so 8000 holds only for the first
     * timer.
     */
    private long timeLeft = 8000;
    private MaxInterstitialAd interstitialAd;
    /**
     * Failures since the last successful ad load; it sets the exponent in onAdLoadFailed.
     */
    private int retryAttempt;
    /**
     * Runs delayed ad reloads on the creating thread; onDestroy removes all of them.
     */
    private final Handler handler = new Handler();
    VideoView videoView3;
    /**
     * Address parsed by onClick; playString reassigns it from Remote Config before each parse.
     */
    private String esporte = "StringEsporte";
    String videoURL = "https://5cf4a2c2512a2.streamlock.net/dgrau/dgrau/chunklist.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Loading begins before SDK initialization completes; the init callback below requests
        // another load.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // When initialization completes, it requests a load and shows the ad only if one is
        // already available.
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
        playpause.setOnClickListener( this );

        playpause02 = findViewById( R.id.playpause02 );
        // Both buttons route to onClick, so either toggles playback.
        playpause02.setOnClickListener( this );
    }

    public void startTimer() {
        // Ticks every 1000 ms over timeLeft, about eight seconds for the first timer.
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                timeLeft = 1;
            }
            public void onFinish() {
                // If no ad is ready when the countdown ends, none is shown, and no later timer
                // retries.
                if(interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
                contador = 1;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Assigns esporte synchronously before the parse below; the fetch it starts can only
        // change later clicks.
        playString();
        mDialog = new ProgressDialog( this );
        mDialog.setMessage( "please wait ..." );
        mDialog.setCanceledOnTouchOutside( true );
        mDialog.show();

        // Only the first click passes this test, since contador is incremented at the end of
        // onClick.
        if (contador == 0) {startTimer();}

        try {
            // Not playing: setting the URI begins asynchronous preparation. Playing: pause and
            // show the play icon on both buttons.
            if (!videoView3.isPlaying()) {
                Uri video = Uri.parse( esporte );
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
                // This branch never reaches onPrepared, so the dialog is closed here.
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }

        videoView3.requestFocus();
        // Attached after setVideoURI in the same click, before preparation finishes, so onPrepared
        // still arrives here. It loops and starts the stream and swaps the buttons.
        videoView3.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDialog.dismiss();
                mp.setLooping( true );
                videoView3.start();
                playpause.setImageResource( R.drawable.ic_pause2 );
                // playpause is hidden and playpause02 shown, both with the pause icon.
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
        // Doubles per failure up to the sixth: 2 s, 4 s, 8 s and so on, up to a limit of 64 s.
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
     * Each closed ad starts loading a replacement.
     */
    public void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }

    public void playString() {
        // Uses the active or default value immediately rather than waiting for the fetch.
        esporte = mFirebaseRemoteConfig.getString("StringEsporte");
        // Fetch results less than 3600 seconds old are served from cache.
        long cacheExpiration = 3600;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Only a successful fetch continues to fetchAndActivate. Its callback rereads the
                // key regardless of outcome, and the next click uses that value.
                if (task.isSuccessful()) { mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> activation) {
                            esporte = mFirebaseRemoteConfig.getString("StringEsporte");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null unless a click started the timer.
        if (countdown != null) countdown.cancel();
        // Clears pending retries before the ad is destroyed, so none calls loadAd on it.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
}
