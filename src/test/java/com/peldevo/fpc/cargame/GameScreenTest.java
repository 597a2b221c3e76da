/*
 * Drives whole runs on the game screen through the GameTest harness. Each test presses Play, then
 * steers the game by holding the touch flag, setting the tilt, sending BACK or clicking a button
 * found by its image. It then checks the actors on the stage, the saved preferences, the recorded
 * audio calls and the calls on the mocked platform. Every read of game objects goes through
 * onGame, so it happens on the game thread between frames. Waits use wall-clock sleeps or
 * waitUntil polling, so the 300 ms spans and pixel margins below are loose bounds, not exact
 * values.
 */
package com.peldevo.fpc.cargame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.peldevo.fpc.cargame.Actor.EnemyFlycar;
import com.peldevo.fpc.cargame.Actor.Highscore;
import com.peldevo.fpc.cargame.Actor.Message;
import com.peldevo.fpc.cargame.Actor.PoliceflyPlayer;
import com.peldevo.fpc.cargame.Actor.Scoredata;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;
import com.peldevo.fpc.cargame.Screen.GameOverScreen;
import com.peldevo.fpc.cargame.Screen.GameScreen;
import com.peldevo.fpc.cargame.Screen.HomeScreen;

import java.lang.reflect.Field;

import org.junit.Test;

public class GameScreenTest extends GameTest {

    /**
     * The first shown PoliceflyPlayer on the stage; get(0) throws if no player is shown. When it
     * is called inside onGame, the nested actors() call runs directly, because onGame detects that
     * it is already on the game thread.
     */
    private PoliceflyPlayer player() {
        return actors(PoliceflyPlayer.class).get(0);
    }

    private float playerX() {
        return onGame(() -> player().getBounds().x);
    }

    private int score() {
        return onGame(() -> actors(Scoredata.class).get(0).getScore());
    }

    /**
     * Adds the difference between upTo and the current score, so the score becomes exactly upTo;
     * for example, a score of 37 with upTo 99 adds 62.
     */
    private void addScore(int upTo) {
        onGame(() -> {
            Scoredata scoredata = actors(Scoredata.class).get(0);
            scoredata.updatescore(upTo - scoredata.getScore());
        });
    }

    /**
     * A car counts only once its y is above 0, so it is still on screen and has room left to fall
     * while the test times it.
     */
    private void waitForACar() {
        waitUntil("an enemy car falls", () -> !actors(EnemyFlycar.class).isEmpty()
                && actors(EnemyFlycar.class).get(0).getBounds().y > 0);
    }

    @Test
    public void playFadesToARunStopsTheMenuMusicAndHidesTheBanner() {
        // lastCall looks at the newest menu music object, so "pause" means the run stopped the
        // music that the home screen started.
        play();
        assertEquals("pause", lastCall(MENU_MUSIC));
        verify(platform).hidebannerAd();
    }

    @Test
    public void carsFallFasterWhileHeldAndThePlayerFollowsTheTilt() {
        play();
        waitForACar();
        EnemyFlycar car = actors(EnemyFlycar.class).get(0);
        float start = onGame(() -> car.getBounds().y);
        sleep(300);
        float released = onGame(() -> car.getBounds().y);
        input.touched = true;
        sleep(300);
        float held = onGame(() -> car.getBounds().y);
        input.touched = false;
        assertTrue("the car falls", released < start);
        // released - held is the drop while held, and start - released is the drop over the same
        // 300 ms while released; for example, a 30 px drop released means the held drop must be
        // over 60.
        assertTrue("it falls faster while held", released - held > 2 * (start - released));

        float x = playerX();
        // A negative tilt moves the player right, matching the desktop launcher, where the RIGHT
        // key gives a negative accelerometer X.
        input.tilt = -3;
        sleep(200);
        float right = playerX();
        assertTrue("tilted right, the car goes right", right > x + 20);
        input.tilt = 3;
        sleep(200);
        assertTrue("tilted left, the car goes left", playerX() < right - 20);

        // OVER only keeps the player from crashing while the cars fall past the bottom.
        onGame(() -> GameManger.getInstance().setGameState(Stategame.OVER));
        // Holding makes the cars fall faster, so in 2.5 s they reach the bottom. The check then
        // needs at least one car on screen and every shown car's top still above 0, which holds
        // only if cars that fell past are removed while new ones keep coming.
        input.touched = true;
        sleep(2500);
        assertTrue("cars that fell past the bottom are gone", onGame(() -> !actors(EnemyFlycar.class).isEmpty()
                && actors(EnemyFlycar.class).stream().allMatch(c -> c.getBounds().y + c.getHeight() > 0)));
    }

    @Test
    public void scoreGrowsAndTheMessageAndHighScoreBadgeFall() {
        // The best score is seeded before Play so that the run starts with 150 as the best to
        // beat.
        onGame(() -> prefs().putInteger("maxscore", 150).flush());
        play();
        waitUntil("the score grows", () -> score() > 0);
        // This count is the baseline for showing that the message reuses textures that are already
        // loaded.
        int textures = onGame(Texture::getNumManagedTextures);
        addScore(99);
        waitUntil("the message falls at 100", () -> !actors(Message.class).isEmpty());
        assertEquals("a message loads no textures of its own", textures, (int) onGame(Texture::getNumManagedTextures));
        assertTrue(actors(Highscore.class).isEmpty());
        // 149 is one below the seeded best; the score keeps rising on its own, so it passes 150
        // shortly after.
        addScore(149);
        waitUntil("the badge falls at the best score", () -> !actors(Highscore.class).isEmpty());
    }

    @Test
    public void aCrashSavesTheScoresAndShowsTheGameOverScreen() {
        // AUDIO is static and shared by every test, so the hit sound's calls are compared against
        // a count taken now rather than against zero.
        int hits = audioCalls(HIT_SOUND, "play");
        play();
        input.touched = true;
        long end = System.currentTimeMillis() + 20000;
        while (!(screen() instanceof GameOverScreen) && System.currentTimeMillis() < end) {
            // Steer under the lowest car still above the player.
            onGame(() -> {
                if (!(game.getScreen() instanceof GameScreen)) return;
                float x = player().getBounds().x;
                EnemyFlycar target = null;
                for (EnemyFlycar car : actors(EnemyFlycar.class)) {
                    // Among the cars above y 80, it picks the one with the smallest y as the
                    // target.
                    if (car.getBounds().y > 80 && (target == null || car.getBounds().y < target.getBounds().y)) {
                        target = car;
                    }
                }
                float gap = target == null ? 0 : target.getBounds().x - x;
                // The player is steered right when the target is more than 10 px to its right,
                // left when it is more than 10 px to its left, and otherwise held level; for
                // example, player x 100 and target x 150 give a gap of 50 and a tilt of -3.
                input.tilt = gap > 10 ? -3 : gap < -10 ? 3 : 0;
            });
            sleep(20);
        }
        assertTrue("the run ended", screen() instanceof GameOverScreen);
        assertTrue("the hit sound played", audioCalls(HIT_SOUND, "play") > hits);
        assertTrue(pref("score") > 0);
        assertEquals(pref("score"), pref("maxscore"));
        verify(platform).IntetalAd();
        // score10 is the top slot of the ten-best list, which is stored in ascending order, so
        // after one run it must hold the score of this run.
        assertEquals("the score saved at the hit is the one shown and kept", pref("score"), pref("score10"));
        assertEquals("" + pref("score"), actors(Label.class).get(0).getText().toString());
    }

    /**
     * Two cars are placed on the player in the same frame, so both collide at once. Verifying that
     * IntetalAd was called once, and finding no pause panel after BACK, shows that the run ended
     * only once.
     */
    @Test
    public void twoHitsInTheLastSecondEndTheRunOnce() throws Exception {
        play();
        // The car list is private, so it is reached by reflection to add cars that the game's
        // collision check will see.
        Field cars = GameScreen.class.getDeclaredField("enemyflycarArray");
        cars.setAccessible(true);
        onGame(() -> {
            @SuppressWarnings("unchecked")
            Array<EnemyFlycar> array = (Array<EnemyFlycar>) cars.get(game.getScreen());
            for (int i = 0; i < 2; i++) {
                EnemyFlycar car = new EnemyFlycar(player().getBounds().x, player().getBounds().y);
                array.add(car);
                stage().addActor(car);
            }
            // The explicit return makes this lambda a Callable, whose call may throw the
            // IllegalAccessException of Field.get; a Runnable may not.
            return null;
        });
        waitUntil("the hit ends the run", () -> GameManger.getInstance().getGameState() == Stategame.OVER);
        back();
        assertNull("no pause panel, so no Resume, once the run is over", panel(Assetmange.gamepaused));
        waitUntil("the game-over screen shows", () -> game.getScreen() instanceof GameOverScreen);
        // The extra half second gives a second game over time to show up, either as another
        // IntetalAd call or as a screen change.
        sleep(500);
        verify(platform).IntetalAd();
        assertTrue(screen() instanceof GameOverScreen);
    }

    @Test
    public void gameOverRestartStartsANewRunAndMenuGoesHome() {
        play();
        int textures = onGame(Texture::getNumManagedTextures);
        // The hit sound object was made when the assets loaded; a run that loaded its own copy
        // would add another entry under this file.
        int sounds = AUDIO.get(HIT_SOUND).size();
        // GameOver is called directly on the screen, ending the run without steering into a car.
        onGame(() -> ((GameScreen) game.getScreen()).GameOver());
        click(Assetmange.restartbtn);
        waitUntil("a new run starts", () -> game.getScreen() instanceof GameScreen);
        assertEquals("a run loads no textures of its own", textures, (int) onGame(Texture::getNumManagedTextures));
        assertEquals("nor sounds", sounds, AUDIO.get(HIT_SOUND).size());
        onGame(() -> ((GameScreen) game.getScreen()).GameOver());
        click(Assetmange.menubtn);
        waitUntil("the home screen shows", () -> game.getScreen() instanceof HomeScreen);
    }

    @Test
    public void backPausesTheRunResumeGoesOnAndMenuGoesHome() {
        play();
        // The stop count is taken before BACK, so only a stop caused by the pause makes the
        // assertion pass.
        int stops = audioCalls(RACE_SOUND, "stop");
        back();
        assertNotNull(panel(Assetmange.gamepaused));
        assertEquals(Stategame.PAUSE, GameManger.getInstance().getGameState());
        assertTrue("the race sound stops", audioCalls(RACE_SOUND, "stop") > stops);

        int loops = audioCalls(RACE_SOUND, "loop");
        click(Assetmange.resumebtn);
        assertNull(panel(Assetmange.gamepaused));
        assertEquals(Stategame.RESUME, GameManger.getInstance().getGameState());
        assertTrue("the race sound plays again", audioCalls(RACE_SOUND, "loop") > loops);

        back();
        click(Assetmange.menubtn1);
        assertTrue(screen() instanceof HomeScreen);
    }

    @Test
    public void nothingScoresSpawnsOrMovesWhilePausedAndAllGoesOnAfterResume() {
        play();
        waitForACar();
        input.touched = true;
        back();
        input.tilt = -3;
        int score = score();
        int cars = actors(EnemyFlycar.class).size();
        float carY = onGame(() -> actors(EnemyFlycar.class).get(0).getBounds().y);
        float x = playerX();
        sleep(1000);
        assertEquals(score, score());
        assertEquals(cars, actors(EnemyFlycar.class).size());
        // A delta of 0 demands exact equality, since a paused frame must not move anything at all.
        assertEquals(carY, onGame(() -> actors(EnemyFlycar.class).get(0).getBounds().y), 0);
        assertEquals(x, playerX(), 0);

        click(Assetmange.resumebtn);
        sleep(800);
        assertTrue(score() > score);
        assertTrue(actors(EnemyFlycar.class).size() > cars);
        assertTrue(onGame(() -> actors(EnemyFlycar.class).get(0).getBounds().y) < carY);
        assertTrue(playerX() > x);
    }

    @Test
    public void thePlayerStopsAtTheLeftAndRightEdges() {
        play();
        input.tilt = 3;
        waitUntil("the car reaches the left edge", () -> playerX() <= 0);
        float left = playerX();
        sleep(200);
        assertEquals(left, playerX(), 0);
        // Being above -20 shows that the player stopped at the edge rather than sliding far past
        // it.
        assertTrue(left > -20);
        // A tilt of 0.5 is small but still leftward; the player must stay at the edge.
        input.tilt = 0.5f;
        sleep(200);
        assertEquals("a small left tilt stops at the edge too", left, playerX(), 0);

        input.tilt = -3;
        // The right edge is taken as the player's x plus 100 reaching 480, the game width, and 500
        // bounds how far past it the player may go.
        waitUntil("the car reaches the right edge", () -> playerX() + 100 >= 480);
        float right = playerX();
        sleep(200);
        assertEquals(right, playerX(), 0);
        assertTrue(right + 100 < 500);
        input.tilt = 0;
        sleep(200);
        assertEquals("level, the car stays at the edge", right, playerX(), 0);
    }

    /**
     * Each BACK during a run goes to the stage; a second BACK must leave exactly one pause panel
     * shown.
     */
    @Test
    public void aSecondBackDoesNotStackASecondPausePanel() {
        play();
        back();
        back();
        assertEquals(1, panels(Assetmange.gamepaused));
    }
}
