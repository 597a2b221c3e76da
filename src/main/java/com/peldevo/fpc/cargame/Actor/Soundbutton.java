/*
 * Plays the looping race sound and the hit sound, and flips the stored sound-on flag in the shared
 * "preferences" file each time touched is called.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class Soundbutton extends Button {
    //Game Sound, loaded once when the class loads and shared by every instance
    static Sound racesound = Gdx.audio.newSound(Gdx.files.internal("Pflysound.mp3"));
    static Sound hitsound = Gdx.audio.newSound(Gdx.files.internal("hit.mp3"));
    public static Soundbutton soundmanage = new Soundbutton();
    private static final String SOUND_ON_PREFERENCE = "on";
    Preferences preferences;

    public Soundbutton() {
    }

    /**
     * Returns the static instance whatever object it is called on.
     */
    public Soundbutton getsoundmange(){
        return soundmanage;
    }
    public void playsound(){
        // One looping instance; the id from loop() lets setPitch raise its pitch.
        long id = racesound.loop(0.50f);
        racesound.setPitch(id, 2);
    }
    public void setHitsound() {
        hitsound.play();
    }

    public void stopsound(){
        // Stops every playing instance of the race sound.
        racesound.stop();
    }
    private void saveBoolean( String key, boolean value) {
        Preferences prefs = getpreferences();
        prefs.putBoolean(key, value);
        prefs.flush();
    }
    private Preferences getpreferences() {
        return Gdx.app.getPreferences("preferences");

    }

    private void soundonpref(){
        saveBoolean(SOUND_ON_PREFERENCE,true);
    }
    private void soundoffpref(){
        saveBoolean(SOUND_ON_PREFERENCE,false);
    }
    public void touched(){
        // An absent key reads as true, so the first touch stores false.
        if(getpreferences().getBoolean(SOUND_ON_PREFERENCE,true)){
            soundoffpref();
        }else{
            soundonpref();
        }
    }

}
