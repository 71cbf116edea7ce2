/*
 * Posted by the countdown screen; when run, it closes that screen and then has it launch the game.
 */
package com.example.FortKing.fortking;

class AnimationEndTask implements Runnable {
    final animation animation;

    AnimationEndTask(animation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        animation.finish();
        animation.startGame();
    }
}
