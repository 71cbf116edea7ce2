/*
 * Plays the splash frame animation, then posts a StartingScreenEndTask built with this activity
 * onto the splash view after a delay set by the frame count.
 */
package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.fortkingmath.R;

public class startingscreen extends Activity {

    ImageView splashView;
    AnimationDrawable splashAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startingscreen);

        // Must run first because it assigns splashAnimation, which the delay below reads.
        startAnimation();

        // Leave the splash once every frame has been shown for 300 ms
        int time = splashAnimation.getNumberOfFrames() *300;
        // For example, 10 frames give a 3000 ms delay.
        splashView.postDelayed(new StartingScreenEndTask(this),time);
    }

    public void startAnimation()
    {
        splashView = (ImageView) findViewById(R.id.startingscreen);
        splashView.setBackgroundResource(R.drawable.startingscreen);
        splashAnimation = (AnimationDrawable) splashView.getBackground();
        splashAnimation.start();
    }

    public void goToMain(){
        // Starts MyActivity without finishing this one.
        Intent intent= new Intent(this,MyActivity.class);
        startActivity(intent);
    }

}
