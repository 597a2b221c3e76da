/*
 * An obstacle car that falls down the screen with a two-frame looping animation. The constructor
 * picks a car frame pair at random and builds the animation from it. Each unpaused act advances a
 * seconds counter, chooses a speed from the elapsed-time tier and whether the screen is touched,
 * and moves the car down through updateBcar, which also refreshes the collision box read by
 * getBounds. draw uses position, not the actor's own x and y.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;

import java.util.Random;

public class EnemyFlycar extends Actor{
    private int width;
    private int hight;
    private int rwidth;
    private int rhight;
    private float speed;
    private int time;
    private float timer;
    private int NUM;
    private final Random rndvalue;
    private Rectangle bounds;
    private Vector2 position;
    private Animation<TextureRegion> animation;
    private float stateTime;
    TextureAtlas textureAtlas;
    /**
     * Static, so all instances share it and each new car overwrites it; the constructor reads it
     * right after assigning it.
     */
    private static  int type;

    float x;
    public final static String [] car1 = {"car1","car11"};
    public final static String [] car2 = {"car2","car22"};
    public final static String [] car3 = {"car3","car33"};
    public final static String [] car4 = {"car4","car44"};
    public final static String [] car5 = {"car5","car55"};
    public final static String [] car6 = {"car6","car66"};
    public final static String [] car7 = {"car7","car77"};
    public final static String [] car8 = {"car8","car88"};
    public EnemyFlycar(float x, float y) {
        width = 100;
        // The collision box is 10 units narrower and 20 lower than the drawn size of 100 by 110.
        rwidth = 90;
        hight = 110;
        rhight = 90;
        NUM = 9;
        // Stays an empty rectangle at the origin until the first unpaused act calls updateBcar.
        bounds = new Rectangle();
        rndvalue = new Random();
        setWidth(width);
        setHeight(hight);
        setY(y);
        position = new Vector2(x, y);
        this.textureAtlas = Assetmange.fly_car;
        // With NUM = 9, nextInt(NUM - 2) gives a value in 0..6.
        type = rndvalue.nextInt(NUM - 2);
        if(type == 0) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car1.length];
            for (int i = 0; i < car1.length; i++) {
                String f = car1[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                // A new Animation is built on each pass; the one from the last pass, with both
                // frames filled, is kept, switching frames every 0.1 s and looping in draw.
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
        else if(type == 1) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car2.length];
            for (int i = 0; i < car2.length; i++) {
                String f = car2[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
        else if(type == 2) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car3.length];
            for (int i = 0; i < car3.length; i++) {
                String f = car3[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
        else if(type == 3) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car4.length];
            for (int i = 0; i < car4.length; i++) {
                String f = car4[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
       // This chain is separate from the one above; for types 0..3 none of its tests match, so the
       // animation set earlier stands.
       if(type == 4) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car5.length];
            for (int i = 0; i < car5.length; i++) {
                String f = car5[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
        else if(type == 5) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car6.length];
            for (int i = 0; i < car6.length; i++) {
                String f = car6[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
        else if(type == 6) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car7.length];
            for (int i = 0; i < car7.length; i++) {
                String f = car7[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }
        else if(type == 7) {
            TextureRegion[] rotateUpFrames = new TextureRegion[car8.length];
            for (int i = 0; i < car8.length; i++) {
                String f = car8[i];
                rotateUpFrames[i] = textureAtlas.findRegion(f);
                animation = new Animation(0.1f, rotateUpFrames);
            }
        }

        stateTime = 0f;
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameManger.getInstance().getGameState() !=Stategame.PAUSE) {
            stateTime += delta;
            // timer climbs 2 per second from 0 and drops to -1 on each tick, so time first ticks
            // after 0.5 s and then about once a second, roughly counting unpaused seconds.
            timer += delta * 2;
            if (timer >= 1) {
                time++;
                timer = -1;
            }
            // Tiers: up to 60 ticks speed 2 (6 while touched), 61..120 speed 4 (8), beyond that 5
            // (10); exactly 60 takes this first branch.
            if (time <= 60) {
                if (Gdx.input.isTouched()) {
                    speed = 6;
                } else {
                    speed = 2;
                }
            } else if ((time >= 60) && (time <= 120)) {
                if (Gdx.input.isTouched()) {
                    speed = 8;
                } else {
                    speed = 4;
                }
            } else {
                if (Gdx.input.isTouched()) {
                    speed = 10;
                } else {
                    speed = 5;
                }
            }

            // Negated so the car moves down; the step is scaled by frame time here and by the
            // car's height in updateBcar.
            updateBcar(-delta * speed);
        }
    }
    private void updateBcar(float v) {
        // Step is height times v: at speed 2 and delta 1/60, 110 * -(2/60) ≈ -3.67 per frame, 220
        // units per second; touched at speed 6 it is 660.
        position.add(0, getHeight() * v);
        // The box starts at position while the sprite is drawn 10 units further left, so it covers
        // the sprite minus its left 10 units and top 20.
        bounds.set(position.x, position.y, rwidth, rhight);
    }
    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch,parentAlpha);
            // Drawn even while paused; stateTime then stops, so the frame freezes.
            batch.draw(animation.getKeyFrame(stateTime, true), position.x - 10, position.y, getWidth() , getHeight());
    }
    public Rectangle getBounds() {
        return bounds;
    }
}
