/*
 * Full-screen background that scrolls by shifting the texture coordinates of a repeating texture
 * region; act picks the scroll rate from an elapsed-seconds counter and touch, and draw stretches
 * the region over the whole game area.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;

public class GameBack extends Actor {
    TextureRegion region;
    private float speed;
    private int time;
    private float timer;
    private Texture bg;
    public GameBack(){
        speed = 0;
        region = new TextureRegion(Assetmange.fly_Background);
        // Repeat wrap makes coordinates past the texture edge tile the image instead of clamping,
        // which the scrolling relies on.
        Assetmange.fly_Background.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameManger.getInstance().getGameState() !=Stategame.PAUSE) {
            // Same counter as the cars: first tick after 0.5 s, then about one per second.
            timer += 2 * delta;
            if (timer >= 1) {
                time++;
                timer = -1;
            }
            // Rate 0.7 (1 touched) up to 60 ticks, then 1 (1.5) for every later tick, as the last
            // two tiers match.
            if (time <= 60) {
                if (Gdx.input.isTouched()) {
                    speed = 1;
                } else {
                    speed = 0.7f;
                }
            } else if ((time >= 60) && (time <= 120)) {
                if (Gdx.input.isTouched()) {
                    speed = 1.5f;
                } else {
                    speed = 1;
                }
            } else {
                if (Gdx.input.isTouched()) {
                    speed = 1.5f;
                } else {
                    speed = 1;
                }
            }
            // Amounts are in texture units, so at rate 0.7 one full texture height scrolls past in
            // about 1.43 s.
            region.scroll(0f, -delta * speed);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch,parentAlpha);
        batch.draw(region,0,0,Assetmange.GameWidth,Assetmange.GameHight);
    }
}
