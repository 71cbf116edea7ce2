/*
 * Checks navigation between the screens other than the game, using Robolectric. The splash opens
 * the menu, and the menu's buttons start the countdown with a difficulty. The countdown then opens
 * the game. The share screen either shows the feed dialog or hands the score to a share app that
 * resolves. The high-score screen shows bests and achievement backgrounds. Time moves only when
 * the main looper is idled, and each assertOpened call consumes one started intent, so checks must
 * follow the order in which a screen starts them.
 */
package com.example.FortKing.fortking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.widget.FacebookDialog;
import com.fortkingmath.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void knowTheSounds() {
        // Gives every sound a known duration so the menu's background music can actually play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void splashOpensTheMenu() {
        startingscreen splash = Robolectric.buildActivity(startingscreen.class).setup().get();
        // One second of idling must be enough for the splash to finish and start the menu.
        idle(1000);
        assertTrue(splash.isFinishing());
        assertOpened(splash, MyActivity.class);
    }

    @Test
    public void menuPlaysMusicAndOpensEachDifficultyAndTheHighScores() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        assertTrue(controller.get().backgroundMusic.isPlaying());
        // Pause and resume act on the same activity: pausing must stop the music and resuming must
        // start it again.
        controller.pause();
        assertFalse(controller.get().backgroundMusic.isPlaying());
        controller.resume();
        assertTrue(controller.get().backgroundMusic.isPlaying());
        // Back finishes the menu, unlike the high-score screen below, which ignores it.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());

        int[] buttons = {R.id.easyButton, R.id.normalButton, R.id.hardButton};
        String[] difficulties = {"EASY", "NORMAL", "HARD"};
        for (int i = 0; i < buttons.length; i++) {
            // Each button gets a fresh menu, so each click's intent is the next one on that
            // activity's queue.
            MyActivity menu = Robolectric.buildActivity(MyActivity.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            assertEquals(difficulties[i], assertOpened(menu, animation.class).getStringExtra("difficulty"));
        }
        MyActivity menu = Robolectric.buildActivity(MyActivity.class).setup().get();
        // highscore is the click handler, called directly with a null view.
        menu.highscore(null);
        assertOpened(menu, highscore.class);
    }

    @Test
    public void countdownIgnoresBackAndOpensTheGameWithItsDifficulty() {
        Intent intent = new Intent().putExtra("difficulty", "HARD");
        animation countdown = Robolectric.buildActivity(animation.class, intent).setup().get();
        // Back is pressed first to show that it does not cut the countdown short.
        countdown.onBackPressed();
        // Nothing has started at 3.9 s and the game has started by 4.1 s, which brackets a delay
        // of about four seconds.
        idle(3900);
        assertFalse(countdown.isFinishing());
        assertNull(shadowOf(countdown).getNextStartedActivity());
        idle(200);
        assertTrue(countdown.isFinishing());
        assertEquals("HARD", assertOpened(countdown, gamePlay.class).getStringExtra("difficulty"));
    }

    @Test
    public void shareShowsTheFeedOrHandsTheScoreToAnInstalledApp() {
        Intent intent = new Intent().putExtra("score", "1800");
        // No app resolves the share action yet, so the screen shows the feed dialog. Its content's
        // first child is the caption TextView, which must contain the score.
        Robolectric.buildActivity(facebook.class, intent).setup();
        Dialog feed = ShadowDialog.getLatestDialog();
        assertTrue(feed.isShowing());
        TextView caption = (TextView) ((ViewGroup) feed.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(caption.getText().toString().contains("1800"));

        // Registering an activity for ACTION_SHARE makes FacebookDialog.a(context, ...) find an
        // app, so the next share screen presents the share intent instead of the feed.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "share.app";
        app.activityInfo.name = "ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(FacebookDialog.ACTION_SHARE), app);
        facebook share = Robolectric.buildActivity(facebook.class, intent).setup().get();
        Intent shared = shadowOf(share).getNextStartedActivityForResult().intent;
        assertTrue(shared.getStringExtra("description").contains("1800"));
        // The result goes back under the request code the share was started with, which da
        // matches. RESULT_OK must lead to a first log of Success! under the Activity tag.
        shadowOf(share).receiveResult(shared, Activity.RESULT_OK, new Intent());
        assertEquals("Success!", ShadowLog.getLogsForTag("Activity").get(0).msg);
    }

    @Test
    public void highScoresShowTheBestsAndAchievementsPastTheirThresholds() {
        // EASY is 10001, NORMAL exactly 10000, and plays 100. The checks show the thresholds are
        // strict: 10001 earns the EASY badge, 10000 earns no NORMAL badge, and the hundred-plays
        // badge needs 101.
        RuntimeEnvironment.getApplication().getSharedPreferences("highScore", 0).edit()
                .putString("highScoreScore", "10001").putString("normalHighScoreScore", "10000")
                .putInt("playCounter", 100).commit();
        highscore scores = Robolectric.buildActivity(highscore.class).setup().get();
        assertEquals("10001", scores.easyScoreView.getText().toString());
        // No HARD best is stored, so it shows 0.
        assertEquals("0", scores.hardScoreView.getText().toString());
        assertNotNull(scores.tenThousandEasyBg.getBackground());
        assertNull(scores.tenThousandNormalBg.getBackground());
        assertNull(scores.millionEasyBg.getBackground());
        assertNull(scores.hundredPlaysBg.getBackground());

        RuntimeEnvironment.getApplication().getSharedPreferences("highScore", 0).edit()
                .putInt("playCounter", 101).commit();
        scores = Robolectric.buildActivity(highscore.class).setup().get();
        assertNotNull(scores.hundredPlaysBg.getBackground());
        assertNull(scores.fiveHundredPlaysBg.getBackground());

        // Back is ignored here; only the back button's handler leaves, and it opens the menu.
        scores.onBackPressed();
        assertFalse(scores.isFinishing());
        scores.back(null);
        assertTrue(scores.isFinishing());
        assertOpened(scores, MyActivity.class);
    }

    private static Intent assertOpened(Activity from, Class<? extends Activity> screen) {
        // Consumes the next started intent, checks its target class, and returns it so callers can
        // read its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
