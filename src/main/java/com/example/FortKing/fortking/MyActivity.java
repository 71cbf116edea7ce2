/*
 * Main menu: it plays background music while the screen is alive and sends the player either to
 * the countdown screen with a chosen difficulty or to the high-score screen. Each difficulty
 * handler passes "EASY", "NORMAL" or "HARD" under the "difficulty" extra, which the countdown
 * screen forwards to gamePlay. The music is created and started in onCreate, paused in onPause,
 * restarted in onResume and released in onDestroy.
 */
package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.fortkingmath.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

public class MyActivity extends Activity {
    MediaPlayer backgroundMusic;
    private ImageButton easyButton, normalButton, hardButton;


    public void easyLevel(View view) {

        Intent intent = new Intent(this, animation.class);
        intent.putExtra("difficulty", "EASY");
        startActivity(intent);
        // Closing the menu here triggers onDestroy, which releases the music.
        finish();
    }
    public void hardLevel(View view) {

        Intent intent = new Intent(this, animation.class);
        intent.putExtra("difficulty", "HARD");
        startActivity(intent);
        finish();
    }
    public void highscore(View view) {

        Intent intent = new Intent(this, highscore.class);
        startActivity(intent);
        finish();
    }
    public void normalLevel(View view) {

        Intent intent = new Intent(this, animation.class);
        intent.putExtra("difficulty", "NORMAL");
        startActivity(intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back closes the menu instead of leaving it in the back stack.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        backgroundMusic = MediaPlayer.create(this, R.raw.theentertainer);
        backgroundMusic.start();


        setContentView(R.layout.mainpage);

        // Initializing the ad banner
        // retrieving the adview
        AdView adView = (AdView) this.findViewById(R.id.adView);

        // creating the ad request and loading the advertisement
        adView.a(new d_2().a());

        easyButton = (ImageButton) findViewById(R.id.easyButton);
        normalButton = (ImageButton) findViewById(R.id.normalButton);
        hardButton = (ImageButton) findViewById(R.id.hardButton);


    }

    @Override
    public void onPause() {

        super.onPause();
        backgroundMusic.pause();


    }
    @Override
    public void onResume() {
        super.onResume();
        backgroundMusic.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backgroundMusic.release();
    }

}
