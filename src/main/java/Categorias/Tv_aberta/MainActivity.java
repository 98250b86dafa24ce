/*
 * Plays one fixed live stream in a VideoView, toggled by either of two image buttons, and opens
 * the menu screen from start02. onClick shows a wait dialog, then either points the VideoView at
 * videoURL and waits for preparation, or pauses if it is already playing. The prepared callback
 * starts looping playback and swaps which button is visible. Unlike Activity24, no ads or remote
 * configuration are involved and the address never changes.
 */
package Categorias.Tv_aberta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.delta741.tvonlinegratis.Activity_menu;
import com.delta741.tvonlinegratis.R;
import com.safedk.android.utils.Logger;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    VideoView videoView3;
    ImageButton playpause, playpause02;
   ProgressDialog mDialog;

    public ConstraintLayout mlayout = null;


    private String GameId = "YOUR_GAME_ID";
    private boolean testMode = true;
    private String BannerAdPlacement = "Banner_Android";
    private String interstitialAdPlacement = "Interstitial_Android";


    private CountDownTimer countdown;
    private long timeLeft = 4000;

    /**
     * Every play uses this same fixed address.
     */
    String videoURL = "https://playplusbsa-lh.akamaihd.net/i/pp_bsa@377860/index_480_av-p.m3u8?sd=10&rebase=on";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        mlayout = findViewById(R.id.mlayout);
        videoView3=findViewById(R.id.videoView3);

        playpause = findViewById(R.id.playpause);

        playpause.setOnClickListener(this);
        playpause02 = findViewById(R.id.playpause02);



// Both buttons share onClick, so either one starts or pauses the stream.
playpause02.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {

        mDialog = new ProgressDialog(this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        // Tapping outside cancels the dialog; otherwise it closes once the stream is prepared or
        // in the pause branch.
        mDialog.show();

        try

        {
            // A paused view reports not playing, so the next click calls setVideoURI again and
            // playback restarts from a fresh prepare.
            if (!videoView3.isPlaying()) {

                Uri uri = Uri.parse(videoURL);


                videoView3.setVideoURI(uri);


                videoView3.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                playpause.setImageResource(R.drawable.ic_action_name);
                                playpause02.setImageResource(R.drawable.ic_pause2);

                            }
                        }
                );
            } else {
                videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();

            }

        } catch (Exception e) {

        }

        videoView3.requestFocus();


        // Registered after setVideoURI; preparation finishes asynchronously, so this listener
        // still receives it and then loops, starts and shows playpause02 instead of playpause.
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

    }
    /**
     * Takes a View so it can serve as a click handler; the argument is not read.
     */
    public void start02(View view) {

        Intent it = new Intent(MainActivity.this, Activity_menu.class);
        safedk_MainActivity_startActivity(this, it);
    }

    /**
     * Logs a fixed trace line, skips navigation when the intent is null and otherwise starts it;
     * start02 always passes a new Intent.
     */
    public static void safedk_MainActivity_startActivity(MainActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> LCategorias/Tv_aberta/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
