/*
 * Share screen opened from the game-over screen with a "score" extra. On creation it builds
 * uiHelper, hands sessionCallback to ca, and then posts the score: through a share dialog built
 * with h when FacebookDialog.a reports true for j.SHARE_DIALOG, otherwise through showFeedDialog.
 * uiHelper is given each lifecycle step of the activity, including saved state and activity
 * results.
 */
package com.example.FortKing.fortking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.facebook.ca;
import com.facebook.cp;
import com.facebook.da;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.ag;
import com.facebook.widget.h;
import com.facebook.widget.j;
import com.fortkingmath.R;

public class facebook extends Activity {

    String score;

    /**
     * Used when the share-dialog check fails. The score is placed in both the caption and the
     * description, so an intent without a "score" entry shows "null" in both.
     */
    private void showFeedDialog() {
        Bundle params = new Bundle();
        params.putString("name", "Fort King Maths!");
        params.putString("caption", "I just scored " + score + " points in fort king maths!");
        params.putString("description", "I just scored " + score + " points in fort king maths!");
        params.putString("link", "https://www.facebook.com/games/?fbs=100&app_id=YOUR_FACEBOOK_APP_ID");
        params.putString("picture", "http://images.example/score.jpg");

        new ag(facebook.this,
                        ca.i(),
                        params)
                .a()
                .show();
    }

    // Facebook session status callback
    cp sessionCallback = new FacebookSessionCallback(this);

    /**
     * Assigned in onCreate, before any other lifecycle method calls it.
     */
    private da uiHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A FacebookDialogCallback goes along with each result, and it only logs.
        uiHelper.a(requestCode, resultCode, data,
                new FacebookDialogCallback(facebook.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Read first because both share paths build their text from it.
        score = intent.getExtras().getString("score");
        uiHelper = new da(this, null);
        // Gets the saved state before the session calls below.
        uiHelper.a(savedInstanceState);
        // INITIALIZE FACEBOOK SESSION
        ca.a(this);

        setContentView(R.layout.mainpage);

        RelativeLayout bodyFrame = (RelativeLayout) findViewById(R.id.com_facebook_body_frame);

        // OPEN A FACEBOOK SESSION
        ca.a(this, true, sessionCallback);

        if (FacebookDialog.a(this, j.SHARE_DIALOG)) {
            // Publish the post using the Share Dialog
            FacebookDialog shareDialog = new h(facebook.this)
                    .c("https://www.facebook.com/examplepage")
                    .a("Fort King Maths!")
                    .b("I just scored " + score + " points in fort king maths! \n come check out our facebook page and support us!")
                    .d("https://images.example/share.jpg")

                    .a();

            uiHelper.a(shareDialog.a());
        } else {
            showFeedDialog();
        }

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.b(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.c();
    }
}
