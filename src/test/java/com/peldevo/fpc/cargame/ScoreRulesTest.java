/*
 * Checks the score rules by calling the game's code directly on the game thread instead of playing
 * runs. Gamescorestore keeps the ten-best list in score1 to score10, submitscore keeps the last
 * score and the best one, and Scoredata's rate is driven by calling act with fixed steps so that
 * no real time passes.
 */
package com.peldevo.fpc.cargame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldevo.fpc.cargame.Actor.Scoredata;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;
import com.peldevo.fpc.cargame.Screen.GameOverScreen;

import org.junit.Test;

public class ScoreRulesTest extends GameTest {

    private int[] tenBest() {
        return onGame(() -> {
            int[] scores = new int[10];
            // Reads the slots in stored order, lowest first; empty slots read as 0.
            for (int i = 0; i < 10; i++) scores[i] = prefs().getInteger("score" + (i + 1), 0);
            return scores;
        });
    }

    private void store(int score) {
        onGame(() -> GameOverScreen.getInstance().Gamescorestore(score));
    }

    @Test
    public void tenBestListTakesAHigherScoreInPlaceOfTheLowestStoredAscending() {
        store(30);
        store(70);
        store(50);
        // Empty slots count as 0, so each new score replaces a 0 and the list stays sorted;
        // storing 30, 70 and 50 leaves 30, 50, 70 at the top.
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 0, 30, 50, 70}, tenBest());
        for (int score = 10; score <= 100; score += 10) store(score);
        assertArrayEquals(new int[] {10, 20, 30, 40, 50, 60, 70, 80, 90, 100}, tenBest());
        store(55);
        // 55 beats the lowest score, 10, which drops out, and 55 slots in between 50 and 60.
        assertArrayEquals(new int[] {20, 30, 40, 50, 55, 60, 70, 80, 90, 100}, tenBest());
    }

    @Test
    public void tenBestListLeavesOutAScoreAlreadyStoredOrLowerThanAll() {
        for (int score = 10; score <= 100; score += 10) store(score);
        // 60 is already stored, and 5 is below every stored score, so neither changes the list.
        store(60);
        store(5);
        assertArrayEquals(new int[] {10, 20, 30, 40, 50, 60, 70, 80, 90, 100}, tenBest());
    }

    @Test
    public void bestScoreIsReplacedOnlyWhenBeatenWhileTheLastScoreIsAlwaysKept() {
        GameManger manager = GameManger.getInstance();
        onGame(() -> manager.submitscore(100));
        onGame(() -> manager.submitscore(80));
        assertEquals(80, pref("score"));
        assertEquals(100, pref("maxscore"));
        onGame(() -> manager.submitscore(120));
        assertEquals(120, pref("score"));
        assertEquals(120, pref("maxscore"));
    }

    @Test
    public void theScoreRateFallsBackWhenTheScreenIsReleasedAtTheTopRate() {
        Scoredata scoredata = onGame(() -> {
            // The state is set to RESUME before the Scoredata is built, so its act calls count
            // score.
            GameManger.getInstance().setGameState(Stategame.RESUME);
            return new Scoredata();
        });
        // Held, the rate climbs by one each quarter second, from 20 to its top of 171.
        input.touched = true;
        onGame(() -> {
            // 160 quarter-second steps make 40 s, more than the 151 steps needed to climb from 20
            // to 171, so the rate is at its top when the touch is released.
            for (int i = 0; i < 160; i++) scoredata.act(0.25f);
        });
        input.touched = false;
        // The gains are measured over two back-to-back 5-second windows of 20 quarter-second steps
        // after release; the second window must gain less than the first.
        int[] gains = onGame(() -> {
            int[] gain = new int[2];
            for (int half = 0; half < 2; half++) {
                int before = scoredata.getScore();
                for (int i = 0; i < 20; i++) scoredata.act(0.25f);
                gain[half] = scoredata.getScore() - before;
            }
            return gain;
        });
        assertTrue("released, the rate falls: " + gains[0] + " then " + gains[1], gains[1] < gains[0]);
    }
}
