package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fortkingmath.R;

import java.util.Random;

/**
 * Runs one game: it shows an equation whose right-hand result may be wrong, and the player taps
 * correct or incorrect. Three timers share the activity's fields: GameTimer counts down the
 * 60-second clock, RoundTimer limits each question, and StreakTimer stops the plus animation. A
 * right call adds time, score and streak; a wrong call or a round timeout costs a life, 300 points
 * and the streak. isGameOver ends the game when time or lives reach zero, and endGame opens
 * dialogbox, saves the per-difficulty best and releases the sounds. onCreate must set
 * currentDifficulty before the first nextQuestion, since the difficulty settings read it.
 */
public class gamePlay extends Activity {

    public static String NO_SCORE = "N/A";

    /**
     * Set by each constructor call to the newest game; dialogbox finishes the game screen through
     * it.
     */
    public static Activity instance;
    //Form our global variables


//SOUNDS
    MediaPlayer correctSound, incorrectSound;

    //SCORE
    int highScore = 0;
    /**
     * Can go below zero, since each wrong answer subtracts 300 whatever the score.
     */
    int score = 0;
    /**
     * Multiplier for the next correct answer, starting at 1; a wrong answer resets it.
     */
    int streak = 1;


    // MATH STUFF
    static Random random = new Random();
    int firstOperand;
    int secondOperand;
    /**
     * Holds the true result only briefly: nextQuestion overwrites it with the value actually
     * shown, and isAnswerCorrect recomputes the true result from the operands.
     */
    int answer;
    String operator;
    String difficulty, currentDifficulty;
    int minValue;
    int maxValue;
    /**
     * Count of values from minValue to maxValue inclusive, used as the bound given to nextInt.
     */
    int valueRange;
    int choiceCount;

    // Timers
    CountDownTimer secondTimer, questionTimer, streakTimer;
    int roundTimeSeconds;
    int roundDuration;
    /**
     * secondsLeft, millisLeft and tickCounter move together: millisLeft stays at secondsLeft times
     * 1000, and addTime caps all three at the 60-second start.
     */
    int secondsLeft = 60;
    int millisLeft = 60000;
    int tickCounter = 60;

    /**
     * Each life matches one of the icons life1 to life3, which are hidden as lives drop.
     */
    int lives = 3;

    // GUI ITEMS
    ProgressBar timerBar;
    AnimationDrawable plusAnimation;

    // Textviews
    TextView firstNumText, secondNumText, thirdNumText, mathSymbolText, equalText;

    public gamePlay() {
        instance = this;
    }

    //Pick randomly from array
    static String pickRandom(String[] values) {
        // Uniform pick; an empty array would make nextInt throw.
        return values[random.nextInt(values.length)];
    }

    //Picks randomly one of the operators from array of operators
    static String randomOperator() {
        String[] operators = {"+", "-", "/", "*"};

        return pickRandom(operators);
    }

    // Handles all the incrementing of score
    private void increaseScore() {
        // The reward grows with the streak: starting from a streak of 1, three right answers in a
        // row give 300 + 600 + 900 = 1800.
        score = score + (streak * 300);
        streak += 1;
        TextView scoreText = (TextView) findViewById(R.id.currentscorescore);
        scoreText.setText(Integer.toString(score));
    }
    private void resetStreak(){
        // Restarts the question timer
        questionTimer.start();

        // Change text colors at start of questions
        int greyColor = Color.parseColor("#ff9f9ea1");

        firstNumText.setTextColor(greyColor);
        secondNumText.setTextColor(greyColor);
        thirdNumText.setTextColor(greyColor);
        mathSymbolText.setTextColor(greyColor);
        equalText.setTextColor(greyColor);

        streak = 1;
        // A wrong answer costs 300 points: for example, 900 becomes 600, and 0 becomes -300.
        score = score - 300;


        TextView scoreText = (TextView) findViewById(R.id.currentscorescore);
        scoreText.setText(Integer.toString(score));

    }

    /**
     * Returns the new score, which the callers in this class ignore. addTime also restarts the
     * question timer, so a right answer resets the round clock too.
     */
    private int handleCorrectAnswer() {

        //Add time to the timer
        addTime();

        //Add to our score
        increaseScore();

        //Start the PlUS animation
        startPlusAnimation();

        return score;
    }

    final int handleWrongAnswer() {

        //Remove 1 life
        decrementLives();
        // The life is removed before the icons are updated, so going from 3 lives to 2 hides
        // life3, the next loss hides life2, and the last hides life1.
        resetStreak();

        if(lives == 2){
            ImageView life3 = (ImageView) findViewById(R.id.life3);
            life3.setVisibility(View.INVISIBLE);
        }else if(lives == 1){
            ImageView life2 = (ImageView) findViewById(R.id.life2);
            life2.setVisibility(View.INVISIBLE);
        }else if(lives == 0){
            ImageView life1 = (ImageView) findViewById(R.id.life1);
            life1.setVisibility(View.INVISIBLE);
        }

        return score;
    }

    // Generates the next math questions
    final void nextQuestion() {
        setDifficultySettings();
        Random rand = new Random();
        int wrongOffset;


        // Stops here once time or lives are out; the check itself ends the game, as described at
        // isGameOver.
        if (isGameOver())
            return;

        // Each operand lies in minValue..maxValue; on EASY, nextInt(9) + 2 gives 2 to 10.
        firstOperand = rand.nextInt(valueRange) + minValue;
        secondOperand = rand.nextInt(valueRange) + minValue;
        rand.nextInt(3);



        operator = randomOperator();
        mathSymbolText = (TextView) findViewById(R.id.mathSymbol);
        mathSymbolText.setText(operator);





        if (operator == "+") {
            answer = firstOperand + secondOperand;
            choiceCount = 2;

        } else if (operator.equals("/")) {
            //lets make it so that we don't get any decimals
                if(firstOperand % 2 != 0 || secondOperand % 2 != 0){
                firstOperand++;
            }

            // The divisor equals the adjusted first operand, and the dividend becomes a multiple
            // of it, so the answer is the multiplier and the division is exact: 5 becomes 6, and
            // with a multiplier of 3 the question is 18 / 6 = 3.
            secondOperand = firstOperand;
            int i = (rand.nextInt(4) + 1);
            firstOperand *= i;
            answer = firstOperand / secondOperand;
            choiceCount = 1;

        } else if (operator == "*") {
            answer = firstOperand * secondOperand;
            choiceCount = 2;

        } else if (operator == "-") {
            answer = firstOperand - secondOperand;
            choiceCount = 2;

        } else {
            answer = 0;
        }


        // Offset used for the wrong choices
        wrongOffset = rand.nextInt(2) * answer + 1;


        choiceCount = 2;


        int i;
        // The shown result is drawn from the first choiceCount entries, so with 2 it is either the
        // true answer or answer plus wrongOffset; with answer 7 that gives 7, 8 or 15.
        int []array = new int[] {answer,wrongOffset + answer,answer-wrongOffset};
        i = rand.nextInt(choiceCount);
        answer = array[i];


        firstNumText = (TextView) findViewById(R.id.firstNum);
        firstNumText.setText(Integer.toString(firstOperand));

        secondNumText = (TextView) findViewById(R.id.secondNum);
        secondNumText.setText(Integer.toString(secondOperand));

        thirdNumText = (TextView) findViewById(R.id.thirdNum);
        thirdNumText.setText(Integer.toString(answer));

        equalText = (TextView) findViewById(R.id.equal);

    }

    /**
     * Recomputes the true result from the operands and the operator, then compares it with the
     * shown value; for 18 / 6 shown as 3 it returns true.
     */
    private boolean isAnswerCorrect() {
        int correctAnswer = 0;
        if (operator == "+") {
            correctAnswer = firstOperand + secondOperand;
        } else if (operator == "/") {
            correctAnswer = firstOperand / secondOperand;
        } else if (operator == "*") {
            correctAnswer = firstOperand * secondOperand;
        } else if (operator == "-") {
            correctAnswer = firstOperand - secondOperand;
        }
        return answer == correctAnswer;
    }

    private void decrementLives(){
        lives--;
    }

    // Ends the game when time or lives run out
    final boolean isGameOver() {
        // Not a pure check: when secondsLeft or lives has reached zero, it cancels both timers and
        // calls endGame before returning true.
        boolean gameOver = false;


        if (secondsLeft > 0 && lives > 0) {
            gameOver = false;
        } else {
            questionTimer.cancel();
            secondTimer.cancel();

            endGame();
            gameOver = true;
        }
        return gameOver;
    }

    private void endGame() {
        ImageButton correctButton = (ImageButton) findViewById(R.id.correctButton);

        // Disabling both answer buttons stops further taps from reaching correct or inCorrect.
        correctButton.setClickable(false);

        ImageButton inCorrectButton = (ImageButton) findViewById(R.id.inCorrectButton);
        inCorrectButton.setClickable(false);

        Intent intent = new Intent(this, dialogbox.class);

        TextView difficultyText = (TextView) findViewById(R.id.difficulty);
        difficultyText.setText(difficulty);
        intent.putExtra("difficulty", difficulty);
        intent.putExtra("score", Integer.toString(getScore()));
        // hs is the best score loaded at the start of this game, so it does not include this
        // game's score.
        intent.putExtra("hs", Integer.toString(highScore));

        startActivity(intent);
        // Add fade transition
        this.overridePendingTransition(R.transition.transition, R.transition.transition);
        // Saved on the same call that starts dialogbox; the commit in saveHighScore writes before
        // this method returns.
        saveHighScore();

        correctSound.release();
        incorrectSound.release();
    }

    public void loadHighScore() {
        // Method to load user score
        TextView highscorescore = (TextView) findViewById(R.id.highscorescore);
        SharedPreferences prefs = getSharedPreferences("highScore", MODE_PRIVATE);
        // The EASY key is read first as a fallback for any difficulty string other than the three.
        String restoredText = prefs.getString("highScoreScore", NO_SCORE);
        String currentDifficulty = getIntent().getExtras().getString("difficulty");

        if (currentDifficulty.equals("EASY")) {
            restoredText = prefs.getString("highScoreScore", NO_SCORE);
        } else if (currentDifficulty.equals("NORMAL")) {
            restoredText = prefs.getString("normalHighScoreScore", NO_SCORE);
        } else if (currentDifficulty.equals("HARD")) {
            restoredText = prefs.getString("hardHighScoreScore", NO_SCORE);
        }

        // The difficulty's own key decides whether its stored best is shown. If it is absent, 0 is
        // shown.
        if (restoredText.equals(NO_SCORE)) {
            highscorescore.setText("0");
        } else {
            highscorescore.setText(restoredText);
            // highScore is set only from a stored value, so with none stored it stays 0 and
            // endGame passes "0" as hs.
            highScore = Integer.parseInt(restoredText);
        }


    }

    /**
     * Keeps the higher of the stored and current scores for each difficulty. A new key takes the
     * score as it is; an existing one is replaced only when it is strictly lower, so a tie keeps
     * the old entry.
     */
    public void saveHighScore() {
        // Method to save user scores, one entry per difficulty
        SharedPreferences prefs = getSharedPreferences("highScore", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Keys per difficulty: EASY uses "highScoreScore", NORMAL "normalHighScoreScore", HARD
        // "hardHighScoreScore". When a key is first created the current score is stored.
        if (currentDifficulty.equals("EASY")) {

            if (prefs.contains("highScoreScore")) {
                // Values are written here with Integer.toString, so they parse back; the "0"
                // default isn't reached because contains was checked first.
                int oldScore = Integer.parseInt(prefs.getString("highScoreScore", "0"));
                if (oldScore < getScore()) {
                    editor.putString("highScoreScore", Integer.toString(getScore()));
                }
            } else {
                editor.putString("highScoreScore", Integer.toString(getScore()));

            }

        } else if (currentDifficulty.equals("NORMAL")) {
            if (prefs.contains("normalHighScoreScore")) {
                int oldScore = Integer.parseInt(prefs.getString("normalHighScoreScore", "0"));
                if (oldScore < getScore()) {
                    editor.putString("normalHighScoreScore", Integer.toString(getScore()));
                }
            } else {
                editor.putString("normalHighScoreScore", Integer.toString(getScore()));

            }

        } else if (currentDifficulty.equals("HARD")) {
            if (prefs.contains("hardHighScoreScore")) {
                int oldScore = Integer.parseInt(prefs.getString("hardHighScoreScore", "0"));
                if (oldScore < getScore()) {
                    editor.putString("hardHighScoreScore", Integer.toString(getScore()));
                }
            } else {
                editor.putString("hardHighScoreScore", Integer.toString(getScore()));

            }
        }

        // Written for every finished game, whatever the score, and even for a difficulty outside
        // the three.
        editor.putString("Diffculity", difficulty);

        // Counts each finished game for the play-count achievements.
        editor.putInt("playCounter", prefs.getInt("playCounter", 0) + 1);

        // When finished, commit the changes
        editor.commit();

    }

    /**
     * Tapped when the player says the equation is right: a true equation is rewarded, and a false
     * one costs a life. Either way a new question follows and the streak label is refreshed.
     */
    public void correct(View view) {
        //Handle when I answer correctly
        if (isAnswerCorrect()) {
            handleCorrectAnswer();
            correctSound.start();
        } else if (!isAnswerCorrect()) {
            handleWrongAnswer();
            incorrectSound.start();

        }
        nextQuestion();
        updateStreakDisplay();


    }

    public void updateStreakDisplay(){

        TextView streakText = (TextView) findViewById(R.id.streak);

        // Only streaks 1 to 5 have a label; from 6 on no branch matches, and the text keeps "X5".
        if(streak == 1){
            streakText.setText("X1");
            streakText.setTextColor(Color.parseColor("#ff05fff6"));
        }else if (streak == 2){
            streakText.setText("X2");
            streakText.setTextColor(Color.parseColor("#FF18DBFF"));
        }else if (streak == 3){
            streakText.setText("X3");
            streakText.setTextColor(Color.parseColor("#FF14C0FF"));
        }else if (streak == 4){
            streakText.setText("X4");
            streakText.setTextColor(Color.parseColor("#FF20A1FF"));
        }else if (streak == 5){
            streakText.setText("X5");
            streakText.setTextColor(Color.parseColor("#FF1864FF"));
        }

    }
    public int getScore() {
        // Method to get user score
        return score;
    }

    /**
     * Every range starts at 2 and only the top differs: 30 for HARD, 20 for NORMAL and 10 for
     * anything else, giving 29, 19 or 9 possible values.
     */
    public void setDifficultySettings() {

        // Method to set the different values based on user selected difficulty

        // Sets the Number bounds for question values
        if (currentDifficulty.compareTo("HARD") == 0) {
            minValue = 2;
            maxValue = 30;
            valueRange = maxValue - minValue + 1;
        } else if (currentDifficulty.compareTo("NORMAL") == 0) {
            minValue = 2;
            maxValue = 20;
            valueRange = maxValue - minValue + 1;
        } else { // Default to Easy
            minValue = 2;
            maxValue = 10;
            valueRange = maxValue - minValue + 1;
        }
    }

    public void startSecondTimer() {
        timerBar = (ProgressBar) findViewById(R.id.progressbar);
        // A max of 60 matches the 60-second clock, so one progress step is one second.
        timerBar.setMax(60);
        //Creates timer
        secondTimer = new GameTimer(gamePlay.this, millisLeft, 1000);
        secondTimer.start();
    }

    public void addTime() {
        //For each correct answer add 2 sec to current time.
        //Check for boundaries
        secondTimer.cancel();

        //Making sure we dont go past our max bounds, otherwise cap at 60
        if (secondsLeft + 2 <= 60 && secondsLeft + 1 <= 60) {
            millisLeft = millisLeft + 2000;
            secondsLeft = secondsLeft + 2;
            tickCounter = tickCounter + 2;
        } else {
            secondsLeft = 60;
            millisLeft = 60000;
            tickCounter = 60;
        }
        // A new timer counts down from millisLeft.
        startSecondTimer();
        questionTimer.start();

    }

    /**
     * HARD gets 5 seconds per question; NORMAL and any other difficulty get 4.
     */
    public void setRoundDuration() {
        if (currentDifficulty.compareTo("HARD") == 0) {
            roundDuration = 5000;
            roundTimeSeconds = 5;
        } else if (currentDifficulty.compareTo("NORMAL") == 0) {
            roundDuration = 4000;
            roundTimeSeconds = 4;
        } else { // Default to Easy
            roundDuration = 4000;
            roundTimeSeconds = 4;
        }

    }

    /**
     * Tapped when the player says the equation is wrong, so the reward logic is mirrored: a false
     * equation takes the correct-answer path.
     */
    public void inCorrect(View view) {
        //Handle when I answer incorrectly
        if (!isAnswerCorrect()) {
            handleCorrectAnswer();
            correctSound.start();
        } else if (isAnswerCorrect()) {
            handleWrongAnswer();
            incorrectSound.start();
        }
        nextQuestion();
        updateStreakDisplay();


    }

    //Starts our question timer when the game begins
    public void startQuestionTimer() {
        setRoundDuration();
        // Replaces the field with a new RoundTimer; RoundTimer.onFinish calls this method to chain
        // the next round.
        questionTimer = new RoundTimer(gamePlay.this, roundDuration, 1000);
        questionTimer.start();

    }

    public void startStreakTimer() {
        // The timer runs 40 ms per frame; with 10 frames it lasts 400 ms, shorter than its 1000 ms
        // tick.
        int timerDuration = plusAnimation.getNumberOfFrames() * 40;
        streakTimer = new StreakTimer(gamePlay.this, timerDuration, 1000);
        streakTimer.start();
    }

    public void startPlusAnimation() {
        ImageView imageView = (ImageView) findViewById(R.id.plus2);
        // Set our view's background
        imageView.setBackgroundResource(R.drawable.plus2);
        // Get the background, which has been compiled to an AnimationDrawable
        // object.
        plusAnimation = (AnimationDrawable) imageView.getBackground();
        plusAnimation.start();
        // Each correct answer starts a new StreakTimer, which stops this drawable when it ends.
        startStreakTimer();


    }

    @Override
    public void onBackPressed() {
        // Back is disabled during the game
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gameplay);


        TextView currentScore = (TextView) findViewById(R.id.currentscorescore);
        TextView highScoreText = (TextView) findViewById(R.id.highscorescore);
        TextView difficultyText = (TextView) findViewById(R.id.difficulty);
        TextView clockText = (TextView) findViewById(R.id.colcktimer);
        TextView streakLabel = (TextView) findViewById(R.id.streak);



        //change font to 04B__19
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/04B_19__.TTF");
        streakLabel.setTypeface(face);
        clockText.setTypeface(face);
        currentScore.setTypeface(face);
        highScoreText.setTypeface(face);
        difficultyText.setTypeface(face);


        correctSound = MediaPlayer.create(this, R.raw.correct);
        incorrectSound = MediaPlayer.create(this, R.raw.incorrect);

        // Grabbing the chosen difficulty
        difficulty = getIntent().getExtras().getString("difficulty");
        difficultyText.setText(difficulty);
        currentDifficulty = difficulty;


        // Generates first question
        nextQuestion();
        //Starts the question timer
        startQuestionTimer();
        // The first question is made before the clocks start. The isGameOver check inside it sees
        // 60 seconds and 3 lives, so it does not touch the timers, which don't exist yet.
        startSecondTimer();


        // Loaded last; it sets highScore, which endGame later passes to dialogbox.
        loadHighScore();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
