/*
 * The player's car, steered sideways by the device's tilt. Each unpaused act advances an
 * elapsed-seconds counter, picks a speed factor from its tier and touch, and passes speed times
 * frame time to Contolflypcar as the time step. That method reads accelerometer X, sets the left
 * and right flags for the sprite, and unless the car is at the edge it heads for, calls
 * Steerflycar, which overwrites velocity and lets updateFlypcar add acceleration, move position
 * and refresh the 100x100 bounds.
 */
package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;

public class PoliceflyPlayer extends Actor {
    private float speed;
    private int time;
    private float timer;
    public static final Vector2 MAXVELOCITX = new Vector2(480, 0);
    public static final Vector2 MINVELOCITX = new Vector2(20,0);
    public static final Vector2 ACCELERATION = new Vector2(40, 0);
    public static final Vector2 DECELERATION = new Vector2(-120, 0);
    private int pwidth;
    private int phight;
    private int width;
    private int hight;
    private Vector2 velocity;
    private Vector2 position;
    private boolean left = false;
    private boolean right = false;
    private Rectangle bounds;
    private Boolean decelerating;
    private TextureRegion flypcar;
    private TextureRegion flylefpcar;
    private TextureRegion flyrightpcar;
    public PoliceflyPlayer(Vector2 position) {
        pwidth = 140;
        phight = 130;
        width = 100;
        hight = 100;
        velocity = new Vector2();
        this.position = new Vector2();
        left = false;
        right = false;
        // Stores the caller's vector itself, so moving the car also changes the vector passed in.
        this.position = position;
        bounds = new Rectangle(position.x, position.y, width, hight);
        velocity.set(0f, 0f);
        decelerating = false;
        TextureAtlas textureAtlas = Assetmange.fly_car;
        flypcar = textureAtlas.findRegion("pcar");
        flylefpcar = textureAtlas.findRegion("pcarL");
        flyrightpcar = textureAtlas.findRegion("pcarR");
    }

    public void updateFlypcar(float delta ){
        if (!decelerating) {
            // Acceleration is added only below 480: with accelerometer X of -7 the velocity is 7 *
            // 70 = 490, so none is added.
            if (velocity.x < MAXVELOCITX.x) {
                velocity.add(ACCELERATION.x * delta, ACCELERATION.y * delta);
            }
        }
        if (decelerating) {
            if (velocity.x > MINVELOCITX.x) {
                velocity.add(DECELERATION.x * delta, DECELERATION.y * delta);
            }
        }
        position.add(velocity.x * delta, velocity.y * delta);
        bounds.set(position.x, position.y, width, hight);
    }
    public void Steerflycar(float delta, float MoveCar){
        // velocity.x is replaced on every call, so at most one step of acceleration builds on the
        // tilt-derived value.
        velocity.x = MoveCar;
        updateFlypcar(delta);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameManger.getInstance().getGameState() !=Stategame.PAUSE) {
            timer += 2 * delta;
            if (timer >= 1) {
                time++;
                timer = -1;
            }
            // Tiers: up to 60 ticks speed 3 (5 touched), 61..120 speed 5 (8), beyond that 4 (9);
            // the factor scales both movement and acceleration.
            if (time <= 60) {
                if (Gdx.input.isTouched()) {
                    speed = 5;
                } else {
                    speed = 3;
                }
            } else if ((time >= 60) && (time <= 120)) {
                if (Gdx.input.isTouched()) {
                    speed = 8;
                } else {
                    speed = 5;
                }
            } else {
                if (Gdx.input.isTouched()) {
                    speed = 9;
                } else {
                    speed = 4;
                }
            }

           Contolflypcar(speed * delta);
        }
    }
    private void Contolflypcar(float delta) {
        // This branch runs when negated tilt X is below -1.
        if (-Gdx.input.getAccelerometerX() < -1f) {
            // right is not cleared here, but draw tests left first, so the left sprite shows.
            left = true;
            if ((0f) < this.getBounds().x) {
                // Example: accelerometer X of 3 gives velocity -210; with speed 3 at 1/60 s the
                // step is 0.05, so updateFlypcar adds 2 to reach -208 and moves x by -10.4.
                Steerflycar(delta, -Gdx.input.getAccelerometerX() * 70f);
            }
        } else if ((-Gdx.input.getAccelerometerX()) > 0f) {
            right = true;
            left = false;
            if ((this.getBounds().x + this.getBounds().getWidth()) < Assetmange.GameWidth) {
                Steerflycar(delta, -Gdx.input.getAccelerometerX() * 70f);
            }
        } else {
            left = false;
            right = false;
            // The gentle 40x factor applies only for negated tilt in -1..0, so small tilts still
            // drift: left, or right when nearly level, as the acceleration in updateFlypcar then
            // outweighs the tilt; like the branches above, the drift stops at the edge it heads
            // for.
            if (-Gdx.input.getAccelerometerX() * 40f + ACCELERATION.x * delta < 0f ? (0f) < this.getBounds().x
                    : (this.getBounds().x + this.getBounds().getWidth()) < Assetmange.GameWidth) {
                Steerflycar(delta, -Gdx.input.getAccelerometerX() * 40f);
            }
        }
    }
    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch,parentAlpha);
        // The actor's tint, faded by parentAlpha, stays set on the batch for whatever draws after
        // this.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        if (left){
            // The sprite is 140x130, drawn 10 units left of position, so it is larger than the
            // 100x100 bounds.
            batch.draw(flylefpcar,position.x-10, position.y,pwidth, phight);}
            else{
                if (right){
                    batch.draw(flyrightpcar,position.x-10, position.y,pwidth, phight);}
                    else{
                        batch.draw(flypcar,position.x-10, position.y,pwidth, phight);
                    }
                }
            }
    public Rectangle getBounds() {
        return bounds;
    }
}
