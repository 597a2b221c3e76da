/*
 * Checks the home screen and its panels through the GameTest harness: the title and menu buttons,
 * the options panel with its music and sound settings, the scoreboard built from the ten stored
 * scores, the info panel, rate and share, and the exit dialog opened by BACK. Open panels are
 * found by their background texture and buttons by their up image. The checks also rely on the
 * main buttons being hidden while a panel is open.
 */
package com.peldevo.fpc.cargame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.peldevo.fpc.cargame.Actor.GameTitle;
import com.peldevo.fpc.cargame.Actor.Musicbutton;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.Screen.HomeScreen;

import org.junit.Test;

public class HomeScreenTest extends GameTest {

    /**
     * actors() skips hidden actors, so a button counts as shown only if it and all its parents are
     * visible; the five main buttons must match the flag, while share must stay shown.
     */
    private void assertMainButtonsShown(boolean shown) {
        for (Texture up : new Texture[] {Assetmange.playbtn, Assetmange.optionbtn, Assetmange.scorebtn,
                Assetmange.infobtn, Assetmange.ratebtn}) {
            assertEquals(shown, button(up) != null);
        }
        assertNotNull("share is never hidden", button(Assetmange.sharebtn));
    }

    private boolean setting(String key) {
        // A missing setting reads as true, so music and sound start on. The music key "On" and the
        // sound key "on" differ only in case and are separate settings.
        return onGame(() -> prefs().getBoolean(key, true));
    }

    @Test
    public void startShowsTheHomeScreenAsksForTheBannerAndPlaysTheMenuMusic() {
        assertTrue(screen() instanceof HomeScreen);
        assertEquals(1, actors(GameTitle.class).size());
        assertMainButtonsShown(true);
        verify(platform).bannerAd();
        assertEquals("play", lastCall(MENU_MUSIC));
    }

    @Test
    public void optionsTurnMusicAndSoundOffAndCloseBringsTheButtonsBack() {
        click(Assetmange.optionbtn);
        assertNotNull(panel(Assetmange.optionscreen));
        assertMainButtonsShown(false);

        click(Assetmange.musicon);
        assertFalse(setting("On"));
        assertNotNull("the music icon shows off", button(Assetmange.musicoff));
        // The menu music pause is polled for rather than checked at once.
        waitUntil("the menu music stops", () -> lastCall(MENU_MUSIC).equals("pause"));

        click(Assetmange.soundon);
        assertFalse(setting("on"));

        click(Assetmange.closebtn);
        assertNull(panel(Assetmange.optionscreen));
        assertMainButtonsShown(true);

        // RACE_SOUND loops are counted before Play, so any loop the run starts with sound off
        // would raise the count.
        int raceLoops = audioCalls(RACE_SOUND, "loop");
        play();
        assertEquals("no race sound in a run with the sound off", raceLoops, audioCalls(RACE_SOUND, "loop"));
    }

    @Test
    public void musicAndSoundComeBackOnWhenFlippedAgain() {
        click(Assetmange.optionbtn);
        Musicbutton music = actors(Musicbutton.class).get(0);
        // The Musicbutton is toggled directly twice, off and then back on.
        onGame(() -> music.toggle());
        onGame(() -> music.toggle());
        assertTrue(setting("On"));
        assertNotNull("the music icon shows on", button(Assetmange.musicon));
        // The short sleep lets the restarted music register its play call.
        sleep(100);
        assertEquals("play", lastCall(MENU_MUSIC));

        click(Assetmange.soundon);
        assertFalse(setting("on"));
        click(Assetmange.soundon);
        assertTrue(setting("on"));

        click(Assetmange.closebtn);
        int raceLoops = audioCalls(RACE_SOUND, "loop");
        play();
        assertTrue("the race sound plays again", audioCalls(RACE_SOUND, "loop") > raceLoops);
    }

    @Test
    public void scoreboardListsTheTenBestBestFirstWithMedalsOnTheFirstThreeRows() {
        onGame(() -> {
            // Slots score1 to score10 get 10 to 100 in ascending order, so score10 holds the best
            // score.
            for (int i = 1; i <= 10; i++) prefs().putInteger("score" + i, i * 10);
            prefs().flush();
            return null;
        });
        click(Assetmange.scorebtn);
        assertNotNull(panel(Assetmange.scorescreen));
        assertMainButtonsShown(false);

        // The scroll pane's table holds three cells per ranked row: rank, score and medal. Rank r
        // starts at cell (r-1)*3 and shows 110 - r*10, so rank 1 shows 100 and rank 3 shows 80.
        Table rows = (Table) actors(ScrollPane.class).get(0).getActor();
        Array<Cell> cells = rows.getCells();
        Texture[] medals = {Assetmange.Gold, Assetmange.Silver, Assetmange.Bornz};
        for (int rank = 1; rank <= 3; rank++) {
            int first = (rank - 1) * 3;
            assertEquals("" + rank, ((Label) cells.get(first).getActor()).getText().toString());
            assertEquals("" + (110 - rank * 10), ((Label) cells.get(first + 1).getActor()).getText().toString());
            assertTrue(shows(((Image) cells.get(first + 2).getActor()).getDrawable(), medals[rank - 1]));
        }
        // The last two cells are rank 10 and its score of 10, so this row has no medal cell.
        assertEquals("10", ((Label) cells.get(cells.size - 2).getActor()).getText().toString());
        assertEquals("10", ((Label) cells.get(cells.size - 1).getActor()).getText().toString());

        click(Assetmange.closebtn);
        assertNull(panel(Assetmange.scorescreen));
        assertMainButtonsShown(true);
    }

    @Test
    public void scoreboardShowsTheGoldMedalAfterTheExitDialog() {
        // The exit dialog is opened and closed first, and the scoreboard opened after it must
        // still show the gold medal in the first row's third cell.
        back();
        click(Assetmange.nobtn);
        click(Assetmange.scorebtn);
        Table rows = (Table) actors(ScrollPane.class).get(0).getActor();
        assertTrue(shows(((Image) rows.getCells().get(2).getActor()).getDrawable(), Assetmange.Gold));
    }

    @Test
    public void infoPanelOpensAndCloses() {
        click(Assetmange.infobtn);
        assertNotNull(panel(Assetmange.infoscreen));
        assertMainButtonsShown(false);
        click(Assetmange.closebtn);
        assertNull(panel(Assetmange.infoscreen));
        assertMainButtonsShown(true);
    }

    @Test
    public void rateAndShareAskThePlatform() {
        click(Assetmange.ratebtn);
        verify(platform).ratelink();
        click(Assetmange.sharebtn);
        verify(platform).Appshare();
    }

    @Test
    public void backOpensTheExitDialogWhoseYesAsksForMoreAppsAndNoCloses() {
        back();
        assertNotNull(panel(Assetmange.gameexit));
        assertMainButtonsShown(false);
        // Yes asks the platform for more apps, and the dialog stays open, since No is clicked
        // afterwards to close it.
        click(Assetmange.yesbtn);
        verify(platform).moreapps();
        click(Assetmange.nobtn);
        assertNull(panel(Assetmange.gameexit));
        assertMainButtonsShown(true);
    }

    @Test
    public void aSecondBackDoesNotStackASecondExitDialog() {
        // The second BACK arrives while the exit dialog is open; exactly one dialog panel must be
        // shown.
        back();
        back();
        assertEquals(1, panels(Assetmange.gameexit));
    }
}
