/*
 * Checks the game's rules by driving its real classes under Robolectric, with sound pools replaced
 * by GameRun.NumberedSoundPool so that GameRun.played can report which sounds ran. Most tests
 * start from JobsTest.returning or GameRun.started. They reach private fields through GameRun.get
 * and GameRun.set, because values such as an obstacle's gap and velocity have no getter.
 * LevelManager's pattern index and scroll speed are static and outlive a single run, so every test
 * that depends on them sets them first. The helpers obstacle, gap and round hold the steps that
 * several tests share.
 */
package com.calreren.spikesgalore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.game.objects.Avatar;
import app.game.objects.Bird;
import app.game.objects.LevelManager;
import app.game.objects.Obstacle;
import app.ui.Assets;
import app.widgets.ImageButton;
import app.widgets.TextButton;
import com.badlogic.gdx.math.Rectangle;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import game.render.GameWorld;
import game.render.GameWorld.GameState;
import game.render.TipMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the jobs rest on, in the running game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameRun.NumberedSoundPool.class)
public class RulesTest {
    /**
     * The same PLAY point JobsTest uses; passing it to JobsTest.tap starts a round.
     */
    static final float[] PLAY = JobsTest.PLAY;

    /** An obstacle that takes the given state from the pattern, already on screen. */
    static Obstacle obstacle(int patternSlot) {
        // The index is set to one below the slot. The tests then treat the obstacle built next as
        // holding that slot's entry.
        LevelManager.setPatternIndex(patternSlot - 1);
        // Built with x at 700, which the doc comment counts as on screen; the test that needs an
        // off-screen obstacle moves it to 800 afterwards.
        return new Obstacle(700, 0, -333, 1162);
    }

    static int gap(Obstacle obstacle) {
        // Read by reflection because Obstacle exposes no getter for the gap; the cast unboxes the
        // field's Integer.
        return (int) GameRun.get(obstacle, "gap");
    }

    /**
     * One whole round with a chosen score: PLAY, a tap on the play field, the score added straight
     * to the world, then JobsTest.fallToTheEnd.
     */
    static void round(GameRun run, int score) {
        JobsTest.tap(run, PLAY);
        run.tap(384, 300);
        run.world().addScore(score);
        JobsTest.fallToTheEnd(run);
    }

    @Test
    public void patternWrapsAndWidensEachPassRandomModeDrawsAndResetKeepsRandomAndFastSpeeds() {
        GameRun run = JobsTest.returning();
        // Two draws from slot 116 give 120 with state 3, then 180 with state 18, which is the wrap
        // and the wider second pass the test name describes.
        LevelManager.setPatternIndex(116);
        assertEquals(2 * 60, LevelManager.nextWidth());
        assertEquals(3, LevelManager.currentState());
        assertEquals((2 + 1) * 60, LevelManager.nextWidth());
        assertEquals(18, LevelManager.currentState());

        // Index -2 is random mode. Over 100 draws, every gap is a multiple of 60 from 120 to 300,
        // and every state is from 1 to 14.
        LevelManager.setPatternIndex(-2);
        for (int draw = 0; draw < 100; draw++) {
            int gap = LevelManager.nextWidth();
            assertTrue(gap >= 120 && gap <= 300 && gap % 60 == 0);
            int state = LevelManager.currentState();
            assertTrue(state >= 1 && state <= 14);
        }

        LevelManager spikes = run.world().getLevelManager();
        // With a speed of -410, reset keeps random mode (index -2) and keeps the speed on obstacle
        // A.
        LevelManager.setScrollSpeed(-410);
        spikes.reset();
        assertEquals(-2, GameRun.get(LevelManager.class, "patternIndex"));
        assertEquals(-410f, (float) GameRun.get(GameRun.get(spikes.getObstacleA(), "velocity"), "x"), 0);

        LevelManager.setPatternIndex(40);
        // A speed of -399 does not survive reset: A moves at -333 instead. A and B then get widths
        // 120 and 180.
        LevelManager.setScrollSpeed(-399);
        spikes.reset();
        assertEquals(-333f, (float) GameRun.get(GameRun.get(spikes.getObstacleA(), "velocity"), "x"), 0);
        assertEquals(120, spikes.getObstacleA().getWidth());
        assertEquals(180, spikes.getObstacleB().getWidth());
    }

    @Test
    public void obstaclesHideOffScreenAndMoveTheirPartsByState() {
        JobsTest.returning();
        Obstacle waiting = obstacle(12);
        // Moved to x 800: after one update the bottom part is parked at y -100 and the top bounds
        // have zero width.
        GameRun.set(Obstacle.class, waiting, "position", new com.badlogic.gdx.math.Vector2(800, 0));
        waiting.update(0.016f);
        assertEquals(-100f, waiting.getBottomBounds().y, 0);
        assertEquals(0f, waiting.getTopBounds().width, 0);

        // Slot 44 uses only the top: its top bounds sit at 200 + 300 + 60 = 560, and its lower
        // bounds sit 60 below that.
        Obstacle topOnly = obstacle(44);
        topOnly.update(0.016f);
        assertEquals(-100f, topOnly.getBottomBounds().y, 0);
        assertEquals(200 + 300 + 60, topOnly.getTopBounds().y, 0);
        assertEquals(topOnly.getTopBounds().y - 60, topOnly.getLowerBounds().y, 0);

        Obstacle swinging = obstacle(22);
        // 600 updates of 1 ms cover 0.6 s. Over that time the slot-22 gap swings between 299 and
        // 401.
        int low = 1000, high = 0;
        for (int frame = 0; frame < 600; frame++) {
            swinging.update(0.001f);
            low = Math.min(low, gap(swinging));
            high = Math.max(high, gap(swinging));
        }
        assertEquals(299, low);
        assertEquals(401, high);

        // Slot 12 after 1 ms: the bottom part is 250 high and the upper bounds start at 254 - 60 =
        // 194.
        Obstacle rising = obstacle(12);
        rising.update(0.001f);
        assertEquals(250f, rising.getBottomBounds().height, 0);
        assertEquals(254 - 60, rising.getUpperBounds().y, 0);

        Obstacle halving = obstacle(4);
        // Slot 4 gives a gap of 154 after 1 ms.
        halving.update(0.001f);
        assertEquals(150 + 4, gap(halving));
    }

    @Test
    public void avatarFallsAtMost1129TiltsBetweenMinus20And90AndJumpsOnlyAlive() {
        JobsTest.returning();
        Avatar avatar = new Avatar(100, 582, 150, 100);
        // A jump and 50 ms bring the tilt to -20, its upward limit. The avatar is not frozen yet.
        avatar.resetAt(500);
        avatar.jump();
        avatar.update(0.05f);
        assertEquals(-20f, avatar.getRotation(), 0);
        assertFalse(avatar.isFrozen());
        // Two more seconds leave it falling and frozen at a tilt of 90. After that, 0.1 s moves y
        // by 112.9, so the fall speed is capped at 1129 a second.
        for (int step = 0; step < 20; step++)
            avatar.update(0.1f);
        assertTrue(avatar.isFalling() && avatar.isFrozen());
        assertEquals(90f, avatar.getRotation(), 0);
        float y = avatar.getY();
        avatar.update(0.1f);
        assertEquals(112.9f, avatar.getY() - y, 0.01f);

        // Once stopFlying has run, jump has no effect: y keeps growing past the previous position.
        avatar.stopFlying();
        avatar.jump();
        avatar.update(0.01f);
        assertTrue(avatar.getY() > y + 112.9f);
        assertTrue(avatar.isFrozen());
    }

    @Test
    public void collectedBirdFallsDoublingToThirtyTwoAndRecyclingPutsItBack() {
        JobsTest.returning();
        Bird bird = new Bird(300, 0, 657);
        // Each update(0) moves a collected bird 2, 4, 8, 16, then 32 every frame. The step doubles
        // per frame whatever the delta.
        bird.setCollected(true);
        float[] steps = new float[7];
        for (int frame = 0; frame < 7; frame++) {
            float y = bird.getY();
            bird.update(0);
            steps[frame] = bird.getY() - y;
        }
        assertEquals("[2.0, 4.0, 8.0, 16.0, 32.0, 32.0, 32.0]", Arrays.toString(steps));
        // Setting x recycles the bird: it is no longer collected and is back at y 657, the height
        // it was built with.
        bird.setX(400);
        assertFalse(bird.isCollected());
        assertEquals(657f, bird.getY(), 0);
        for (int frame = 0; frame < 30; frame++)
            bird.update(0);
        assertTrue(bird.isFlipped());
    }

    @Test
    public void touchingTheTopEdgeKillsAndStopsTheSpikes() {
        GameRun run = JobsTest.returning();
        JobsTest.tap(run, PLAY);
        run.tap(384, 300);
        // y 150 counts as touching the top edge. One frame kills the avatar, plays the death sound
        // and stops the spikes, but the state stays RUNNING.
        run.world().getPlayer().setY(150);
        run.frame();
        assertFalse(run.world().getPlayer().isAlive());
        assertTrue(GameRun.played(Assets.deadSound));
        assertEquals(0f, (float) GameRun.get(GameRun.get(run.world().getLevelManager().getObstacleA(), "velocity"), "x"), 0);
        assertEquals(GameState.RUNNING, run.world().getState());

        Avatar avatar = run.world().getPlayer();
        Obstacle far = run.world().getLevelManager().getObstacleA();
        // The first obstacle and bird are still far off, so neither one collides.
        assertFalse(far.collidesWith(avatar));
        assertFalse(run.world().getLevelManager().getBirdA().collidesWith(avatar));
    }

    @Test
    public void firstDeathKeepsTheHighScoreQuietLaterBestScoresCheerAndAdsWait15Seconds() {
        GameRun run = GameRun.started();
        // YES is tapped, then 15 seconds of frames run before the first round, the wait the test
        // name ties to ads.
        JobsTest.tap(run, JobsTest.YES);
        run.frames(15f);
        // The first round's score of 3 becomes the stored best with no cheer. One interstitial is
        // shown.
        round(run, 3);
        GameWorld world = run.world();
        assertEquals(GameState.GAMEOVER, world.getState());
        assertEquals(3, GameRun.prefs().getInt("highScore", 0));
        assertFalse(GameRun.played(Assets.cheerSound));
        InterstitialAd interstitial = (InterstitialAd) GameRun.get(run.activity, "interstitialAd");
        assertEquals(1, interstitial.shown);

        // A lower score leaves the best at 3 and the state at GAMEOVER.
        round(run, 2);
        assertEquals(GameState.GAMEOVER, world.getState());
        assertEquals(3, GameRun.prefs().getInt("highScore", 0));

        // A best of 60 gives HIGHSCORE, the cheer and achievements 5 to 7. No further interstitial
        // is shown, and three deaths are stored.
        round(run, 60);
        assertEquals(GameState.HIGHSCORE, world.getState());
        assertTrue(GameRun.played(Assets.cheerSound));
        assertEquals(Arrays.asList("ACHIEVEMENT_ID_5", "ACHIEVEMENT_ID_6", "ACHIEVEMENT_ID_7"), Games.Achievements.unlocked);
        assertEquals(1, interstitial.shown);
        assertEquals(3, GameRun.prefs().getInt("death", 0));
    }

    @Test
    public void unsetSettingsHaveTheirDefaults() {
        // A GameRun with no stored settings shows the defaults: sound 1, consent true, game mode
        // -1, and zero coins, deaths and best score.
        new GameRun();
        assertEquals(1, Assets.getSoundEnabled());
        assertTrue(Assets.isGdprConsent());
        assertEquals(-1, Assets.getGameMode());
        assertEquals(0, Assets.getCoins() + Assets.getDeathCount() + Assets.getHighScore());
        assertFalse(Assets.isPlayerLocked(1));
        // Player 1 is open from the start; player 6 stays locked until unlockPlayer.
        assertTrue(Assets.isPlayerLocked(6));
        Assets.unlockPlayer(6);
        assertFalse(Assets.isPlayerLocked(6));
    }

    @Test
    public void tipsAreFixedForSomeDeathCountsAndOneRandomTipOtherwise() throws Exception {
        // Death counts 0, 3 and 19 give fixed tip words at the given index.
        assertEquals("Tap", TipMessages.getTip(0, 0));
        assertEquals("Don't", TipMessages.getTip(3, 0));
        assertEquals("addicted!", TipMessages.getTip(19, 2));
        java.lang.reflect.Field late = TipMessages.class.getDeclaredField("lateTips");
        late.setAccessible(true);
        // For death count 5, three calls with indexes 0 to 2 must match one row of the private
        // lateTips. This only holds if the same row is chosen for all three calls.
        String[] tip = {TipMessages.getTip(5, 0), TipMessages.getTip(5, 1), TipMessages.getTip(5, 2)};
        boolean found = false;
        for (String[] row : (String[][]) late.get(null))
            found |= Arrays.equals(row, tip);
        assertTrue(found);
    }

    @Test
    public void buttonsClickOnlyWhenPressedAndReleasedInsideWhileEnabled() {
        JobsTest.returning();
        TextButton button = new TextButton(50, 100, 668, 100, "Standard");
        // A release with no press before it is not a click.
        assertFalse(button.onTouchUp(60, 110));
        assertTrue(button.onTouchDown(60, 110));
        // A release exactly at x + width, y + height (718, 200) still counts, so the far edges are
        // inside the button.
        assertTrue(button.onTouchUp(718, 200));
        assertTrue(button.onTouchDown(60, 110));
        assertFalse(button.onTouchUp(60, 300));
        // A disabled button refuses the press itself.
        button.setEnabled(false);
        assertFalse(button.onTouchDown(60, 110));

        ImageButton image = new ImageButton(100, 100, Assets.gameModeUp, Assets.gameModeDown);
        // For this ImageButton, x 20 is inside and x 18 is outside.
        assertTrue(image.onTouchDown(20, 100));
        assertFalse(image.onTouchDown(18, 100));
    }

    @Test
    public void justEnoughCoinsBuyAPlayer() {
        // The 10 coins are stored before the run starts. Buying WOTSIT spends all of them and
        // unlocks player 2.
        GameRun.prefs().edit().putInt("coins", 10).commit();
        GameRun run = JobsTest.returning();
        JobsTest.tap(run, JobsTest.SHOP);
        JobsTest.tap(run, JobsTest.WOTSIT);
        assertEquals(0, run.world().getCoins());
        assertFalse(Assets.isPlayerLocked(2));
    }
}
