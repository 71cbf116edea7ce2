/*
 * Game-over screen that gamePlay opens with "difficulty", "score" and "hs" extras. It plays the
 * game-over sound, styles and fills the two score labels, and offers three ways on: replay at the
 * same difficulty, sharing the score, or a new main menu. Replay and back both finish the game
 * screen still beneath it, reached through gamePlay.instance, and release the sound.
 */
package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fortkingmath.R;

public class dialogbox extends Activity {

    /**
     * Default passed to getString so that a missing key can be told apart from a stored score.
     */
    public static String NO_SCORE = "N/A";
    String score;
    MediaPlayer gameOverSound;
    public void showBestScore(){
        SharedPreferences prefs = getSharedPreferences("highScore", MODE_PRIVATE);
        String restoredText = prefs.getString("highScoreScore", NO_SCORE);
        // Any difficulty other than the three keeps the EASY key's value read just above.
        String currentDifficulty = getIntent().getExtras().getString("difficulty");

        if (currentDifficulty.equals("EASY")) {
            restoredText = prefs.getString("highScoreScore", NO_SCORE);
        } else if (currentDifficulty.equals("NORMAL")) {
            restoredText = prefs.getString("normalHighScoreScore", NO_SCORE);
        } else if (currentDifficulty.equals("HARD")) {
            restoredText = prefs.getString("hardHighScoreScore", NO_SCORE);
        }

        // The difficulty's own key decides whether its best score is shown. If it is absent, the
        // value that onCreate wrote stays.
        if (!restoredText.equals(NO_SCORE)) {
            TextView highscorescore = (TextView) findViewById(R.id.gameoverbestscorescore);
            highscorescore.setText(restoredText);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogbox);


        TextView currentScore = (TextView) findViewById(R.id.gameoverscorescore2);
        TextView bestScore = (TextView) findViewById(R.id.gameoverbestscorescore);

        //change font to 04B_19__.TTF
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/04B_19__.TTF");
        currentScore.setTypeface(face);
        bestScore.setTypeface(face);

        gameOverSound = MediaPlayer.create(this, R.raw.gameover);
        gameOverSound.start();

        //show best score
        Intent intent = getIntent();
        String highscore = intent.getExtras().getString("hs");
        TextView highscorescore = (TextView) findViewById(R.id.gameoverbestscorescore);
        highscorescore.setText(highscore);



        //show current score
        score = intent.getExtras().getString("score");
        TextView lastScore = (TextView) findViewById(R.id.gameoverscorescore2);
        lastScore.setText(score);

        // Called last so that its stored value, when one is found, overrides the "hs" text set
        // above.
        showBestScore();
    }

    public void replay(View view){
        // Closes the game screen still under this one before starting a new countdown; the
        // difficulty is copied from this screen's own intent.
        gamePlay.instance.finish();
        Intent intent = new Intent(this, animation.class);
        finish();

        String currentDifficulty = getIntent().getExtras().getString("difficulty");
        intent.putExtra("difficulty",currentDifficulty);
        startActivity(intent);
        // The game-over sound is released on replay and on back.
        gameOverSound.release();
    }

    public void share(View view){
        Intent intent = new Intent(this, facebook.class);
        // The facebook screen reads this under "score" and builds its post text from it; the
        // game-over sound is left playing here.
        intent.putExtra("score", score);
        System.out.print("sdsds");
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // Leaves for a new main menu; the game screen below is finished too, so back does not
        // return to it.
        super.onBackPressed();
        finish();
        gamePlay.instance.finish();
        Intent intent = new Intent(this, MyActivity.class);
        startActivity(intent);
        gameOverSound.release();
    }
}
