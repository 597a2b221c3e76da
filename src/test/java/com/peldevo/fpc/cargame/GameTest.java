/*
 * Base class for the game tests. It starts a headless game in @Before and exits it in @After, and
 * gives tests helpers that run work on the game thread, poll conditions, find shown actors,
 * buttons and panels by texture, click, press BACK, and count audio calls. A static block installs
 * a mock GL before any game is made, so shaders report success. create() is hooked so that the
 * test input and a recording audio mock are in place before the assets load. State is kept per
 * test instance, except for the static AUDIO record.
 */
package com.peldevo.fpc.cargame;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.peldevo.fpc.cargame.GameAsset.Assetmange;
import com.peldevo.fpc.cargame.GameManage.PoliceflyInterface;
import com.peldevo.fpc.cargame.Screen.GameScreen;

import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the game headless as the launcher does, with a recording platform, a temporary
 * preferences folder, a GL that compiles every shader, an input the test can hold and tilt, and
 * audio whose every Music and Sound is recorded by file.
 */
public abstract class GameTest {
    /**
     * Each entry is keyed by file path and lists every Music or Sound mock made from that file, in
     * creation order. The map is static and never cleared, so it spans every test in the JVM;
     * helpers either compare counts against a baseline or read the newest entry.
     */
    static final Map<String, List<Object>> AUDIO = new ConcurrentHashMap<>();

    static {
        // This is a stub-only mock, so its calls are not recorded. New shader and program ids are
        // 1, and status queries answer success only for the compile and link status. It is set
        // before any game starts, so shader programs built at startup report compiled and linked.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> status(i.getArgument(1), GL20.GL_COMPILE_STATUS, i.getArgument(2)))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> status(i.getArgument(1), GL20.GL_LINK_STATUS, i.getArgument(2)))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
    }

    /**
     * Writes 1 into the first slot only when the queried parameter is the success status; for
     * example, glGetShaderiv(s, GL_COMPILE_STATUS, buf) gets 1, while a query for any other
     * parameter gets 0.
     */
    private static Object status(int asked, int ok, IntBuffer out) {
        out.put(0, asked == ok ? 1 : 0);
        return null;
    }

    /** Keeps the input processor, and answers touch and tilt as the test sets them. */
    protected static class TestInput extends MockInput {
        /**
         * These fields are volatile because the test thread writes touched and tilt while the game
         * thread reads them each frame.
         */
        volatile InputProcessor processor;
        volatile boolean touched;
        volatile float tilt;

        /**
         * The processor is kept so that stage() can reach the Stage that the current screen
         * installed.
         */
        @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
        @Override public InputProcessor getInputProcessor() { return processor; }
        @Override public boolean isTouched() { return touched; }
        @Override public float getAccelerometerX() { return tilt; }
    }

    /**
     * Each test gets a fresh preferences folder, so scores and settings saved by one test never
     * reach another.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    protected final PoliceflyInterface platform = mock(PoliceflyInterface.class);
    protected final TestInput input = new TestInput();
    protected PoliceflyGame game;
    private HeadlessApplication app;
    /**
     * Set in create on the game thread and read from the test thread by onGame.
     */
    private volatile Thread gameThread;
    /**
     * Released in dispose, so stopGame can wait for the game to finish shutting down before the
     * next test starts.
     */
    private final CountDownLatch stopped = new CountDownLatch(1);

    @Before
    public void startGame() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // The headless backend puts the preferences folder under the home folder.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(folder.getRoot().toPath()).toString();
        // Input and audio are swapped in before super.create, so the assets load their music and
        // sounds through the recording mock and the first screen reads the test input.
        game = new PoliceflyGame(platform) {
            @Override
            public void create() {
                gameThread = Thread.currentThread();
                Gdx.input = input;
                // Every call on this Audio mock returns a fresh mock of the method's return type.
                // That mock is filed under the path of the first argument, which is cast to a
                // FileHandle.
                Gdx.audio = mock(Audio.class, i -> {
                    Object made = mock(i.getMethod().getReturnType());
                    AUDIO.computeIfAbsent(((FileHandle) i.getArgument(0)).path(),
                            k -> new CopyOnWriteArrayList<>()).add(made);
                    return made;
                });
                super.create();
            }

            @Override
            public void dispose() {
                super.dispose();
                stopped.countDown();
            }
        };
        app = new HeadlessApplication(game, config);
        // Posted runnables run only after create, so this blocks until the home screen exists.
        onGame(() -> null);
    }

    @After
    public void stopGame() throws InterruptedException {
        app.exit();
        // The wait is capped at five seconds, so a game that never disposes cannot hang the test
        // run.
        stopped.await(5, TimeUnit.SECONDS);
    }

    /** Runs on the game's thread and waits for it; fails when the game thread has died. */
    protected <T> T onGame(Callable<T> work) {
        // When already on the game thread, the work runs at once; posting it and waiting would
        // block that thread on itself until the timeout.
        if (Thread.currentThread() == gameThread) {
            try {
                return work.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        CompletableFuture<T> done = new CompletableFuture<>();
        // postRunnable runs the work between frames on the game thread, and the future carries
        // back its result or its throwable.
        app.postRunnable(() -> {
            try {
                done.complete(work.call());
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        try {
            // The ten-second cap turns a dead or stuck game loop into a failure instead of a hang.
            // An exception thrown by the work also ends up here.
            return done.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError("the game thread did not answer", e);
        }
    }

    protected void onGame(Runnable work) {
        onGame(() -> {
            work.run();
            return null;
        });
    }

    /**
     * Checks the condition on the game thread every 20 ms for up to 15 s, then fails, naming what
     * it waited for.
     */
    protected void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (onGame(condition)) return;
            sleep(20);
        }
        throw new AssertionError("timed out waiting until " + what);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected Screen screen() {
        return onGame(() -> game.getScreen());
    }

    protected Stage stage() {
        // Reads the volatile processor without onGame and casts it to Stage; this fails if the
        // current screen installed any other processor.
        return (Stage) input.processor;
    }

    protected Preferences prefs() {
        return Gdx.app.getPreferences("preferences");
    }

    protected int pref(String key) {
        // A key that was never saved reads as 0.
        return onGame(() -> prefs().getInteger(key, 0));
    }

    /** Every shown actor of that type on the current stage, in tables and panes too. */
    protected <T extends Actor> List<T> actors(Class<T> type) {
        return onGame(() -> {
            List<T> found = new ArrayList<>();
            collect(stage().getRoot(), type, found);
            return found;
        });
    }

    /**
     * Searches depth first in child order. An invisible actor is skipped together with all of its
     * children, so the buttons of a hidden panel are never found.
     */
    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (!actor.isVisible()) return;
        if (type.isInstance(actor)) found.add(type.cast(actor));
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) collect(child, type, found);
        }
    }

    /**
     * Compares by texture identity, so a match needs the very Texture object held in Assetmange,
     * not just an equal image.
     */
    protected static boolean shows(Drawable drawable, Texture texture) {
        return drawable instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) drawable).getRegion().getTexture() == texture;
    }

    /** The shown button whose up image is that texture, or null. */
    protected Button button(Texture up) {
        for (Button button : actors(Button.class)) {
            if (shows(button.getStyle().up, up)) return button;
        }
        return null;
    }

    /** The shown panel drawn with that background, or null. */
    protected Table panel(Texture background) {
        for (Table table : actors(Table.class)) {
            if (shows(table.getBackground(), background)) return table;
        }
        return null;
    }

    /** How many shown panels are drawn with that background. */
    protected long panels(Texture background) {
        return actors(Table.class).stream().filter(t -> shows(t.getBackground(), background)).count();
    }

    /**
     * toggle flips the checked state, which fires a ChangeEvent, so handlers listening for change
     * events run just as they would on a tap.
     */
    protected void click(Texture up) {
        Button button = button(up);
        assertTrue("a button showing that image is on the stage", button != null);
        onGame(() -> button.toggle());
    }

    protected void back() {
        // Sends BACK straight to the stage's keyDown on the game thread, bypassing the input
        // queue, so the handlers have run by the time back() returns.
        onGame(() -> stage().keyDown(Input.Keys.BACK));
    }

    /** Presses Play and waits for the run to start. */
    protected void play() {
        click(Assetmange.playbtn);
        // A fade may come before the run, so this polls until the screen becomes the GameScreen.
        waitUntil("the run starts", () -> game.getScreen() instanceof GameScreen);
    }

    /** How often that method was called on the music and sounds made from that file. */
    protected int audioCalls(String file, String method) {
        // Sums the calls by method name over every mock made from the file, across all tests; a
        // file with no audio gives 0.
        return onGame(() -> {
            int count = 0;
            for (Object made : AUDIO.getOrDefault(file, new ArrayList<>())) {
                count += (int) mockingDetails(made).getInvocations().stream()
                        .filter(i -> i.getMethod().getName().equals(method)).count();
            }
            return count;
        });
    }

    /** The name of the last method called on the newest music or sound made from that file. */
    protected String lastCall(String file) {
        // This throws if nothing was made from the file or if the newest object has no calls yet.
        return onGame(() -> {
            List<Object> made = AUDIO.get(file);
            return mockingDetails(made.get(made.size() - 1)).getInvocations().stream()
                    .reduce((first, second) -> second).get().getMethod().getName();
        });
    }

    /**
     * These are the keys under which AUDIO files the game's menu music, race sound and hit sound.
     */
    protected static final String MENU_MUSIC = "policeflymanu.mp3";
    protected static final String RACE_SOUND = "Pflysound.mp3";
    protected static final String HIT_SOUND = "hit.mp3";
}
