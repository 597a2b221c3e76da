package com.peldevo.fpc.cargame.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.PoliceflyInterface;
import com.peldevo.fpc.cargame.PoliceflyGame;

import org.lwjgl.glfw.GLFW;

/**
 * Desktop launcher, standing in for the phone: a 480x800 window running the game.
 * Stand-in for the phone's ad, share, rate and more-apps services: each call only logs what was
 * asked. Stand-in for the tilt sensor and the BACK key: LEFT/RIGHT read as a tilt, Escape as BACK.
 */
public class DesktopLauncher implements PoliceflyInterface {
    /**
     * Accelerometer X given while an arrow key is held; past 1, so the car steers.
     */
    private static final float TILT = 3f;

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Police Fly Car");
        // The window takes the game's own width and height, 480 by 800, so positions and edges
        // match the phone layout.
        config.setWindowedMode(Assetmange.GameWidth, Assetmange.GameHight);
        config.setForegroundFPS(60);
        // Only the input is replaced; every other part of the backend stays as is.
        new Lwjgl3Application(new PoliceflyGame(new DesktopLauncher()), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public float getAccelerometerX() {
                        // Tilting the phone left gives a positive X, as on Android.
                        if (isKeyPressed(Input.Keys.LEFT)) return TILT;
                        // When both arrows are held, LEFT wins because it is checked first.
                        if (isKeyPressed(Input.Keys.RIGHT)) return -TILT;
                        // With no arrow held, this reads as a level phone.
                        return 0;
                    }

                    @Override
                    public int getGdxKeyCode(int lwjglKeyCode) {
                        // Escape becomes BACK at key translation, so every screen listening for
                        // BACK reacts to Escape with no change of its own.
                        if (lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE) return Input.Keys.BACK;
                        return super.getGdxKeyCode(lwjglKeyCode);
                    }
                };
            }
        };
    }

    @Override
    public void bannerAd() {
        // Only logs; no banner is shown on the desktop.
        Gdx.app.log("Platform", "bannerAd: show the banner ad");
    }

    @Override
    public void hidebannerAd() {
        Gdx.app.log("Platform", "hidebannerAd: hide the banner ad");
    }

    @Override
    public void IntetalAd() {
        Gdx.app.log("Platform", "IntetalAd: show the interstitial ad");
    }

    @Override
    public void moreapps() {
        Gdx.app.log("Platform", "moreapps: open the more-apps page");
    }

    @Override
    public void ratelink() {
        Gdx.app.log("Platform", "ratelink: open the rate link");
    }

    @Override
    public void Appshare() {
        Gdx.app.log("Platform", "Appshare: share the game");
    }
}
