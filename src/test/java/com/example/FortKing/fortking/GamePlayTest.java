/*
 * Drives the game screen through Robolectric and checks what a player would see and what gets
 * saved. Each test starts the game with a difficulty extra. It then answers questions by reading
 * the numbers on screen, or moves the main looper's clock forward so the timers fire. The tests
 * check the score and streak text, the life icons, the dialogbox intents started when the game
 * ends, and the highScore preferences. No state is shared between tests, but gameOverScreens
 * empties the activity's queue of started intents, so a later call sees only intents started after
 * the earlier one.
 */
package com.example.FortKing.fortking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fortkingmath.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Before
    public void knowTheSounds() {
        // Gives every sound source a 500 ms duration and no preparation delay, so Robolectric's
        // media player shadow knows the game's sounds and can prepare and play them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void rightCallsScoreAndTheThirdWrongCallEndsTheGameOnce() {
        gamePlay game = start("EASY");
        answer(game, true);
        // The first right call is worth 300 at X1 and raises the multiplier to X2. Two more right
        // calls at X2 and X3 give 300 + 600 + 900 = 1800.
        assertEquals("300", text(game, R.id.currentscorescore));
        assertEquals("X2", text(game, R.id.streak));
        answer(game, true);
        answer(game, true);
        assertEquals("1800", text(game, R.id.currentscorescore));

        // A wrong call takes off 300 and resets the streak: 1800 - 300 = 1500. Two more wrong
        // calls bring it to 900, and the third lost life ends the game.
        answer(game, false);
        assertEquals("1500", text(game, R.id.currentscorescore));
        assertEquals("X1", text(game, R.id.streak));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.life3).getVisibility());
        answer(game, false);
        answer(game, false);

        List<Intent> gameOver = gameOverScreens(game);
        // Exactly one dialogbox must start, so a game that ended twice would fail here.
        assertEquals(1, gameOver.size());
        assertEquals("900", gameOver.get(0).getStringExtra("score"));
        // The first game of a difficulty is its best, and each finished game is counted.
        assertEquals("900", prefs().getString("highScoreScore", null));
        assertEquals(1, prefs().getInt("playCounter", 0));
    }

    @Test
    public void timeOutsCostLivesAfterFiveSecondsOnHardAndEndTheGameOnce() {
        gamePlay game = start("HARD");
        // 4500 ms is just under the five-second limit and 5500 ms just over it, which brackets the
        // first timeout.
        idle(4500);
        assertEquals(View.VISIBLE, game.findViewById(R.id.life3).getVisibility());
        idle(1000);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.life3).getVisibility());
        // By 15.5 s, three timeouts have passed at about 5, 10 and 15 s. The idling after game
        // over must not start a second dialog or count the game twice.
        idle(10000);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.life1).getVisibility());
        assertEquals(1, gameOverScreens(game).size());
        assertEquals(1, prefs().getInt("playCounter", 0));
    }

    @Test
    public void theClockEndsTheGameWhenRightCallsKeepAddingTime() {
        gamePlay game = start("EASY");
        List<Intent> gameOver = new ArrayList<>();
        // Each round answers right and then lets 3 s pass. The loop stops once a dialogbox has
        // started, and the 200 s cap ends it if the clock never runs out.
        for (int seconds = 0; gameOver.isEmpty() && seconds < 200; seconds += 3) {
            answer(game, true);
            idle(3000);
            // The shown countdown must never drop below zero, even on the tick that ends the game.
            assertTrue(Integer.parseInt(text(game, R.id.colcktimer)) >= 0);
            gameOver = gameOverScreens(game);
        }
        assertEquals(1, gameOver.size());
        // An empty bar with the third life still showing means the clock ended the game, not lost
        // lives.
        assertEquals(0, game.timerBar.getProgress());
        assertEquals(View.VISIBLE, game.findViewById(R.id.life3).getVisibility());
    }

    @Test
    public void gameOverShowsTheScoreAndTheDifficultysOwnBest() {
        // NORMAL keeps its best under its own key, separate from highScoreScore, which the EASY
        // test reads.
        prefs().edit().putString("normalHighScoreScore", "2100").commit();
        gamePlay game = start("NORMAL");
        assertEquals("2100", text(game, R.id.highscorescore));
        answer(game, false);
        answer(game, false);
        answer(game, false);
        Intent gameOver = gameOverScreens(game).get(0);
        assertEquals("2100", gameOver.getStringExtra("hs"));
        assertEquals("2100", prefs().getString("normalHighScoreScore", null));

        dialogbox dialog = Robolectric.buildActivity(dialogbox.class, gameOver).setup().get();
        // Three wrong calls from zero give 0 - 3 × 300 = -900. That is below the stored 2100, so
        // the best is left unchanged.
        assertEquals("-900", text(dialog, R.id.gameoverscorescore2));
        assertEquals("2100", text(dialog, R.id.gameoverbestscorescore));
        dialog.replay(null);
        assertTrue(game.isFinishing());
        Intent countdown = shadowOf(dialog).getNextStartedActivity();
        assertEquals(animation.class.getName(), countdown.getComponent().getClassName());
        assertEquals("NORMAL", countdown.getStringExtra("difficulty"));

        // A fresh dialog is built because the first one has already started the countdown.
        // Pressing back on this one must lead to the menu instead.
        dialog = Robolectric.buildActivity(dialogbox.class, gameOver).setup().get();
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
        Intent menu = shadowOf(dialog).getNextStartedActivity();
        assertNotNull(menu);
        assertEquals(MyActivity.class.getName(), menu.getComponent().getClassName());
    }

    private static gamePlay start(String difficulty) {
        Intent intent = new Intent().putExtra("difficulty", difficulty);
        // setup() runs create, start and resume, so the game is live and its first question is
        // shown when this returns.
        return Robolectric.buildActivity(gamePlay.class, intent).setup().get();
    }

    /**
     * Presses the button that makes the call right or wrong, reading the question as a player
     * does.
     */
    private static void answer(gamePlay game, boolean right) {
        int a = Integer.parseInt(text(game, R.id.firstNum));
        int b = Integer.parseInt(text(game, R.id.secondNum));
        int shown = Integer.parseInt(text(game, R.id.thirdNum));
        String symbol = text(game, R.id.mathSymbol);
        // Any symbol other than +, - or * is treated as integer division; for example 7 and 2 give
        // 3.
        int result = symbol.equals("+") ? a + b : symbol.equals("-") ? a - b : symbol.equals("*") ? a * b : a / b;
        // Press correct exactly when the equation's truth matches the wanted outcome. With
        // right=false, a true equation presses incorrect and a false one presses correct.
        boolean pressCorrect = (result == shown) == right;
        game.findViewById(pressCorrect ? R.id.correctButton : R.id.inCorrectButton).performClick();
    }

    private static List<Intent> gameOverScreens(Activity game) {
        List<Intent> screens = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so this loop empties the
        // queue. Intents for other screens are dropped.
        for (Intent next; (next = shadowOf(game).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(dialogbox.class.getName())) {
                screens.add(next);
            }
        }
        return screens;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and the file name must match the one the game's saved values are
        // read from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("highScore", 0);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due in that span, which is
        // how the game's delayed tasks fire here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
