/*
 * Holds every texture, the atlas and the font as static fields, plus the fixed 480 by 800 game
 * size, all filled by one call to Assetload. Until Assetload runs, every asset field is null.
 * Because Texture, TextureAtlas and BitmapFont upload to the GPU, that call needs a live graphics
 * context, so it belongs at application start. Actors such as Scoredata read Score_lable and
 * bitmapFont in their constructors, so they must be built only after loading.
 */
package com.peldevo.fpc.cargame.GameAsset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assetmange {
    public static TextureAtlas fly_car;
    public static Texture fly_Background;
    public static Texture title;
    public static Texture Score_lable;
    public static Texture gameover;
    public static Texture gamepaused;
    public static Texture gameexit;
    public static Texture scorescreen;
    public static Texture infoscreen;
    public static Texture optionscreen;
    /**
     * Most buttons come as a pair: the plain texture and a "1" variant loaded from the matching
     * "_active" file.
     */
    public static Texture playbtn;
    public static Texture playbtn1;
    public static Texture sharebtn;
    public static Texture optionbtn;
    public static Texture optionbtn1;
    public static Texture scorebtn;
    public static Texture scorebtn1;
    public static Texture infobtn;
    public static Texture infobtn1;
    public static Texture ratebtn;
    public static Texture ratebtn1;
    public static Texture musicon;
    public static Texture musicoff;
    public static Texture soundon;
    public static Texture soundoff;
    public static Texture resumebtn;
    public static Texture resumebtn1;
    public static Texture restartbtn;
    public static Texture restartbtn1;
    public static Texture menubtn;
    public static Texture menubtn1;
    public static Texture yesbtn;
    public static Texture yesbtn1;
    public static Texture nobtn;
    public static Texture nobtn1;
    public static Texture closebtn;
    public static Texture closebtn1;
    public static Texture Gold;
    public static Texture Silver;
    public static Texture Bornz;
    public static Texture Highscore;
    /**
     * Cloud/message1..message5 and Cloud/c1..c7, shared by every motivation message and every
     * run's cloud layer.
     */
    public static Texture[] message = new Texture[5];
    /**
     * The array lengths fix how many numbered files Assetload reads, so resizing an array means
     * adding or removing matching image files.
     */
    public static Texture[] cloud = new Texture[7];
    /**
     * Layout is measured in this fixed size; Scoredata draws its label at x = 480 - 470 = 10 and y
     * = 800 - 50 = 750.
     */
    public static final int GameWidth = 480;
    public static final int GameHight = 800;
    /**
     * One font shared by all users, so a color set on it, such as the blue Scoredata sets, shows
     * wherever it is drawn.
     */
    public static BitmapFont bitmapFont;
    public static void Assetload(){
        // The .fnt file describes the glyphs in policefont.png; false keeps the font unflipped for
        // the usual y-up coordinates.
        bitmapFont = new BitmapFont(Gdx.files.internal("policefont.fnt"), Gdx.files.internal("policefont.png"), false);
        fly_Background = new Texture(Gdx.files.internal("bg.png"));
        title = new Texture(Gdx.files.internal("title.png"));
        // The text file lists the regions of the car images packed into its atlas page.
        fly_car = new TextureAtlas(Gdx.files.internal("PCar/policeflycar.txt"));
        gamepaused = new Texture(Gdx.files.internal("game-paused.png"));
        gameexit = new Texture(Gdx.files.internal("game-exit.png"));
        gameover = new Texture(Gdx.files.internal("game-over.png"));
        infoscreen = new Texture(Gdx.files.internal("info_screen.png"));
        optionscreen = new Texture(Gdx.files.internal("option_screen.png"));
        scorescreen = new Texture(Gdx.files.internal("score_screen.png"));
        playbtn = new Texture(Gdx.files.internal("Button/play.png"));
        playbtn1 = new Texture(Gdx.files.internal("Button/play_active.png"));
        optionbtn = new Texture(Gdx.files.internal("Button/option.png"));
        optionbtn1 =  new Texture(Gdx.files.internal("Button/option_active.png"));
        scorebtn = new Texture(Gdx.files.internal("Button/score.png"));
        scorebtn1 = new Texture(Gdx.files.internal("Button/score_active.png"));
        infobtn = new Texture(Gdx.files.internal("Button/info.png"));
        infobtn1 = new Texture(Gdx.files.internal("Button/info_active.png"));
        ratebtn = new Texture(Gdx.files.internal("Button/rate.png"));
        ratebtn1 = new Texture(Gdx.files.internal("Button/rate_active.png"));
        sharebtn = new Texture(Gdx.files.internal("Button/sharebtn.png"));
        Score_lable = new Texture(Gdx.files.internal("score.png"));
        musicon = new Texture(Gdx.files.internal("Button/music_on.png"));
        musicoff = new Texture(Gdx.files.internal("Button/music_off.png"));
        soundon = new Texture(Gdx.files.internal("Button/sound.png"));
        soundoff = new Texture(Gdx.files.internal("Button/sound_off.png"));
        resumebtn = new Texture(Gdx.files.internal("Button/resume.png"));
        resumebtn1 = new Texture(Gdx.files.internal("Button/resume_active.png"));
        restartbtn = new Texture(Gdx.files.internal("Button/restart.png"));
        restartbtn1 = new Texture(Gdx.files.internal("Button/restart_active.png"));
        menubtn = new Texture(Gdx.files.internal("Button/menu.png"));
        menubtn1 = new Texture(Gdx.files.internal("Button/menu_active.png"));
        yesbtn = new Texture(Gdx.files.internal("Button/yes.png"));
        yesbtn1 = new Texture(Gdx.files.internal("Button/yes_active.png"));
        nobtn = new Texture(Gdx.files.internal("Button/no.png"));
        nobtn1 = new Texture(Gdx.files.internal("Button/no_active.png"));
        closebtn = new Texture(Gdx.files.internal("Button/close.png"));
        closebtn1 = new Texture(Gdx.files.internal("Button/close_active.png"));
        Gold = new Texture(Gdx.files.internal("gold.png"));
        Silver = new Texture(Gdx.files.internal("silver.png"));
        Bornz = new Texture(Gdx.files.internal("bronz.png"));
        Highscore = new Texture(Gdx.files.internal("Cloud/high_score.png"));
        // With a length of 5, i runs from 0 to 4 and loads message1.png through message5.png.
        for (int i = 0; i < message.length; i++)
            message[i] = new Texture(Gdx.files.internal("Cloud/message" + (i + 1) + ".png"));
        for (int i = 0; i < cloud.length; i++)
            cloud[i] = new Texture(Gdx.files.internal("Cloud/c" + (i + 1) + ".png"));
    }
}
