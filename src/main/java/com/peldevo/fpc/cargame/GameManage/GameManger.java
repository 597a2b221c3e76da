/*
 * Keeps one shared game state and saves scores in the "preferences" file that Soundbutton also
 * uses. Platform actions such as ads, sharing and rating pass through to a listener supplied by
 * setGameEventListener.
 */
package com.peldevo.fpc.cargame.GameManage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameManger implements PoliceflyInterface{

    public PoliceflyInterface policeflyInterface;
    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static GameManger ourInstance = new GameManger();
    /**
     * Null until setGameState is first called; Scoredata compares it with PAUSE and OVER, so null
     * counts as running play.
     */
    private Stategame gameState;
    private  Preferences preferences;
    private static final String MAX_SCORE_PREFERENCE = "maxscore";
    private static final String SCORE_PREFERENCE = "score";

    private GameManger(){

    }
    public Stategame getGameState() {
        return gameState;
    }
    public void setGameState(Stategame gameState) {
        this.gameState = gameState;
    }
    public static GameManger getInstance(){
        return ourInstance;
    }

    public void setGameEventListener(PoliceflyInterface policeflyInterface){
        this.policeflyInterface = policeflyInterface;
    }
    private Preferences getpreferences() {
        return Gdx.app.getPreferences("preferences");

    }
    /**
     * The last score is always written; the best score only when strictly higher. With a best of
     * 150, submitting 120 leaves 150, and 200 replaces it. A first score of 0 writes no best key,
     * since 0 is not greater than the default 0.
     */
    public void submitscore(int score) {
        Preferences prefs = getpreferences();
        prefs.putInteger(SCORE_PREFERENCE, score);
        prefs.flush();
        int maxscore = prefs.getInteger(MAX_SCORE_PREFERENCE, 0);
        if (score > maxscore) {
            prefs.putInteger(MAX_SCORE_PREFERENCE, score);
            prefs.flush();
        }

    }
    @Override
    public void Appshare() {
        // Every forwarding method throws NullPointerException if no listener was set.
        policeflyInterface.Appshare();
    }
    @Override
    public void bannerAd() {
        policeflyInterface.bannerAd();
    }

    @Override
    public void hidebannerAd() {
        policeflyInterface.hidebannerAd();
    }

    @Override
    public void IntetalAd() {
        policeflyInterface.IntetalAd();
    }

    @Override
    public void ratelink() {
        policeflyInterface.ratelink();
    }
    @Override
    public void moreapps() {
        policeflyInterface.moreapps();
    }

}
