/*
 * Drives the game clock for gamePlay by decrementing its shared secondsLeft, millisLeft and
 * tickCounter fields once per tick, without reading the tick's argument. Because the count lives
 * in those fields, a replacement timer started by addTime carries on from them. When it finishes,
 * it empties the progress bar and lets isGameOver end the game.
 */
package com.example.FortKing.fortking;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fortkingmath.R;

class GameTimer extends CountDownTimer {
    final gamePlay game;

    GameTimer(gamePlay game, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.game = game;
    }

    @Override
    public void onFinish() {
        game.timerBar.setProgress(0);
        game.isGameOver();
    }

    @Override
    public void onTick(long l) {
        // Shows the seconds left.
        TextView timerText = (TextView) game.findViewById(R.id.colcktimer);
        timerText.setText(String.valueOf(game.secondsLeft));

        game.millisLeft = game.millisLeft - 1000;
        game.secondsLeft--;
        game.tickCounter--;


        //Sets Progress bar to the current sec left
        game.timerBar.setProgress(game.secondsLeft);
        System.out.println(game.millisLeft);
        System.out.println(game.tickCounter);
    }

}
