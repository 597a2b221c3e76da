/*
 * Static title picture with no act logic: each draw paints the background over the full game area,
 * then the player car sprite, then the title image, in that order so later images sit on top.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;

public class GameTitle extends Actor {
    TextureRegion region;
    Texture bg,title;
    public GameTitle(){
        region = Assetmange.fly_car.findRegion("pcar");
        bg =  Assetmange.fly_Background;
        title = Assetmange.title;
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(bg, 0, 0, Assetmange.GameWidth, Assetmange.GameHight);
        batch.draw(region, 60, 45, 350, 350);
        batch.draw(title, 0, 580, 500, 200);
    }
}
