/*
 * Drives the whole game in a Robolectric test, with no real render thread. It takes the launcher
 * activity through its lifecycle, then calls the renderer callbacks itself on the test thread,
 * moving Robolectric's clock forward by one frame before each onDrawFrame. Input is dispatched to
 * the real views and Activity; because AndroidInput only posts it, each touch or key needs a frame
 * after it before the game sees it. Static game state is reset before each run, and reflection
 * helpers read private fields of the game's objects for assertions.
 */
package com.calreren.spikesgalore;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.Engine;
import app.core.backend.android.AndroidPreferences;
import app.game.objects.LevelManager;
import app.ui.Assets;
import app.ui.MenuScreen;
import com.badlogic.gdx.audio.Sound;
import com.google.android.gms.games.Games;
import game.render.GameWorld;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts AndroidLauncher as Android does and plays the render thread's part: a 1080x1920 surface
 * and frames 1/60 s apart. Touches are given in the game's 768-wide units.
 */
public class GameRun {
    public static final String PREFS = "com.calreren.spikesgalore";
    /**
     * 1080 / 768 = 1.40625 pixels per game unit, so the centre x of 384 becomes pixel 540.
     */
    public static final float SCALE = 1080f / 768f;

    /**
     * SoundPool as Robolectric has it gives every sound loaded from a descriptor the id 0; this
     * gives each its own, and notes every sound played.
     */
    @Implements(SoundPool.class)
    public static class NumberedSoundPool extends ShadowSoundPool {
        /**
         * Static, so tests can read it without the shadow instance; resetStatics clears it between
         * runs.
         */
        public static final List<Integer> played = new ArrayList<>();
        private int loaded;

        @Implementation
        protected int _load(FileDescriptor fd, long offset, long length, int priority) {
            // Ids start at 1 and count up in each pool, so played(Sound) can tell every loaded
            // sound apart.
            return ++loaded;
        }

        @Override
        @Implementation
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            played.add(soundId);
            return super._play(soundId, left, right, priority, loop, rate, playerId);
        }
    }

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    /**
     * The game keeps its settings and level pattern in statics, which outlive a test here as
     * they would a restarted activity on a device.
     */
    private static void resetStatics() {
        // Engine.app is null before the first run, and the block is then skipped. Otherwise Assets
        // is pointed at this test's SharedPreferences through its private prefs field, and the
        // level goes back to the stored game mode's pattern, a scroll speed of -333 and cycle 0.
        if (Engine.app != null) {
            set(Assets.class, null, "prefs", new AndroidPreferences(prefs()));
            LevelManager.setPatternIndex(Assets.getGameMode());
            LevelManager.setScrollSpeed(-333);
            set(LevelManager.class, null, "cycle", 0);
        }
        // The game-services records are emptied so each test counts only its own steps, unlocks
        // and scores.
        Games.Achievements.steps.clear();
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.scores.clear();
        NumberedSoundPool.played.clear();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public GameRun() {
        resetStatics();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        // setup takes the activity through create, start and resume; idling the main looper then
        // runs what those steps posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The render thread's part is played here: surface creation stamps the clock, and the
        // first size creates the handler at 1080x1920.
        activity.onSurfaceCreated(null, null);
        activity.onSurfaceChanged(null, 1080, 1920);
    }

    /** Starts the game and plays past the splash screen. */
    public static GameRun started() {
        GameRun run = new GameRun();
        // 4.6 s at 60 frames per second is 276 frames.
        run.frames(4.6f);
        return run;
    }

    public void frames(float seconds) {
        // Rounds to whole frames: 13.5 s is 810 frames and 12.5 s is 750.
        for (int frame = 0; frame < Math.round(seconds * 60); frame++) {
            frame();
        }
    }

    public void frame() {
        // 16,666,667 ns is 1/60 s rounded up. Moving the shadowed clock is what gives onDrawFrame
        // a delta of about 0.0167 s.
        ShadowSystemClock.advanceBy(Duration.ofNanos(16_666_667));
        activity.onDrawFrame(null);
    }

    public View gameView() {
        // The content view's first child is the launcher's layout, and that layout's child 0 is
        // the game view; child 1 is the banner.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** A touch down, a frame, a touch up and a frame, at a spot in game units. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Each touch only posts a runnable, so a frame must follow it before the processor sees
        // it.
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes pixels, so game units are scaled: y 682 becomes about 959, near
        // the middle of the 1920 rows.
        gameView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * SCALE, y * SCALE, 0));
    }

    public void key(int action, int keycode) {
        // Goes through the Activity's key dispatch to onKeyDown or onKeyUp; the frame that follows
        // delivers the posted key.
        activity.dispatchKeyEvent(new KeyEvent(action, keycode));
        frame();
    }

    public GameWorld world() {
        // Reaches the world through the AppEvents object's private listener field and that
        // screen's world field.
        return (GameWorld) get(get(activity.getAppEvents(), "listener"), "world");
    }

    public MenuScreen menu() {
        return (MenuScreen) Engine.input.getInputProcessor();
    }

    public static boolean played(Sound sound) {
        // Reads the AndroidSound's private soundId and looks for it among the ids played since the
        // last clear.
        return NumberedSoundPool.played.contains((Integer) get(sound, "soundId"));
    }

    public static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test as assertion errors.
            throw new AssertionError(e);
        }
    }

    public static Object get(Class<?> type, String name) {
        try {
            return field(type, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Class<?> type, Object target, String name, Object value) {
        try {
            field(type, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Walks up the superclasses so inherited private fields are found. If names repeat, the
        // first match, from the most derived class, wins.
        for (Class<?> at = type; at != null; at = at.getSuperclass()) {
            for (Field field : at.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }
}
