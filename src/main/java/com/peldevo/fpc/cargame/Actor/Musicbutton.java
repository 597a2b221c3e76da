/*
 * Toggle button for the background music, backed by a boolean in the libGDX preferences store. A
 * click flips the stored value and swaps the drawable between the on and off skins; each act then
 * plays or pauses the looping track to match that value. A shared instance is built during class
 * initialization, and its constructor uses Gdx.audio, Gdx.files and Gdx.app, so the class must
 * first be used after the libGDX application has started.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;

public class Musicbutton extends Button {
       Skin skin;
       private static Music runmusic;
       // must be set before the shared instance is built, as its constructor reads the preference
       public static String MUSIC_ON_PREFERENCE = "On";
       public static Musicbutton musicmanage = new Musicbutton();
       public Musicbutton(){
       skin = new Skin();
       skin.add("on", Assetmange.musicon);
       skin.add("off", Assetmange.musicoff);
       // runmusic is static, so each new button loads a fresh track into it and every instance's
       // play and pause calls then act on that one.
       runmusic = Gdx.audio.newMusic(Gdx.files.internal("policeflymanu.mp3"));
       updatemusicbtn();
       addListener(new ChangeListener() {
           @Override
           public void changed(ChangeEvent event, Actor actor) {
               touched();
               updatemusicbtn();
           }
       });
    }

    public Musicbutton getOurInstance(){
        return musicmanage;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs every frame, so whatever touched just did to playback is replaced by the state the
        // stored value now gives; the second test reads false only when the stored value is false.
        if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {
            Playonmusic();
        }else if (!getPreferences().getBoolean(MUSIC_ON_PREFERENCE, false)) {
            Stopmusic();
        }
    }

    private void updatemusicbtn() {
        ButtonStyle style = new ButtonStyle();
        style.up = skin.getDrawable(getmusic());
        setStyle(style);
    }

    public String getmusic() {
        boolean musicon = getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true);
        return musicon ? "on" : "off";
    }
    public void Playonmusic() {
            runmusic.setLooping(true);
            runmusic.play();
    }
    private Preferences getPreferences() {
        return Gdx.app.getPreferences("preferences");
    }
    private void saveBoolean(String key, boolean value){
        Preferences preferences = getPreferences();
        preferences.putBoolean(key, value);
        // flush writes the change to storage so it survives a restart.
        preferences.flush();
    }
    private void setMusicOffPreference() {
        saveBoolean(MUSIC_ON_PREFERENCE, false);
    }
    private void setMusicOnPreference() {
        saveBoolean(MUSIC_ON_PREFERENCE, true);
    }
    public void Stopmusic(){
        runmusic.pause();
    }
    public void touched() {
        if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {
            setMusicOffPreference();
            Playonmusic();
        }else {
            setMusicOnPreference();
            Stopmusic();
        }
    }
}
