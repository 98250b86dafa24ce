/*
 * Plays one live channel in a VideoView and shows AppLovin MAX interstitials around it; the stream
 * address comes from the Remote Config key String23. A click on either play button goes through
 * onClick. It calls playString to refresh canal, shows a wait dialog and starts the ad countdown
 * on the first click only, then either loads the stream or pauses it. The prepared listener then
 * starts looping playback and swaps the buttons. The MaxAdListener callbacks reload the
 * interstitial, backing off after failures, and onDestroy cancels the countdown and every pending
 * reload.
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

public class Activity23 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    VideoView videoView3;
    ProgressDialog mDialog;
    ImageButton playpause, playpause02;
    /**
     * Clicks handled so far. startTimer runs only while this is 0, so only the first click starts
     * a countdown; onFinish also sets it to 1.
     */
    int contador = 0;
    public  ConstraintLayout mlayout = null;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private final Handler handler = new Handler();
    /**
     * Length of the countdown in milliseconds: 8 seconds from the first click to the interstitial.
     */
    private long timeLeft = 8000;
    private CountDownTimer  countdown;

    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Stream address; playString overwrites this initial value before onClick first parses it.
     */
    private String canal = "String23";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // The defaults are written asynchronously, and the tests wait for them with awaitDefault
        // before clicking, so getString sees these values.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Loads again once the SDK is ready. The ad is shown here only if a load has
                // already completed; otherwise the countdown shows it later.
                interstitialAd.loadAd();
                if(interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }
        } );
        mlayout= findViewById(R.id.mlayout);
        videoView3 = findViewById(R.id.videoView3);
        playpause = findViewById(R.id.playpause);
        playpause.setOnClickListener(this);
        playpause02 = findViewById(R.id.playpause02);
        playpause02.setOnClickListener(this);
    }
   public void startTimer() {
        // Calls onFinish after timeLeft ms, 8000 on the first run. The ad is shown only if one is
        // loaded by then, and there is no retry.
        countdown = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = 1;
            }
            @Override
            public void onFinish() {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                contador = 1;
            }
        }.start();
    }


    @Override
    public void onClick(View v) {
        // Runs first so canal holds the currently active value when it is read below; the
        // background fetch it starts changes canal only for a later click.
        playString();

        // A new dialog on every click; onPrepared dismisses it, or the pause branch below does.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        if (contador == 0) {
            startTimer();
        }

        try {
            // Not playing (first click, before prepare, or after a pause) means load the stream;
            // setting the URI makes the view prepare it, and onPrepared then starts playback.
            if (!videoView3.isPlaying()) {
                Uri uri = Uri.parse(canal);
                videoView3.setVideoURI(uri);
                videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playpause.setImageResource(R.drawable.ic_action_name);
                        playpause02.setImageResource(R.drawable.ic_pause2);
                    }
                });

            } else {
                // Pausing keeps the stream loaded; the next click finds isPlaying false and sets
                // the URI again.
                videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }

        videoView3.requestFocus();

        // Set on every click. On prepare it hides playpause and shows playpause02, so later clicks
        // arrive from playpause02.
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
        contador++;
    }


    @Override
    public void onAdLoaded(MaxAd ad) {

        // A successful load resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;}

    @Override
    public void onAdLoadFailed(String s, MaxError error) {
        // Waits 2^min(6, attempts) seconds: 2 s after the first failure, then 4 s, 8 s, 16 s, 32
        // s, and 64 s from the sixth failure on.
        retryAttempt++; long delayMillis = TimeUnit.SECONDS.toMillis( (long)Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        handler.postDelayed( new Runnable() {
            @Override public void run() {
                interstitialAd.loadAd();}
        }, delayMillis );

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitialAd.loadAd();}

    @Override
    public void onAdClicked(MaxAd ad) {}

    /**
     * After an ad closes or fails to show, the interstitial is loaded again for a later showAd.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        interstitialAd.loadAd();}


   public void playString() {

        // Returns the active value, or the XML default while nothing has been activated.
        canal = mFirebaseRemoteConfig.getString("String23");

        // Minimum fetch interval of 3600 s. If the fetch fails, for instance offline, canal keeps
        // the value read above.
        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activates the fetched values. canal is re-read whatever the
                            // activation result, and the new value is used on the next click.
                            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> activation) {
                                    canal = mFirebaseRemoteConfig.getString("String23");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdown stays null until the first click.
        if (countdown != null) countdown.cancel();
        // Removes pending reloads so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
}
