/*
 * Streams a live channel in a VideoView while running an interstitial ad cycle. onCreate sets up
 * Remote Config and the ad and sends both play buttons to onClick. A click re-reads the stream
 * address from Remote Config, opens a wait dialog, and then either loads the address or pauses
 * playback. A prepared listener starts looping playback. The first click also arms an 8 s
 * countdown that shows the ad if it has loaded. Ad callbacks reload after display and retry failed
 * loads with a doubling delay capped at 64 s.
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

public class Activity02 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    // ProgressDialog
    ProgressDialog mDialog;
    // AppLovin ads

    private MaxInterstitialAd interstitialAd;
    /**
     * Number of consecutive failed loads. onAdLoaded sets it back to 0, and onAdLoadFailed uses it
     * as the delay exponent.
     */
    private int retryAttempt;
    /**
     * Made with the activity, so on its thread. It holds the delayed retry loads until onDestroy
     * clears them.
     */
    private final Handler handler = new Handler();

    VideoView videoView3;
    ImageButton playpause, playpause02;
    /**
     * 0 until the first click, which is the only one that starts the countdown.
     */
    int contador = 0;
    public ConstraintLayout mlayout = null;
    //url
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    private CountDownTimer countdown;
    /**
     * 8000 ms of countdown before the ad check on the first click.
     */
    private long timeLeft = 8000;



    /**
     * Replaced in playString by the Remote Config key Stringvida before any click parses it.
     */
    private String vida = "StringVida";

    String videoURL = "https://cvd1.cds.ebtcvd.net/live-redevida/smil:redevida.smil/playlist.m3u8";
    //fim do video String

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // These XML defaults answer getString until a fetched config is activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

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
                // Shows the ad right away only if a load has already completed; otherwise the
                // loaded ad waits for the timer.
                if (interstitialAd.isReady()) interstitialAd.showAd();
            }
        } );

        mlayout = findViewById(R.id.mlayout);

        videoView3 = findViewById(R.id.videoView3);

        playpause = findViewById(R.id.playpause);
        playpause.setOnClickListener(this);

        playpause02 = findViewById(R.id.playpause02);
        playpause02.setOnClickListener(this);


    }

    public void startTimer() {
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                // Only rewrites the field; the running countdown keeps its original 8000 ms.
                timeLeft = 1;
            }

            public void onFinish() {
                // With no ready ad at 8 s, nothing is shown, and contador stays nonzero, so no new
                // timer starts.
                if (interstitialAd.isReady()) interstitialAd.showAd();
                contador = 1;
            }
        }.start();
    }


    @Override
    public void onClick(View v) {


        // onClick parses the value read synchronously here. The async fetch finishes after this
        // click and only changes what the next click plays.
        playString();

        mDialog = new ProgressDialog(Activity02.this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        if (contador==0){startTimer();}

        try {
            // Stopped: the address is set and playback waits for preparation. Playing: the click
            // pauses and both buttons go back to the play icon.
            if (!videoView3.isPlaying()){

                Uri vid = Uri.parse(vida);
                videoView3.setVideoURI(vid);
                videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playpause.setImageResource(R.drawable.ic_action_name);
                        playpause02.setImageResource(R.drawable.ic_pause2);
                    }
                });
            }else {videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();


            }
        }catch (Exception e){}

        videoView3.requestFocus();
        // Registered again on every click. After preparation it closes the dialog, loops and
        // starts the stream, and swaps playpause for playpause02.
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

        // Trace: the first click reads 0, starts the timer and ends at 1; later clicks just count
        // up.
        contador++;

    }

    // Max Ad Listener

    @Override public void onAdLoaded(final MaxAd maxAd)
    {
        // Interstitial ad is ready to be shown. 'interstitialAd.isReady()' will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // For example, attempt 2 waits 4 s, attempt 5 waits 32 s, and attempts from 6 on wait 64
        // s.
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

    @Override public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd.loadAd();
    }

    @Override public void onAdHidden(final MaxAd maxAd)
    {
        // interstitial ad is hidden. Pre-load the next ad

        interstitialAd.loadAd();


    }

    public void playString(){

        vida = mFirebaseRemoteConfig.getString("Stringvida");

        // 3600 is the cache window in seconds, so a repeat fetch within an hour may come from
        // cache.
        mFirebaseRemoteConfig.fetch(3600).addOnCompleteListener(new OnCompleteListener<Void>(){
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()){
                    // This starts a second asynchronous fetch plus activation. The key is read
                    // again once that has completed.
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> activation) {
                            // Set in the completion callback; the next click plays this value.
                            vida = mFirebaseRemoteConfig.getString("Stringvida");
                        }
                    });

                }


            } });



    }

    @Override public void onAdClicked(final MaxAd maxAd) {}

    @Override public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps onFinish from calling into the ad after teardown. It is null when no click ever
        // happened.
        if (countdown != null) countdown.cancel();
        // Removes retry loads queued by onAdLoadFailed.
        handler.removeCallbacksAndMessages(null);
        // Destroyed after the handler is cleared, so no queued retry reaches it.
        interstitialAd.destroy();
    }
}
