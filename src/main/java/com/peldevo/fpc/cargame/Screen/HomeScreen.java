/*
 * Builds the home menu on a scene2d Stage: a title, six image buttons, and three slide-in panels
 * (info, options, score board), plus an exit dialog opened by the BACK key. Each panel is a Table
 * added to the stage. Opening one hides five menu buttons, and its close button removes the table
 * and shows those five again, so each hide has a matching restore. The play button fades the whole
 * stage, then swaps in a GameScreen. The shared skin field is replaced both by the menu build and
 * by the exit dialog, and later panels add their drawables to whichever Skin is current at that
 * moment.
 */
package com.peldevo.fpc.cargame.Screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peldevo.fpc.cargame.Actor.GameBack;
import com.peldevo.fpc.cargame.Actor.GameTitle;
import com.peldevo.fpc.cargame.Actor.Musicbutton;
import com.peldevo.fpc.cargame.Actor.Soundbutton;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.GameManger;

/**
 * Everything is built in the constructor, including the input processor, the music start and the
 * banner call, so the menu is live as soon as the object exists; show, pause, resume and hide do
 * nothing.
 */
public class HomeScreen implements Screen{
    private Stage stage;
    private OrthographicCamera cam;
    private Viewport viewport;
    /**
     * sharebtn is never hidden by any panel; the other five are hidden together and restored
     * together.
     */
    private ImageButton playbtn,optionbtn,ratebtn,scorebordbtn,infobtn,sharebtn;
    /**
     * Each table field is reassigned every time its panel opens, and that panel's close listener
     * removes whatever the field holds at click time; bordtable holds the score rows inside
     * scoretable's scroll pane.
     */
    private Table table,infotable,Optiontable,scoretable,bordtable;
    /**
     * The two keys differ only in case, so they name separate entries in the preference store.
     */
    public static String MUSIC_ON_PREFERENCE="On";
    private static final String SOUND_ON_PREFERENCE="on";
    /**
     * Opens the same "preferences" store that getPreferences() returns; only the music flag is
     * read through this field.
     */
    Preferences preferences = Gdx.app.getPreferences("preferences");
    private GameTitle gameTitle;
    private Musicbutton musicGame;
    private Soundbutton soundGame;
    private Skin skin;
    private GameBack homebg;

    public HomeScreen() {
        // An anonymous Stage subclass, so BACK is caught before the normal key dispatch runs.
        stage = new Stage(){
            // Starts true and is set false while the exit dialog is up, so repeated BACK presses
            // cannot stack several dialogs; only the no button sets it back to true.
            private boolean exitDialogClosed = true;
            @Override
            public boolean keyDown(int keycode) {
                if(keycode ==Input.Keys.BACK && exitDialogClosed){
                    exitDialogClosed=false;
                    Texture texture1 = Assetmange.gameexit;

                    final Drawable exitpanel = new TextureRegionDrawable(new TextureRegion(texture1));

                    // Replaces the shared skin field, so any panel opened after this adds its
                    // drawables to this new Skin rather than the menu's Skin.
                    skin = new Skin();
                    skin.add("yes", Assetmange.yesbtn);
                    skin.add("yes1", Assetmange.yesbtn1);
                    skin.add("no", Assetmange.nobtn);
                    skin.add("no1", Assetmange.nobtn1);

                    ImageButtonStyle yesbtnstyle = new ImageButtonStyle();
                    yesbtnstyle.up = skin.newDrawable("yes");
                    yesbtnstyle.down = skin.newDrawable("yes1");
                    ImageButton yesbutton = new ImageButton(yesbtnstyle);
                    // The yes button only calls moreapps(). It does not close the dialog or reset
                    // exitDialogClosed.
                    yesbutton.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            GameManger.getInstance().moreapps();
                        }
                    });
                    ImageButtonStyle nobtnstyle = new ImageButtonStyle();
                    nobtnstyle.up = skin.newDrawable("no");
                    nobtnstyle.down = skin.newDrawable("no1");
                    ImageButton nobutton = new ImageButton(nobtnstyle);
                    nobutton.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            // Reopens the BACK path before tearing down. The table field must
                            // still point at this dialog when the button is clicked.
                            exitDialogClosed = true;
                            table.remove();
                            playbtn.setVisible(true);
                            optionbtn.setVisible(true);
                            ratebtn.setVisible(true);
                            scorebordbtn.setVisible(true);
                            infobtn.setVisible(true);
                        }
                    });

                     // Stored in the shared table field so the no listener can reach it; the next
                     // BACK after closing overwrites the field.
                     table = new Table();
                    table.setSize(300, 400);
                    table.center().padRight(15).padTop(10);
                    table.setBackground(exitpanel);
                    table.row();

                    table.add(yesbutton).width(120).padTop(30).padRight(5);
                    table.row();
                    table.add(nobutton).width(120).padTop(35).padLeft(10);
                    // World coordinates under the FitViewport set in resize, so the dialog lands
                    // in the same place on any screen size.
                    table.setX(96);table.setY(160);
                    table.center();
                    // The almost instant fadeOut drops alpha to zero at once, so the dialog starts
                    // invisible and then takes 0.8 s to fully appear.
                    table.addAction(sequence(fadeOut(0.0001f), fadeIn(0.8f), delay(0.3f)));
                    // stage here is the outer field, which by now holds this same Stage; BACK
                    // cannot arrive earlier because MainWorld installs the input processor after
                    // the field is set.
                    stage.addActor(table);

                    // Hidden buttons are skipped by hit detection, so taps reach only the dialog;
                    // sharebtn stays active.
                    playbtn.setVisible(false);
                    optionbtn.setVisible(false);
                    ratebtn.setVisible(false);
                    scorebordbtn.setVisible(false);
                    infobtn.setVisible(false);

                }
                // Runs for every key, including BACK, so focused actors still receive the normal
                // key dispatch.
                return super.keyDown(keycode);
            }
        };

        // The title is added before MainWorld, so the buttons are drawn on top of it.
        gameTitle = new GameTitle();
        stage.addActor(gameTitle);

           MainWorld();


        // Created after MainWorld; the menu listeners that use musicGame and soundGame run only on
        // later taps, by which time both exist.
        musicGame = new Musicbutton();
        soundGame = new Soundbutton();
        Gamemusicon();

        // Called last, once the stage and the buttons are in place.
        GameManger.getInstance().bannerAd();


    }
    private void Gamemusicon(){
        // A missing key defaults to true, so on a fresh install music plays.
        if(preferences.getBoolean(MUSIC_ON_PREFERENCE,true)){
            musicGame.getOurInstance().Playonmusic();
        }

    }
    private void MainWorld(){
        // Holds every menu button image under short keys; the panel methods later add more entries
        // to the same Skin object.
        skin = new Skin();
        skin.add("b1",Assetmange.playbtn);
        skin.add("b11",Assetmange.playbtn1);

        skin.add("b2",Assetmange.optionbtn);
        skin.add("b22",Assetmange.optionbtn1);
        skin.add("b3",Assetmange.scorebtn);
        skin.add("b33",Assetmange.scorebtn1);
        skin.add("b4",Assetmange.infobtn);
        skin.add("b44",Assetmange.infobtn1);
        skin.add("b5",Assetmange.ratebtn);
        skin.add("b55",Assetmange.ratebtn1);
        skin.add("b6",Assetmange.sharebtn);

        ImageButtonStyle playbtnstyle = new ImageButtonStyle();
        // The play button uses the Skin's cached drawables, while the other buttons get fresh
        // copies from newDrawable.
        playbtnstyle.up = skin.getDrawable("b1");
        playbtnstyle.down = skin.getDrawable("b11");
        playbtn = new ImageButton(playbtnstyle);
        // Sizes and positions are in world units, so they are matched against GameWidth and
        // GameHight, not against screen pixels.
        playbtn.setSize(300,100);
        playbtn.setPosition(80, 480);
        playbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // Fades the whole stage for 1.5 seconds before stopping music and switching
                // screens, so the switch happens from inside the run action; the stage takes no
                // more touches meanwhile, so a second tap queues no second switch.
                stage.getRoot().setTouchable(Touchable.disabled);
                stage.addAction(sequence(fadeOut(1.5f), run(new Runnable() {
                    @Override
                    public void run() {
                        // Music is stopped inside the run action, so it keeps playing through the
                        // 1.5 s fade and ends only at the screen switch.
                        musicGame.getOurInstance().Stopmusic();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen());
                    }
                })));

            }
        });
        ImageButtonStyle optionbtnstyle = new ImageButtonStyle();
        optionbtnstyle.up = skin.newDrawable("b2");
        optionbtnstyle.down = skin.newDrawable("b22");
        optionbtn = new ImageButton(optionbtnstyle);
        optionbtn.setSize(200,100);
        optionbtn.setPosition(20, 400);
        optionbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Builds a new options table on each open; the close listener removes it, so at
                // most one exists at a time unless the menu buttons are reshown some other way.
                OptionMenu();
                playbtn.setVisible(false);
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });
        ImageButtonStyle scorebordstyle = new ImageButtonStyle();
        scorebordstyle.up = skin.newDrawable("b3");
        scorebordstyle.down = skin.newDrawable("b33");
        scorebordbtn = new ImageButton(scorebordstyle);
        scorebordbtn.setSize(200,100);
        scorebordbtn.setPosition(250, 400);
        scorebordbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Scorebord();
                playbtn.setVisible(false);
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });
        ImageButtonStyle infobtnstyle = new ImageButtonStyle();
        infobtnstyle.up = skin.newDrawable("b4");
        infobtnstyle.down = skin.newDrawable("b44");
        infobtn = new ImageButton(infobtnstyle);
        infobtn.setSize(200,100);
        infobtn.setPosition(20, 300);
        infobtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Infodialogbox();
                playbtn.setVisible(false);
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });
        ImageButtonStyle ratebtnstyle = new ImageButtonStyle();
        ratebtnstyle.up = skin.newDrawable("b5");
        ratebtnstyle.down = skin.newDrawable("b55");
        ratebtn = new ImageButton(ratebtnstyle);
        ratebtn.setSize(200,100);
        ratebtn.setPosition(250,300);
        ratebtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Rate and share act at once and hide nothing, so they need no restore step.
                GameManger.getInstance().ratelink();
            }
        });
        ImageButtonStyle sharebtnstyle = new ImageButtonStyle();
        sharebtnstyle.up = skin.newDrawable("b6");
        sharebtn = new ImageButton(sharebtnstyle);
        sharebtn.setSize(50,50);
        sharebtn.setPosition(400,650);
        sharebtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                GameManger.getInstance().Appshare();
            }
        });

        // Adding order sets drawing order; later actors draw over earlier ones, and panels added
        // afterwards draw over all of these.
        stage.addActor(playbtn);
        stage.addActor(optionbtn);
        stage.addActor(scorebordbtn);
        stage.addActor(infobtn);
        stage.addActor(ratebtn);
        stage.addActor(sharebtn);
        // Touches and keys, BACK included, reach the stage only after this call.
        Gdx.input.setInputProcessor(stage);
        // Without this, BACK would be handled by the system instead of reaching the stage's
        // keyDown, and the exit dialog would never open.
        Gdx.input.setCatchBackKey(true);

    }
    private void Infodialogbox(){
        Texture info = Assetmange.infoscreen;

        final Drawable infopanel = new TextureRegionDrawable(new TextureRegion(info));

        // Adding a name that is already there replaces the earlier entry, so opening panels again
        // re-registers the close images without error.
        skin.add("close",Assetmange.closebtn);
        skin.add("close1",Assetmange.closebtn1);

        ImageButtonStyle sib = new ImageButtonStyle();
        sib.up = skin.newDrawable("close");
        sib.down= skin.newDrawable("close1");
        ImageButton btn = new ImageButton(sib);
        btn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                infotable.remove();
                playbtn.setVisible(true);
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });

        infotable = new Table();

        infotable.center();
        // sizeBy adds to the new table's zero size, which gives a 400 by 500 panel.
        infotable.sizeBy(400, 500);
        infotable.background(infopanel);
        // The expanded row lets the close button cell take the free height, and bottom() then
        // pushes the button to the panel's lower edge.
        infotable.row().expand();
        infotable.add(btn).padLeft(10).bottom().spaceTop(15).size(80);
        // The table starts at the stage origin and slides to (48, 160) over half a second.
        infotable.addAction(moveTo(48,160, 0.5f));
        stage.addActor(infotable);

    }

    private void Scorebord(){
        Texture scrbrd = Assetmange.scorescreen;

        final Drawable scbrd = new TextureRegionDrawable(new TextureRegion(scrbrd));

        skin.add("close",Assetmange.closebtn);
        skin.add("close1",Assetmange.closebtn1);

        ImageButtonStyle sib = new ImageButtonStyle();
        sib.up = skin.newDrawable("close");
        sib.down= skin.newDrawable("close1");
        ImageButton btn = new ImageButton(sib);
        btn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scoretable.remove();
                playbtn.setVisible(true);
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });
        BitmapFont bmf = Assetmange.bitmapFont;
        Label.LabelStyle labstyle = new Label.LabelStyle(bmf,Color.GOLD);
        Label.LabelStyle labstyle1 = new Label.LabelStyle(bmf,Color.WHITE);

        // Reads ten stored slots and shows 0 for any slot not yet saved; the slot order is
        // reversed for display, as the rank labels below show.
        int first = getPreferences().getInteger("score1",0);
        int second = getPreferences().getInteger("score2",0);
        int third = getPreferences().getInteger("score3",0);
        int four = getPreferences().getInteger("score4",0);
        int five = getPreferences().getInteger("score5",0);
        int six = getPreferences().getInteger("score6",0);
        int seven= getPreferences().getInteger("score7",0);
        int eight= getPreferences().getInteger("score8",0);
        int nine= getPreferences().getInteger("score9",0);
        int ten= getPreferences().getInteger("score10",0);

        // getDrawable caches a Drawable under the name, so the exit dialog's "no1" would hand back
        // its button image here; the gold medal takes a name of its own.
        skin.add("medal1",Assetmange.Gold);
        skin.add("no2",Assetmange.Silver);
        skin.add("no3",Assetmange.Bornz);
        Image imageActor1 = new Image(skin.getDrawable("medal1"));
        Image imageActor2 = new Image(skin.getDrawable("no2"));
        Image imageActor3 = new Image(skin.getDrawable("no3"));
        // Rank 1 shows "score10", rank 10 shows "score1"
        Label text1 = new Label("1",labstyle);
        Label text2 = new Label(""+ten,labstyle1);
        Label text3 = new Label("2",labstyle);
        Label text4 = new Label(""+nine,labstyle1);
        Label text5 = new Label("3",labstyle);
        Label text6 = new Label(""+eight,labstyle1);
        Label text7 = new Label("4",labstyle);
        Label text8 = new Label(""+seven,labstyle1);
        Label text9 = new Label("5",labstyle);
        Label text10 = new Label(""+six,labstyle1);
        Label text11 = new Label("6",labstyle);
        Label text12 = new Label(""+five,labstyle1);
        Label text13 = new Label("7",labstyle);
        Label text14 = new Label(""+four,labstyle1);
        Label text15 = new Label("8",labstyle);
        Label text16 = new Label(""+third,labstyle1);
        Label text17 = new Label("9",labstyle);
        Label text18 = new Label(""+second,labstyle1);
        Label text19 = new Label("10",labstyle);
        Label text20 = new Label(""+first,labstyle1);


        // Two columns per row, rank in gold and score in white; the first three rows get a third
        // cell holding a medal.
        bordtable = new Table();
        bordtable.add(text1);
        bordtable.add(text2);
        // Medal cells are fixed at 35 by 35 whatever the texture size.
        bordtable.add(imageActor1).size(35,35);
        bordtable.row().expand();
        bordtable.add(text3);
        bordtable.add(text4);
        bordtable.add(imageActor2).size(35,35);
        bordtable.row().expand();
        bordtable.add(text5);
        bordtable.add(text6);
        bordtable.add(imageActor3).size(35,35);
        bordtable.row().expand();
        bordtable.add(text7);
        bordtable.add(text8);
        bordtable.row().expand();
        bordtable.add(text9);
        bordtable.add(text10);
        bordtable.row().expand();
        bordtable.add(text11);
        bordtable.add(text12);
        bordtable.row().expand();
        bordtable.add(text13);
        bordtable.add(text14);
        bordtable.row().expand();
        bordtable.add(text15);
        bordtable.add(text16);
        bordtable.row().expand();
        bordtable.add(text17);
        bordtable.add(text18);
        bordtable.row().expand();
        bordtable.add(text19);
        bordtable.add(text20);

        // The ten rows can be taller than the 250-unit pane, and the scroll pane lets the player
        // drag through them.
        ScrollPane scroller = new ScrollPane(bordtable);
        scoretable = new Table();

        scoretable.center();
        // Grows from zero to 400 by 600, taller than the info panel so it fits the list and the
        // close button.
        scoretable.sizeBy(400, 600);
        scoretable.background(scbrd);
        scoretable.row().expand();
        // expand().fill() lets the pane take the rest of the row, within the 300 by 250 cell size
        // given here.
        scoretable.add(scroller).width(300).height(250).expand().fill();
        scoretable.row();
        scoretable.add(btn).padLeft(10).bottom().size(80);
        // Slides from the origin to (32, 114) over half a second.
        scoretable.addAction(moveTo(32, 114, 0.5f));
        stage.addActor(scoretable);

    }

    private void OptionMenu(){
        Texture option = Assetmange.optionscreen;
        final Drawable opt= new TextureRegionDrawable(new TextureRegion(option));
        skin.add("close",Assetmange.closebtn);
        skin.add("close1",Assetmange.closebtn1);
        // Sound toggle shows "on" normally and "off" when the button is checked; it is checked
        // from the stored preference before its listener is added, so opening the panel flips
        // nothing.
        skin.add("on",Assetmange.soundon);
        skin.add("off",Assetmange.soundoff);

        ImageButtonStyle Soundbtnstyle = new ImageButtonStyle();
        Soundbtnstyle.up= skin.newDrawable("on");
        Soundbtnstyle.checked=skin.newDrawable("off");
        final ImageButton Soundbtn = new ImageButton(Soundbtnstyle);
        Soundbtn.setChecked(!getPreferences().getBoolean(SOUND_ON_PREFERENCE, true));
        Soundbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Fires on every checked-state change after the initial setChecked, so each tap
                // calls touched() exactly once.
                soundGame.getsoundmange().touched();
            }
        });

        ImageButtonStyle sib = new ImageButtonStyle();
        sib.up = skin.newDrawable("close");
        sib.down= skin.newDrawable("close1");
        ImageButton btn = new ImageButton(sib);
        btn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Optiontable.remove();
                playbtn.setVisible(true);
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });

        Optiontable = new Table();
        Optiontable.center();
        // Grows from zero to 350 by 500, and the first row is pushed 100 units down by padTop.
        Optiontable.sizeBy(350, 500);
        Optiontable.background(opt);
        Optiontable.row().expand().padTop(100);
        // musicGame is one shared actor; an actor can have only one parent, so adding it here
        // moves it out of any options table built earlier.
        Optiontable.add(musicGame).center();
        Optiontable.row().expand();
        Optiontable.add(Soundbtn).padTop(30);
        Optiontable.row().expand();
        Optiontable.add(btn).bottom().size(80);
        // Slides from the origin to (80, 160) over half a second.
        Optiontable.addAction(moveTo(80, 160, 0.5f));
        stage.addActor(Optiontable);

    }
    /**
     * Looks the store up again on each call instead of using the preferences field; both name the
     * same "preferences" store.
     */
    public Preferences getPreferences()
    {
        return Gdx.app.getPreferences("preferences");
    }


    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // No clear color is set here, so the buffer is cleared to whatever GL clear color is
        // current.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The no-argument act() takes its own frame time, capped at 1/30 s, so the delta parameter
        // is not used.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // A new camera and viewport are built on every resize, with a fixed world of GameWidth by
        // GameHight.
        cam = new OrthographicCamera(Assetmange.GameWidth, Assetmange.GameHight);
        // Centering the camera on half the world size puts world (0, 0) at the bottom-left, which
        // all the hard-coded positions assume.
        cam.position.set(cam.viewportWidth/2 , cam.viewportHeight/2, 0);
        // FitViewport keeps the aspect ratio and letterboxes the rest, so a 480-wide world on a
        // wider screen gets side bars rather than stretching.
        viewport = new FitViewport(Assetmange.GameWidth, Assetmange.GameHight, cam);
        stage.setViewport(viewport);
        // Sets the screen area for the new window size; the camera position was already set by
        // hand above.
        stage.getViewport().update(width, height);
        cam.update();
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
        // Frees the stage and its batch; the Skin objects and the Assetmange textures are not
        // released here.
        stage.dispose();
    }
}
