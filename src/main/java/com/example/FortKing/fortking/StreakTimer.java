/*
 * Times the plus animation that a correct answer starts: gamePlay sizes it at 40 ms per frame, and
 * when it finishes it stops that animation.
 */
package com.example.FortKing.fortking;

import android.os.CountDownTimer;

class StreakTimer extends CountDownTimer {
    final gamePlay game;

    StreakTimer(gamePlay game, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.game = game;
    }

    @Override
    public void onFinish() {
        game.plusAnimation.stop();
    }

    @Override
    public void onTick(long l) {
        //Nothing to do
    }
}
