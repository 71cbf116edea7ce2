/*
 * Runs the app once inside Robolectric. It resolves the package's launch intent from the manifest
 * and builds that activity. It then idles five seconds so the splash can start the next screen,
 * and builds that screen from the intent it started. Finally it prints both screens' names and
 * every button in the second screen's view tree.
 */
package com.example.FortKing.fortking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, not a test: Robolectric, the game's host here, launches the manifest's launcher
 * activity, lets the splash run and prints the screen that is up and its buttons.
 * Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The host's media player knows every sound, as a device's would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest, so no screen class is named here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = launch(intent);
        System.out.println("Launched: " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // If nothing was started during the five seconds, the intent is null and launch fails on
        // getComponent.
        screen = launch(shadowOf(screen).getNextStartedActivity());
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
        printButtons(screen.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printButtons(View view) {
        // ImageButton has no text, so its content description is printed instead. The recursion
        // descends only into ViewGroups and finds buttons at any depth in layout order.
        if (view instanceof ImageButton) {
            System.out.println("  button: " + view.getContentDescription());
        } else if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
