/*
 * Image that slides from the top of the screen toward y = 0 over 4 s and removes itself on a
 * timer; there is no pause check, so both carry on while paused.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;

public class Highscore extends Actor {
    Vector2 position;
    Texture texture;
    float x,y;

    public Highscore() {
        position = new Vector2(200, 400 );
        setWidth(160);
        setHeight(160);
        setX(320);
        setY(Assetmange.GameHight);
        texture = Assetmange.Highscore;
        addAction(Actions.sequence(Actions.moveTo(getX(),0,4f)));
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        // x is this class's own counter, not the actor position; at 5 per second floor(x) passes
        // 15 at x = 16, after 3.2 s, when the linear slide is 80% done and the image is still a
        // fifth of the game height up.
        x += 5*delta;
        y += delta;
        if(getint() >15){
            this.remove();
        }
    }
    @Override
       public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(texture,getX(), getY(),getWidth(), getHeight());
    }

    private int getint() {
        return (int)Math.floor(x);
    }

}
