package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import com.fortkingmath.R;

/**
 * Countdown screen shown before each game. Back is ignored until it hands over to gamePlay.
 */
public class animation extends Activity {


    ImageView animationView;
    AnimationDrawable animationDrawable;
    MediaPlayer countdownSound;
    String difficulty, currentDifficulty;

    @Override
    public void onBackPressed() {
        // Back is disabled during the countdown
    }

    /**
     * Passes the incoming difficulty on to gamePlay. The countdown sound is released here, so it
     * must not be played again afterwards.
     */
    public void startGame(){
// Grabbing the chosen difficulty
        difficulty = getIntent().getExtras().getString("difficulty");
        currentDifficulty = difficulty;
        Intent intent = new Intent(this, gamePlay.class);

        //Passes difficulty onto gameplay
        intent.putExtra("difficulty", currentDifficulty);
        startActivity(intent);
        countdownSound.release();
    }

    public void startAnimation(){
        animationView = (ImageView) findViewById(R.id.animations);
        // Set our view's background
        animationView.setBackgroundResource(R.drawable.animation);
        // Get the background, which has been compiled to an AnimationDrawable
        // object.
        animationDrawable = (AnimationDrawable) animationView.getBackground();
        // Start the animation.
        animationDrawable.start();
        countdownSound.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation);

        // The player must exist before startAnimation, which starts it.
        countdownSound = MediaPlayer.create(this, R.raw.countdown);

        startAnimation();

        int animationTime = animationDrawable.getNumberOfFrames()*1000; //Gets # of frames then multiply by 1000 to get milliseconds

        // Posting to the view runs the task on the UI thread. For example, 4 frames fire it after
        // 4000 ms.
        animationView.postDelayed(new AnimationEndTask(this), animationTime); //Wait delay for seconds



    }
}
