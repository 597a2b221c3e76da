package com.peldevo.fpc.cargame;

import com.badlogic.gdx.Game;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.PoliceflyInterface;
import com.peldevo.fpc.cargame.Screen.HomeScreen;

/**
 * The class every platform's launcher runs; the launcher hands in its ad, share, rate and
 * more-apps services.
 */
public class PoliceflyGame extends Game {
    private PoliceflyInterface policeflyInterface;

    public PoliceflyGame(PoliceflyInterface policeflyInterface) {
        this.policeflyInterface = policeflyInterface;
    }

    @Override
    public void create() {
        // The listener is set before assets load and the first screen shows, so the home screen
        // can already reach the platform, as the banner request on start expects.
        GameManger.getInstance().setGameEventListener(policeflyInterface);
        Assetmange.Assetload();
        setScreen(new HomeScreen());
    }
}
