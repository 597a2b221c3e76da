/*
 * Runs one round. Enemy cars spawn at one of two heights at random x positions and are removed
 * when they pass below the screen or hit the player; a hit ends the run. Every frame acts and
 * draws the stage, but spawning, collision checks and the high-score and message pop-ups run only
 * while the shared GameManger state is not PAUSE. The back key opens a pause panel built in the
 * stage's keyDown, and its Resume and Menu buttons close it. On a hit the state becomes OVER and
 * the score is submitted. A timer then calls GameOver one second later, which stores the score and
 * opens a new GameOverScreen.
 */
package com.peldevo.fpc.cargame.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peldevo.fpc.cargame.Actor.Cloud;
import com.peldevo.fpc.cargame.Actor.EnemyFlycar;
import com.peldevo.fpc.cargame.Actor.GameBack;
import com.peldevo.fpc.cargame.Actor.Highscore;
import com.peldevo.fpc.cargame.Actor.Message;
import com.peldevo.fpc.cargame.Actor.PoliceflyPlayer;
import com.peldevo.fpc.cargame.Actor.Scoredata;
import com.peldevo.fpc.cargame.Actor.Soundbutton;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;
import com.peldevo.fpc.cargame.GameManage.Stategame;

import java.util.Iterator;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GameScreen implements Screen {
    /**
     * False while a pause panel is open, so repeated BACK presses build only one panel.
     */
    private boolean pausePanelClosed=true;
    /**
     * Each of these flags is cleared when its pop-up is added and set again by a delayed timer. A
     * condition that holds over many frames therefore adds one actor per wait instead of one per
     * frame.
     */
    private boolean messageReady=true;
    private boolean highscoreReady=true;
    /**
     * The score that triggers the next message. It starts at 100 and grows by 400 each time a
     * message is shown: 100, 500, 900 and so on.
     */
    private int messageScore=100;
    private static final String SOUND_ON_PREFERENCE="on";
    private EnemyFlycar enemyFlycar;
    private Array<EnemyFlycar> enemyflycarArray;
    private long lastCarTime;
    private PoliceflyPlayer policeflyPlayer;
    private GameBack gameBack;
    private Cloud cloud;
    private Scoredata scorebord;
    private  Soundbutton soundbutton;
    private Table table;
    private Message message;
    private Highscore highscore;
    private static final String MAX_SCORE_PREFERENCE="maxscore";
    /**
     * Read once when the screen is built, so it holds the best score stored before this run;
     * nothing in this class writes it.
     */
    int maxscore=getPreferences().getInteger(MAX_SCORE_PREFERENCE,0);

    private OrthographicCamera cam;
    private Viewport viewport;
    private  Stage stage=new Stage(){
        @Override
        public boolean keyDown(int keyCode) {
            // BACK is only delivered here because the constructor asks the platform to catch the
            // back key; once a hit has ended the run (OVER), it opens no panel, so Resume cannot
            // turn collisions back on before the game-over screen.
            if(keyCode==Input.Keys.BACK && pausePanelClosed && GameManger.getInstance().getGameState()!=Stategame.OVER) {
                pausePanelClosed=false;
                // The panel is rebuilt on every accepted BACK press. The table field then points
                // at the new panel, which is the one Resume hides.
                Texture texture=Assetmange.gamepaused;
                Drawable drawable=new TextureRegionDrawable(new TextureRegion(texture));
                Skin skin=new Skin();
                skin.add("resume",Assetmange.resumebtn);
                skin.add("menu", Assetmange.menubtn1);
                ImageButton.ImageButtonStyle resumebuttonstyle=new ImageButton.ImageButtonStyle();

                resumebuttonstyle.up=skin.newDrawable("resume");
                ImageButton Resume=new ImageButton(resumebuttonstyle);

                Resume.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // Re-arms the BACK handler, restarts the loop sound if the "on" preference
                        // allows, and sets RESUME so render spawns again. The hidden table stays
                        // on the stage.
                        pausePanelClosed=true;
                        Flycarsound(true);
                        resume();
                        table.setVisible(false);
                    }
                });
                ImageButton.ImageButtonStyle menubuttonstyle=new ImageButton.ImageButtonStyle();
                menubuttonstyle.up=skin.newDrawable("menu");
                ImageButton Menu=new ImageButton(menubuttonstyle);

                Menu.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // The loop sound is stopped before leaving. This screen's stage is
                        // disposed after the switch.
                        soundbutton.getsoundmange().stopsound();
                       ((Game) Gdx.app.getApplicationListener()).setScreen(new HomeScreen());
                        table.setVisible(false);
                        dispose();
                    }
                });
                table=new Table();
                table.setSize(350,450);
                table.center();
                table.setBackground(drawable);
                table.add(Resume).width(120).padTop(40);
                table.row();
                table.add(Menu).width(120).padTop(50);
                table.center();
                // The new table starts at (0,0) and slides to (80,200) in half a second. render
                // calls stage.act even while paused, so the slide still plays.
                table.addAction(moveTo(80,200,.5f));
                Gdx.input.setInputProcessor(stage);
                stage.addActor(table);
                // PAUSE stops spawning, collision checks and pop-ups in render. The sound is
                // stopped next.
                pause();
                Flycarsound(false);
                }
                // Passing the key to the base Stage keeps its normal key handling for every key,
                // BACK included.
                return super.keyDown(keyCode);
            }

    };

    public GameScreen() {
        Gdx.input.setInputProcessor(stage);
        // Catching BACK delivers it to the stage's keyDown instead of the platform handling it.
        Gdx.input.setCatchBackKey(true);
        // GameManger outlives screens, and a previous run ends in OVER. Setting RESUME here keeps
        // collisions from being ignored and BACK from being blocked.
        resume();
        GameFlyWorld();
        GameManger.getInstance().hidebannerAd();
    }

    private void GameFlyWorld() {
        policeflyPlayer=new PoliceflyPlayer(new Vector2(200,80));
        enemyflycarArray=new Array<EnemyFlycar>();
        cloud=new Cloud();
        gameBack=new GameBack();
        // Actors draw in the order they are added: background, cloud, player, then scoreboard.
        // Enemy cars added later draw over all of them.
        stage.addActor(gameBack);
        stage.addActor(cloud);
        stage.addActor(policeflyPlayer);
        scorebord=new Scoredata();
        stage.addActor(scorebord);
        soundbutton=new Soundbutton();
        // Must come after the Soundbutton is created, since Flycarsound calls through it.
        Flycarsound(true);
    }

    public Preferences getPreferences(){
        return Gdx.app.getPreferences("preferences");
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Only the colour buffer is cleared, using whatever clear colour was last set.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
        if( GameManger.getInstance().getGameState() != Stategame.PAUSE){
            // True on every frame in which the score is nonzero and equals the stored best.
            // HighscoreLable's flag limits how often a label is added.
            if(scorebord.getScore()!=0 && scorebord.getScore() == maxscore)
            {
                HighscoreLable();
            }
            if(scorebord.getScore() == messageScore){
                motivaion();
            }
            // Holding a touch shortens the spawn interval from 1.2 s (1,200,000,000 ns) to 0.7 s.
            // The interval counts from the last spawn.
            if(Gdx.input.isTouched())
            {
                if(TimeUtils.nanoTime()-lastCarTime > 700000000f)
                    EnemyFlybcar();
            }
            else{
                if(TimeUtils.nanoTime()-lastCarTime > 1200000000f)
                    EnemyFlybcar();
            }

            Iterator<EnemyFlycar> iter = enemyflycarArray.iterator();
            while(iter.hasNext()){
                EnemyFlycar enemyFlycar=iter.next();
                // A car whose top edge has passed y = 0 is removed from the list and from the
                // stage.
                if(enemyFlycar.getBounds().y+enemyFlycar.getHeight()<=0){
                    iter.remove();
                    enemyFlycar.remove();
                }
                // On a hit, the score is submitted right away and the screen switch waits one
                // second so the fade and hit sound can play; OVER keeps a second hit in that
                // second from ending the run again.
                if(GameManger.getInstance().getGameState() != Stategame.OVER && enemyFlycar.getBounds().overlaps(policeflyPlayer.getBounds())){
                    iter.remove();
                    enemyFlycar.remove();
                    GameManger.getInstance().setGameState(Stategame.OVER);
                    soundbutton.setHitsound();
                    stage.addAction(sequence(fadeOut(1f),fadeIn(1f)));
                    GameManger.getInstance().submitscore(scorebord.getScore());
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            GameOver();
                        }
                    },1f);

                }
            }
        }
    }

    private void EnemyFlybcar() {
        // Lane 0 places the car at y = GameHight and lane 1 at y = 750; both bounds of
        // MathUtils.random(int, int) are inclusive.
        int lane = MathUtils.random(0,1);
        float yPos = 0;
        switch (lane){
            case 0:
                yPos  = Assetmange.GameHight;
                break;
            case 1:
                yPos=750f;
                break;
        }
        // position randomly along x
        int xlane = MathUtils.random(20,Assetmange.GameWidth - 100);
        enemyFlycar  = new EnemyFlycar(xlane, yPos);
        enemyflycarArray.add(enemyFlycar);
        stage.addActor(enemyFlycar);
        // render measures its spawn interval from this timestamp.
        lastCarTime=TimeUtils.nanoTime();

    }
    private void HighscoreLable(){
        // Every call schedules a reset three seconds later, including calls that add nothing, so
        // the first reset comes three seconds after the first call. If the score still equals
        // maxscore then, another label is added.
        if(highscoreReady){
            highscore=new Highscore();
            stage.addActor(highscore);
            highscoreReady=false;}

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                highscoreReady=true;
            }
        },3f);
    }

    private void motivaion(){
        if(messageReady){
        message=new Message();
        stage.addActor(message);
        // Raising messageScore here stops the same score from triggering the message again on the next
        // frame.
        messageReady=false;messageScore+=400;}

        // The flag comes back five seconds after each call that reaches this point.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                messageReady=true;
            }
        },5f);
    }

    @Override
    public void resize(int width, int height) {
        cam = new OrthographicCamera(Assetmange.GameWidth,Assetmange.GameHight);
        cam.position.set(cam.viewportWidth / 2, cam.viewportHeight / 2, 0);
        // FitViewport keeps the aspect ratio and leaves bars on the spare part of the window,
        // unlike the stretching viewport on the game-over screen.
        viewport = new FitViewport(Assetmange.GameWidth, Assetmange.GameHight, cam);
        stage.setViewport(viewport);
        stage.getViewport().update(width, height);
        cam.update();

    }

    @Override
    public void pause() {
        // Called by the BACK handler and by the framework through Game. render reads this state to
        // skip game logic.
        GameManger.getInstance().setGameState(Stategame.PAUSE);


    }

    @Override
    public void resume() {

        // Called from the constructor and from the Resume button.
        GameManger.getInstance().setGameState(Stategame.RESUME);
    }

    @Override
    public void hide() {


    }

    @Override
    public void dispose() {
        stage.dispose();

    }
    public void Flycarsound(boolean play){
        // Plays only when asked to and the "on" preference is true, with a missing key counting as
        // true. In every other case the loop sound is stopped, including play requests while sound
        // is turned off.
        if(play && getPreferences().getBoolean(SOUND_ON_PREFERENCE,true))
            soundbutton.getsoundmange().playsound();
        else
        soundbutton.getsoundmange().stopsound();
    }
    public void GameOver(){
        // Runs first so the static score is set before the GameOverScreen constructor below copies
        // it into its label. The shared instance also updates the ten-score list.
        GameOverScreen.getInstance().Gamescorestore(scorebord.getScore());
        GameManger.getInstance().IntetalAd();
        soundbutton.getsoundmange().stopsound();
        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen());
        // The stage is disposed after setScreen has moved rendering to the new screen.
        dispose();
    }
}
