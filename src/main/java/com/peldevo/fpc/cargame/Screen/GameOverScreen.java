/*
 * Shows the end-of-run panel with the last score and two buttons, and keeps a ten-entry best-score
 * list in the shared "preferences" store. One instance is built when the class first loads, and
 * callers use it only to store a score. Gamescorestore sets the static score, and a GameOverScreen
 * built afterwards copies that value into its label, so the store call must come first. Each
 * constructor builds its stage's actors and makes that stage the input processor. Either button
 * blocks further touches, waits for a one-second table action, and then opens a fresh game or home
 * screen.
 */
package com.peldevo.fpc.cargame.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peldevo.fpc.cargame.Actor.GameBack;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GameOverScreen implements Screen {

    /**
     * Static so a value set through the shared instance is seen by any instance constructed later;
     * each label copies it as text once, during construction.
     */
    private static int score;
    private static GameOverScreen overInstance=new GameOverScreen();
    Stage stage=new Stage();
    private ImageButton restart,menu;
    private GameBack homebg;
    Viewport viewport;
    OrthographicCamera camera;
    private Table table;
    Skin skin;

    public GameOverScreen(){
        OverLable();
    }

    public static GameOverScreen getInstance(){
        return overInstance;
    }

    /**
     * The background is added first so the panel and buttons added in GameOverlable draw over it.
     * Input then goes to this stage, so whichever instance was constructed last receives touches.
     */
    private void OverLable(){
        homebg=new GameBack();
        stage.addActor(homebg);
        GameOverlable();
        Gdx.input.setInputProcessor(stage);
    }

    // Keeps the ten best scores: a new score replaces the lowest one unless it is already stored
    public  void Gamescorestore(int data){
        // Kept in the static field so the label of the next constructed screen shows this score.
        score=data;
        int scorecheck=0;
        List<Integer> scorelist = new ArrayList<Integer>();
        // Missing keys read as 0, so an empty store starts as ten zero entries.
        int score1=getPreferences().getInteger("score1",0);
        int score2=getPreferences().getInteger("score2",0);
        int score3=getPreferences().getInteger("score3",0);
        int score4=getPreferences().getInteger("score4",0);
        int score5=getPreferences().getInteger("score5",0);
        int score6=getPreferences().getInteger("score6",0);
        int score7=getPreferences().getInteger("score7",0);
        int score8=getPreferences().getInteger("score8",0);
        int score9=getPreferences().getInteger("score9",0);
        int score10=getPreferences().getInteger("score10",0);
        scorelist.add(score1);
        scorelist.add(score2);
        scorelist.add(score3);
        scorelist.add(score4);
        scorelist.add(score5);
        scorelist.add(score6);
        scorelist.add(score7);
        scorelist.add(score8);
        scorelist.add(score9);
        scorelist.add(score10);
        for(int i=0;i<10;i++)
        {
            if(scorelist.get(i) == score)
            {
                scorecheck =1;
            }
        }
        // Index 0 is the entry to drop, because the list is always written back sorted ascending,
        // which leaves the smallest value in score1. Example: stored 0,0,0,0,0,0,0,0,50,120 and a
        // score of 80. Nothing matches and 0 < 80, so index 0 becomes 80, and sorting gives
        // 0,0,0,0,0,0,0,50,80,120. A second 50, or a score of 0, leaves the list as it was.
        if(scorelist.get(0)<score  && scorecheck==0 ) {
            scorelist.set(0,score);
        }
        // The ascending sort keeps score1 the lowest and score10 the highest, which the next call
        // relies on.
        Collections.sort(scorelist);
        Preferences prefer = getPreferences();
        // Index i is stored under key score(i+1), with a flush after each of the ten puts.
        for(int i=0;i<10;i++)
        {
            if(i == 0){
                prefer.putInteger("score1", scorelist.get(0));
                prefer.flush();
            }
            if(i == 1){
                prefer.putInteger("score2", scorelist.get(1));
                prefer.flush();
            }
            if(i == 2){
                prefer.putInteger("score3", scorelist.get(2));
                prefer.flush();
            }
            if(i == 3){
                prefer.putInteger("score4", scorelist.get(3));
                prefer.flush();
            }
            if(i == 4){
                prefer.putInteger("score5",scorelist.get(4));
                prefer.flush();
            }
            if(i == 5){
                prefer.putInteger("score6", scorelist.get(5));
                prefer.flush();
            }
            if(i == 6){
                prefer.putInteger("score7",scorelist.get(6));
                prefer.flush();
            }
            if(i == 7){
                prefer.putInteger("score8", scorelist.get(7));
                prefer.flush();
            }
            if(i == 8){
                prefer.putInteger("score9", scorelist.get(8));
                prefer.flush();
            }
            if(i == 9){
                prefer.putInteger("score10", scorelist.get(9));
                prefer.flush();
            }
        }
    }

    private void GameOverlable(){
        // The game-over image becomes the table background. The button textures are registered in
        // a skin by name so each button style can take a drawable from it.
        Drawable drawable=new TextureRegionDrawable(new TextureRegion(Assetmange.gameover));
          skin =new Skin();
          skin.add("restart",Assetmange.restartbtn);
          skin.add("menu",Assetmange.menubtn);

        ImageButton.ImageButtonStyle rebtn =new ImageButton.ImageButtonStyle();
        rebtn.up=skin.newDrawable("restart");
        restart=new ImageButton(rebtn);
        restart.setPosition(50,300);
        restart.addAction(sequence(alpha(2,2)));
        restart.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                restart.addAction(sequence(fadeIn(1f)));
                menu.addAction(sequence(fadeIn(1f)));
                // The screen switch runs only after the one-second table action finishes; the
                // stage takes no more touches meanwhile, so a second tap queues no second switch.
                stage.getRoot().setTouchable(Touchable.disabled);
                // new GameScreen() is constructed inside the runnable, so its constructor, which
                // takes over input and sets the shared state to RESUME, runs only when the switch
                // happens.
                table.addAction(sequence(alpha(1,1),run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen());
                    }
                })));
            }
        });
        ImageButton.ImageButtonStyle menustyle=new ImageButton.ImageButtonStyle();
        menustyle.up=skin.newDrawable("menu");
          menu  = new ImageButton(menustyle);
        menu.setPosition(320,300);
        menu.addAction(sequence(alpha(2,2)));
        menu.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                stage.getRoot().setTouchable(Touchable.disabled);
                menu.addAction(sequence(fadeIn(1f)));
                restart.addAction(sequence(fadeIn(1f)));
                // The alpha and fadeIn actions run in parallel and both last one second, so the
                // switch to HomeScreen comes after the same one-second wait as Restart. Touches
                // are disabled first for the same reason.
                table.addAction(sequence(parallel(alpha(1,1),sequence(fadeIn(1f))),run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new HomeScreen());
                    }
                })));
            }
        });

        BitmapFont font= Assetmange.bitmapFont;
		Label.LabelStyle labstyle1=new Label.LabelStyle(font, Color.WHITE);
        // The score becomes text here, once; later changes to score do not update this label.
        Label text2=new Label(score+"", labstyle1);

        table  =new Table();
        table.center();
        table.setSize(350f,400f);
        table.setPosition(68,200);
        table.background(drawable);
        // This empty padded row takes space at the top of the panel. The score label, added on the
        // next row with another 50 units of top padding, therefore sits lower down.
        table.row().pad(80f);
        table.row();
        table.add(text2).padTop(50f);
        // The buttons are added after the table so they draw on top of it.
        stage.addActor(table);
        stage.addActor(restart);
        stage.addActor(menu);

    }

    public Preferences getPreferences(){
        // GameScreen uses the same store name, so these score keys share storage with its maxscore
        // and "on" settings.
        return Gdx.app.getPreferences("preferences");
    }


    @Override
    public void show() {


    }

    @Override
    public void render(float delta) {
          Gdx.gl.glClearColor(0,0,0,1);
         Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() with no argument uses the frame's delta time. That time drives the alpha and fade
        // actions that end in a screen switch.
        stage.act();
        stage.draw();



    }

    @Override
    public void resize(int width, int height) {
        // The camera and viewport are rebuilt on every resize. Centering the camera puts (0,0) at
        // the bottom-left of the game area, and Scaling.stretch fills the window without keeping
        // the aspect ratio.
        camera = new OrthographicCamera(Assetmange.GameWidth,Assetmange.GameHight);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        viewport=new ScalingViewport(Scaling.stretch,Assetmange.GameWidth,Assetmange.GameHight,camera);
        stage.setViewport(viewport);
        stage.getViewport().update(width,height);
         camera.update();
    }

    @Override
    public void pause() {


    }

    @Override
    public void resume() {


    }

    @Override
    public void hide() {


    }

    @Override
    public void dispose() {
        stage.dispose();


    }

}
