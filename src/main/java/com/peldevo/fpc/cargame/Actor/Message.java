/*
 * Shows one of five message images chosen at random, sliding it from the top toward y = 0 over 4 s
 * and removing it on its own timer, with no pause check.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;

import java.util.Random;

public class Message extends Actor {
    private int NUM;
    private final Random rndvalue;
    private final Texture [] motivatelabel;
    private TextureRegion region;
    float x;

    public Message(){
        setWidth(150);
        setHeight(150);
        setX(0);
        setY(Assetmange.GameHight);
        NUM = 5;
        rndvalue = new Random();
        motivatelabel = Assetmange.message;
        // nextInt(NUM) gives 0..4, so Assetmange.message needs at least five entries.
        int type = rndvalue.nextInt(NUM);
        region = new TextureRegion(motivatelabel[type]);
        addAction(Actions.sequence(Actions.moveTo(getX(),0,4f)));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        x += 2*delta;
        // An equality test: it fires on a frame where the counter, growing 2 per second, sits in
        // 8..9, first at 4 s when the slide ends.
        if(getint() == 8){
            this.remove();
        }
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(region,getX(), getY(),getWidth(), getHeight());
    }
    private int getint() {
        return (int)Math.floor(x);
    }
}
