/*
 * Per-question countdown for gamePlay; its tick does nothing, and only its end matters.
 */
package com.example.FortKing.fortking;

import android.os.CountDownTimer;

class RoundTimer extends CountDownTimer {
    final gamePlay game;

    RoundTimer(gamePlay game, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.game = game;
    }

    @Override
    public void onFinish() {
        // A timeout counts as a wrong answer, costing one life and 300 points. If lives remain, a
        // new question is shown, startQuestionTimer replaces this timer with a new RoundTimer, and
        // the incorrect sound plays.
        game.handleWrongAnswer();

        if (game.isGameOver()){
            this.cancel();

        }else{
            game.nextQuestion();
            this.cancel();
            game.startQuestionTimer();
            game.incorrectSound.start();
        }
    }

    @Override
    public void onTick(long l) {
        // Do nothing here
    }

}
