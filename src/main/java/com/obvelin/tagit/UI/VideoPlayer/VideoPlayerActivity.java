package com.obvelin.tagit.UI.VideoPlayer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

/**
 * Plays the video whose Uri is the intent's data, a remote URL or a local capture. Playback starts
 * once prepared and the screen closes when it ends.
 */
public class VideoPlayerActivity extends BaseActivity {

    VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        Initialize();

        video_view.setVideoURI(getIntent().getData());
    }

    private void Initialize() {
        video_view = (VideoView) findViewById(R.id.video_view);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(video_view);
        video_view.setMediaController(controller);

        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                video_view.start();
            }
        });

        // Also reached after the player's own error dialog is closed.
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
    }
}
