/*
 * Shows the saved best scores for the easy, normal and hard modes and lights up achievement badges
 * based on them and on a stored play count. onCreate binds the views, then loadScores reads the
 * highScore preferences, parses each stored score string and calls showScores. showScores writes
 * the score texts and swaps in a badge drawable for each threshold that has been passed. The views
 * must be found before loadScores runs, because it writes to them directly. The system back button
 * is ignored, so leaving goes through back, which opens MyActivity.
 */
package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fortkingmath.R;

public class highscore extends Activity {

    TextView easyScoreView, normalScoreView, hardScoreView, achievTitleView;
    ImageView tenThousandEasyBg,tenThousandNormalBg, tenThousandHardBg, millionEasyBg, millionNormalBg, millionHardBg
            , hundredPlaysBg, fiveHundredPlaysBg;
    /**
     * Default returned when a score key is missing; loadScores and showScores compare against it
     * and display "0" in its place.
     */
    public static String noValue = "N/A";
    public static int  defaultPlayCount=0;
    String easyHighScore,normalHighScore,hardHighScore;
    /**
     * Parsed scores; a mode with no saved score keeps the int default 0, so it passes no threshold
     * in showScores.
     */
    int easyScore,normalScore,hardScore, playCount;
    boolean reachedTenThousandEasy=false,reachedTenThousandNormal=false,reachedTenThousandHard=false, reachedHundredPlays=false,reachedFiveHundredPlays=false
            ,reachedMillionEasy=false,reachedMillionNormal=false,reachedMillionHard=false;

    @Override
    public void onBackPressed() {
        // Returning without calling super stops the system back button from closing this screen.
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.highscore);

        easyScoreView = (TextView) findViewById(R.id.easyscore);
        normalScoreView = (TextView) findViewById(R.id.normalscore);
        hardScoreView = (TextView) findViewById(R.id.hardscore);

        achievTitleView = (TextView) findViewById(R.id.Achievtitle);

        tenThousandEasyBg = (ImageView) findViewById(R.id.tenthousandeasybg);
        tenThousandNormalBg = (ImageView) findViewById(R.id.normalbg);
        tenThousandHardBg = (ImageView) findViewById(R.id.hardbg);

        millionEasyBg = (ImageView) findViewById(R.id.amillioneasy);
        millionNormalBg = (ImageView) findViewById(R.id.amillionsnormal);
        millionHardBg = (ImageView) findViewById(R.id.amillionhard);

        hundredPlaysBg = (ImageView) findViewById(R.id.hunplaysbg);
        fiveHundredPlaysBg = (ImageView) findViewById(R.id.fivehunsbg);

        loadScores();

        // The font is loaded from the app assets on each creation and applied to the three score
        // labels and the achievements title.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/04B_19__.TTF");

        easyScoreView.setTypeface(myFont);
        normalScoreView.setTypeface(myFont);
        hardScoreView.setTypeface(myFont);
        achievTitleView.setTypeface(myFont);

    }

    public void loadScores() {
        SharedPreferences prefs = getSharedPreferences("highScore", MODE_PRIVATE);
        easyHighScore = prefs.getString("highScoreScore", noValue);
        normalHighScore = prefs.getString("normalHighScoreScore", noValue);
        hardHighScore = prefs.getString("hardHighScoreScore", noValue);
        playCount = prefs.getInt("playCounter", defaultPlayCount);



        if(easyHighScore.equals(noValue))
            easyScoreView.setText("0");
        else
        {
            // Integer.valueOf throws NumberFormatException if the stored text is not a whole
            // number within int range.
            easyScore = Integer.valueOf(easyHighScore);
            // showScores can run up to three times here, each time redrawing every text and badge
            // with the scores parsed so far. For example, with easy "15000", hard "2000000" and no
            // normal score, this call unlocks the easy ten-thousand badge, and the call after hard
            // is parsed adds both hard badges.
            showScores();
        }

        if(normalHighScore.equals(noValue))
            normalScoreView.setText("0");
        else
        {
            normalScore = Integer.valueOf(normalHighScore);
            showScores();
        }

        if(hardHighScore.equals(noValue))
            hardScoreView.setText("0");
        else
        {
            hardScore = Integer.valueOf(hardHighScore);
            showScores();
        }

    }

    public void showScores()
    {
        easyScoreView.setText(easyHighScore.equals(noValue) ? "0" : easyHighScore);
        normalScoreView.setText(normalHighScore.equals(noValue) ? "0" : normalHighScore);
        hardScoreView.setText(hardHighScore.equals(noValue) ? "0" : hardHighScore);

        // The check is strictly greater, so exactly 10000 does not unlock.
        if(easyScore > 10000){
            reachedTenThousandEasy =true;
            tenThousandEasyBg.setBackground(getResources().getDrawable(R.drawable.tenthousandeasy));
        }

        if(normalScore > 10000){
            reachedTenThousandNormal=true;
            tenThousandNormalBg.setBackground(getResources().getDrawable(R.drawable.tenthousandnormal));
        }

        if(hardScore > 10000) {
            reachedTenThousandHard = true;
            tenThousandHardBg.setBackground(getResources().getDrawable(R.drawable.tenthousandhard));
        }

        // Any score above a million also passes the ten-thousand check above, so both easy badges
        // show.
        if(easyScore > 1000000){
            reachedMillionEasy=true;
            millionEasyBg.setBackground(getResources().getDrawable(R.drawable.amillioneasy));
        }

        if(normalScore>1000000){
            reachedMillionNormal=true;
            millionNormalBg.setBackground(getResources().getDrawable(R.drawable.amillionnormal));
        }

        if(hardScore>1000000){
            reachedMillionHard=true;
            millionHardBg.setBackground(getResources().getDrawable(R.drawable.amillionhard));
        }

        // A play count of 501 unlocks this badge and the five-hundred badge; a count of exactly
        // 100 unlocks neither.
        if(playCount > 100){
            reachedHundredPlays=true;
            hundredPlaysBg.setBackground(getResources().getDrawable(R.drawable.hunplays));
        }

        if(playCount > 500){
            reachedFiveHundredPlays=true;
            fiveHundredPlaysBg.setBackground(getResources().getDrawable(R.drawable.fivehun));
        }
    }

    public void back(View v)
    {
        Intent intent = new Intent(this, MyActivity.class);
        startActivity(intent);
        // finish removes this screen, so leaving MyActivity does not land back here.
        finish();
    }
}
