/*
 * Runnable for the starting screen: it closes that screen and then calls its goToMain.
 */
package com.example.FortKing.fortking;

class StartingScreenEndTask implements Runnable {
    final startingscreen startingScreen;

    StartingScreenEndTask(startingscreen startingScreen) {
        this.startingScreen = startingScreen;
    }

    @Override
    public void run() {
        startingScreen.finish();
        startingScreen.goToMain();
    }
}
