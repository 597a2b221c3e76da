/*
 * Keeps a list of small cloud sprites that fall down the screen. act adds one at a random spot
 * high up every tenth of a second, moves each cloud down and drops it once it is below the bottom,
 * skipping all of this while paused; draw paints each live cloud, so paused clouds stay in place.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;

import java.util.Iterator;
import java.util.Random;

public class Cloud extends Actor{
    private static final int CLOUD_TYPES = 7;
    private final Random rndvalue;
    private final Texture[] cloudtextures;
    private Texture enemycar;
    private Array<Drop>clouds;
    private long lastDropTime;
    int type;
    TextureRegion region;
    public Cloud(){
        rndvalue = new Random();
        // Holds c1.png..c7.png, so a drop type in 0..6 indexes this array directly.
        cloudtextures = Assetmange.cloud;
        clouds = new Array<Drop>();
        spawnCloud();
    }
    private void spawnCloud() {
        Drop cloud = new Drop();
        cloud.type = rndvalue.nextInt(CLOUD_TYPES);
        cloud.x = MathUtils.random(0, Assetmange.GameWidth );
        cloud.y =  MathUtils.random(700, Assetmange.GameHight);
        cloud.width = 20;
        cloud.height = 20;
        clouds.add(cloud);
        // Spawn timing counts from here, so the next cloud comes 100,000,000 ns (0.1 s) after this
        // one.
        lastDropTime = TimeUtils.nanoTime();
    }
    @Override
    public void act(float delta){
        super.act(delta);
        if (GameManger.getInstance().getGameState() != Stategame.PAUSE) {
            if (TimeUtils.nanoTime() - lastDropTime > 100000000)
                spawnCloud();
            Iterator<Drop> iter = clouds.iterator();
            while (iter.hasNext()) {
                Drop cloud = iter.next();
                // Uses the frame time, not the delta argument; at 700 units per second a cloud
                // spawned at y = 700 needs about 720 / 700 ≈ 1.03 s to reach y = -20 and be
                // removed.
                cloud.y -= 700 * Gdx.graphics.getDeltaTime();
                // Removing through the iterator keeps the loop valid; width (20) sets how far
                // below zero a cloud must be.
                if (cloud.y + cloud.width <= 0) iter.remove();
            }
        }
    }
    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch,parentAlpha);
        for (Drop cloud : clouds) {
            // Drawn at the texture's own size; width and height only set the removal margin.
            batch.draw(cloudtextures[cloud.type], cloud.x, cloud.y);
        }
    }
    class Drop {
        int type;
        float x, y, width, height;
    }
}
