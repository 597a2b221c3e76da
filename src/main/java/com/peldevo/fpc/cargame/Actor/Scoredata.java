package com.peldevo.fpc.cargame.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;

/**
 * Score that builds up while the game is neither paused nor over; it grows faster while the
 * screen is held and as play time goes up.
 */
public class Scoredata extends Actor {

    private float timer = 0;
    private float timego;
    private int time;
    private float timeron;
    private float touchtime;
    private int baserate = 20;
    private int scorerate = 20;
    Texture s_lable;
    private BitmapFont bitmapFont;
    private float score = 0;
    public Scoredata() {
        s_lable = Assetmange.Score_lable;
        bitmapFont = Assetmange.bitmapFont;
        bitmapFont.setColor(Color.BLUE);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        // It stops at the hit (OVER), so the score saved then is the one the game-over screen and
        // the ten best get a second later.
        if(GameManger.getInstance().getGameState()!=Stategame.PAUSE && GameManger.getInstance().getGameState()!=Stategame.OVER){
            // Whole seconds are counted into timego; carrying the remainder over keeps the count
            // from drifting with frame length.
            timeron += delta;
            if (timeron >= 1){
                timego += 1;
                timeron --;
            }
            // While touched, scorerate rises by one every quarter second (4*delta), up to just past
            // 170; once released, it falls by one a frame, from any value, until it is below
            // baserate.
            if(Gdx.input.isTouched() && scorerate <=170){
                touchtime += 4*delta;
                if(touchtime>=1){
                    scorerate++;
                    touchtime--;
                }
            }else if(!Gdx.input.isTouched() && scorerate>=baserate){
                scorerate--;
            }
            // Holding the screen doubles the time used for stages, so after 30 s of holding, time
            // is 60.
            if (Gdx.input.isTouched())
                timer = timego * 2;
            else
                timer = timego;
            time = (int) Math.floor(timer);
            updatedgame(delta);
        }
    }

    /**
     * Picks the score rate from the time stage; at scorerate 20 and delta 0.016, the first stage adds
     * 0.16 per frame when touched.
     */
    private void updatedgame(float delta) {
        if(time <= 60){
            if(Gdx.input.isTouched()){
                updatescore(scorerate * delta/2);
            }else {
                updatescore(scorerate * delta/3);
            }
        }else if(time >=  60 && time <= 180){
            if(Gdx.input.isTouched())
                updatescore(scorerate * delta);
            else
                updatescore(scorerate * delta/2);
            // From here on, scorerate no longer falls below 60 when released.
            baserate = 60;
        }else if(time >= 180 && time <= 240){
            if(Gdx.input.isTouched())
                updatescore(scorerate * (2*delta));
            else
                updatescore(scorerate * delta);
            baserate = 120;
        }else{
            if(Gdx.input.isTouched())
                updatescore(scorerate * (3*delta));
            else
                updatescore(scorerate * delta/2);
            baserate = 120;
        }
    }

    public  void updatescore(float points){
        if(GameManger.getInstance().getGameState() != Stategame.PAUSE)
            this.score += points ;
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(s_lable,Assetmange.GameWidth-470,Assetmange.GameHight-50,70,30);
        bitmapFont.draw(batch,String.format("%d",getScore()),Assetmange.GameWidth-470,Assetmange.GameHight-50);
    }
    public int getScore() {
        // Fractional score is dropped for display and for saving.
        return (int)Math.floor(score);
    }
}
