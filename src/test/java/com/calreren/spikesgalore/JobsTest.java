/*
 * Plays the game end to end through GameRun, one test per behaviour. Each test builds a fresh
 * activity, taps buttons at their centres in game units and lets frames pass. It then checks the
 * world's state, the stored SharedPreferences values, the sounds played, and what the ad and
 * game-services classes recorded. Most tests start with one death stored, so they begin at the
 * menu rather than the consent question a first launch shows. The helpers play a round to its
 * first point or let the player fall until the round ends, each with a frame cap so a stuck game
 * fails the asserts instead of looping forever.
 */
package com.calreren.spikesgalore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.core.Engine;
import app.game.objects.Avatar;
import app.screens.MainScreen;
import app.screens.SplashScreen;
import app.ui.Assets;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.o0;
import com.google.ads.mediation.admob.AdMobAdapter;
import game.render.GameWorld.GameState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test for each job in JOBS.md, each started as Android starts the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameRun.NumberedSoundPool.class)
public class JobsTest {
    // Button centres in game units, on a 1080x1920 screen (midpoint 682).
    static final float[] PLAY = {384, 682}, SOUND = {614, 862}, SHOP = {114, 602}, MODES = {154, 862},
            AD_PREFS = {384, 952}, BOARD = {654, 602}, YES = {384, 697}, NO = {384, 797}, PRIVACY = {384, 897},
            WOTSIT = {384, 552}, BIRD = {384, 672}, SPEEDY = {384, 782};

    static GameRun returning() {
        // commit writes at once, so the value is stored before the activity reads it. With one
        // death stored the game opens on the menu, which the tests that tap PLAY straight away
        // rely on.
        GameRun.prefs().edit().putInt("death", 1).commit();
        return GameRun.started();
    }

    static void tap(GameRun run, float[] spot) {
        run.tap(spot[0], spot[1]);
    }

    static AdView banner(GameRun run) {
        // Child 1 of the launcher's layout, beside the game view at child 0.
        return (AdView) ((ViewGroup) ((ViewGroup) run.activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    /** Plays a round from the menu: the player flies until the first obstacle is passed. */
    static void playUntilScored(GameRun run) {
        tap(run, PLAY);
        // The first tap after PLAY starts the round.
        run.tap(384, 300);
        Avatar avatar = run.world().getPlayer();
        // At most 600 frames, or 10 s. Y grows downward, so the player is tapped back up whenever
        // Y passes 600, and each tap takes two frames.
        for (int frame = 0; frame < 600 && run.world().getScore() == 0; frame++) {
            if (avatar.getY() > 600)
                run.tap(384, 300);
            else
                run.frame();
        }
    }

    static void fallToTheEnd(GameRun run) {
        // At most 300 frames, or 5 s, with no taps, so the player falls until the round leaves
        // RUNNING.
        for (int frame = 0; frame < 300 && run.world().getState() == GameState.RUNNING; frame++)
            run.frame();
    }

    @Test
    public void startLoadsAssetsRunsTheSplashAndHandsOverToTheMainScreen() {
        // Built without running any frames, so the handler is still the splash screen.
        GameRun run = new GameRun();
        assertNotNull(Assets.smallFont);
        assertTrue(GameRun.get(run.activity.getAppEvents(), "listener") instanceof SplashScreen);
        run.frames(4.6f);
        assertTrue(GameRun.get(run.activity.getAppEvents(), "listener") instanceof MainScreen);
        ViewGroup layout = (ViewGroup) ((ViewGroup) run.activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(run.gameView(), layout.getChildAt(0));
        assertTrue(layout.getChildAt(1) instanceof AdView);
        // Start-up is expected to log exactly three lines under this tag.
        assertEquals(3, ShadowLog.getLogsForTag("ExampleGame").size());
    }

    @Test
    public void consentNoIsStoredAndAdsAskedForThenCarryNpa() {
        GameRun run = GameRun.started();
        // A first launch with nothing stored opens on the consent question.
        assertEquals(GameState.GDPR, run.world().getState());
        tap(run, PRIVACY);
        // The privacy button opens the policy page with a view intent.
        Intent policy = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://games.example/privacypolicy.htm", policy.getDataString());

        tap(run, NO);
        // Read with a default of true, so only a stored false passes.
        assertFalse(GameRun.prefs().getBoolean("gdprConsent", true));
        assertEquals(GameState.INTRO, run.world().getState());
        // 13.5 s carries the game past the intro and lets the banner make its first request, which
        // after a refusal carries npa set to "1".
        run.frames(13.5f);
        AdRequest request = banner(run).requests.get(0);
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void introAfterConsentYesShowsTheMenuAndAsksForTheBannerAfter13Seconds() {
        GameRun run = GameRun.started();
        tap(run, YES);
        assertTrue(GameRun.prefs().getBoolean("gdprConsent", false));
        assertEquals(GameState.INTRO, run.world().getState());
        // Still INTRO with no request at 12.5 s, then the menu and the banner's request by 13.5 s,
        // so the switch falls between the two.
        run.frames(12.5f);
        assertEquals(GameState.INTRO, run.world().getState());
        assertTrue(banner(run).requests.isEmpty());
        run.frames(1f);
        assertEquals(GameState.MENU, run.world().getState());
        assertEquals(View.VISIBLE, banner(run).getVisibility());
        // With consent given, the request carries no npa extra.
        assertFalse(banner(run).requests.get(0).getNetworkExtrasBundle(AdMobAdapter.class).containsKey("npa"));
    }

    @Test
    public void playJumpsOnTapsScoresAnObstacleAndEndsAtTheLowerEdge() {
        // A stored high score of 5 means the single point scored below ends in GAMEOVER, not
        // HIGHSCORE.
        GameRun.prefs().edit().putInt("highScore", 5).commit();
        GameRun run = returning();
        tap(run, PLAY);
        assertEquals(GameState.READY, run.world().getState());
        // A touch down alone, followed by one frame, starts the round and plays the flap.
        run.touch(MotionEvent.ACTION_DOWN, 384, 300);
        run.frame();
        assertEquals(GameState.RUNNING, run.world().getState());
        assertTrue(GameRun.played(Assets.flapSound));
        float before = run.world().getPlayer().getY();
        run.frame();
        // Y falling right after the flap means the player is rising.
        assertTrue(run.world().getPlayer().getY() < before);

        playUntilScored(run);
        assertEquals(1, run.world().getScore());
        assertTrue(GameRun.played(Assets.heartbeatSound));
        fallToTheEnd(run);
        assertEquals(GameState.GAMEOVER, run.world().getState());
        assertTrue(GameRun.played(Assets.deadSound));
    }

    @Test
    public void roundEndStoresDeathsCoinsAndHighScoreAndReportsThemWhenSignedIn() {
        GameRun run = returning();
        // 15 s first, so this game over comes after the ad countdown that the loop below relies
        // on.
        run.frames(15f);
        tap(run, PLAY);
        run.tap(384, 300);
        // Score and coins are added directly instead of earned in play. Only a death count was
        // stored, so 12 becomes the high score and the round ends in HIGHSCORE.
        run.world().addScore(12);
        run.world().addCoins(3);
        fallToTheEnd(run);

        SharedPreferences prefs = GameRun.prefs();
        assertEquals(GameState.HIGHSCORE, run.world().getState());
        // The death count goes from the 1 that returning stored to 2.
        assertEquals(2, prefs.getInt("death", 0));
        assertEquals(12, prefs.getInt("highScore", 0));
        assertEquals(3, prefs.getInt("coins", 0));
        assertTrue(GameRun.played(Assets.cheerSound));
        assertTrue(((com.badlogic.gdx.graphics.g2d.ParticleEffect) run.world().getRenderer().getConfetti()).running);
        assertEquals(12L, (long) Games.Leaderboards.scores.get("YOUR_LEADERBOARD_ID").get(0));
        assertEquals(java.util.Arrays.asList("ACHIEVEMENT_ID_5"), Games.Achievements.unlocked);

        // Each game over past the 15 s countdown shows the ad; it closes later and loads the next.
        InterstitialAd interstitial = (InterstitialAd) GameRun.get(run.activity, "interstitialAd");
        for (int round = 1; round <= 2; round++) {
            if (round == 2) {
                // 16 s more passes the countdown again before the second round.
                run.frames(16f);
                tap(run, PLAY);
                run.tap(384, 300);
                fallToTheEnd(run);
            }
            int loads = interstitial.requests.size();
            // Idling the main looper runs the ad work posted to the UI thread. Afterwards the
            // shown count equals the round number (2 after the second game over), and exactly one
            // more ad has been requested.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(round, interstitial.shown);
            assertEquals(loads + 1, interstitial.requests.size());
        }
    }

    @Test
    public void retryStartsAFreshRoundAndStepsTheDeathAchievements() {
        GameRun run = returning();
        tap(run, PLAY);
        run.tap(384, 300);
        run.world().addScore(1);
        fallToTheEnd(run);
        // Steps are read before the retry, so only the retry's own increments are compared.
        int steps = Games.Achievements.steps.get("ACHIEVEMENT_ID_1");
        tap(run, PLAY);
        assertEquals(GameState.READY, run.world().getState());
        assertEquals(0, run.world().getScore());
        // A fresh round puts obstacle A back at x 768, the right edge of the 768-unit-wide game.
        assertEquals(768f, run.world().getLevelManager().getObstacleA().getX(), 0);
        // Both death achievements have gone up by 2 since the game over.
        assertEquals(steps + 2, (int) Games.Achievements.steps.get("ACHIEVEMENT_ID_1"));
        assertEquals(steps + 2, (int) Games.Achievements.steps.get("ACHIEVEMENT_ID_4"));
    }

    @Test
    public void soundButtonFlipsTheStoredSettingAndSilencesTheGame() {
        GameRun run = returning();
        tap(run, SOUND);
        // Read with the opposite default, so only a stored 0 passes. The button's up texture
        // follows the setting.
        assertEquals(0, GameRun.prefs().getInt("sound", 1));
        assertSame(Assets.soundOffUp, GameRun.get(GameRun.get(run.menu(), "soundButton"), "upTexture"));
        // Clearing first means the round below must play no sound at all, not even the flap.
        GameRun.NumberedSoundPool.played.clear();
        tap(run, PLAY);
        run.tap(384, 300);
        assertTrue(GameRun.NumberedSoundPool.played.isEmpty());
        fallToTheEnd(run);
        tap(run, SOUND);
        // A second press stores 1 again.
        assertEquals(1, GameRun.prefs().getInt("sound", 0));
        assertSame(Assets.soundOnUp, GameRun.get(GameRun.get(run.menu(), "soundButton"), "upTexture"));
    }

    @Test
    public void adPreferencesStoreTheAnswerAndGoToGameOver() {
        GameRun run = returning();
        // The ad-preferences button reopens the consent question from the menu; answering it leads
        // to GAMEOVER rather than INTRO.
        tap(run, AD_PREFS);
        assertEquals(GameState.GDPR, run.world().getState());
        tap(run, NO);
        assertFalse(GameRun.prefs().getBoolean("gdprConsent", true));
        assertEquals(GameState.GAMEOVER, run.world().getState());
    }

    @Test
    public void shopSellsAPlayerForEnoughCoinsDeniesTooFewAndChoosesAnUnlockedOne() {
        // 15 coins: enough for WOTSIT, which costs 10, but not for BIRD.
        GameRun.prefs().edit().putInt("coins", 15).commit();
        GameRun run = returning();
        tap(run, SHOP);
        assertEquals(GameState.SHOP, run.world().getState());
        // A denied purchase plays the denied sound and leaves the coins and the lock as they were.
        tap(run, BIRD);
        assertTrue(GameRun.played(Assets.deniedSound));
        assertEquals(15, run.world().getCoins());
        assertTrue(Assets.isPlayerLocked(3));

        // Buying takes 10 of the 15 coins, unlocks player 2 and unlocks one achievement.
        tap(run, WOTSIT);
        assertEquals(5, run.world().getCoins());
        assertFalse(Assets.isPlayerLocked(2));
        assertTrue(GameRun.played(Assets.cheerSound));
        assertEquals(java.util.Arrays.asList("CgkIzvmMj_kCEAIQDA"), Games.Achievements.unlocked);

        // Tapping a player already owned selects its animation and goes straight to READY.
        tap(run, WOTSIT);
        assertSame(Assets.playerAnim2, GameRun.get(run.world().getRenderer(), "playerAnimation"));
        assertEquals(GameState.READY, run.world().getState());
    }

    @Test
    public void gameModeSetsPatternAndSpeedThenStartsARound() {
        GameRun run = returning();
        tap(run, MODES);
        assertEquals(GameState.GAMEMODE, run.world().getState());
        // SPEEDY sets the obstacles' x velocity to -400, against the -333 that resetStatics sets.
        tap(run, SPEEDY);
        assertEquals(GameState.READY, run.world().getState());
        // The value is read through two private fields: the obstacle's velocity, then its x.
        Object velocity = GameRun.get(run.world().getLevelManager().getObstacleA(), "velocity");
        assertEquals(-400f, (float) GameRun.get(velocity, "x"), 0);
    }

    @Test
    public void leaderboardOpensWhenSignedInAndSignsInOnceWhenNot() {
        GameRun run = returning();
        // The signed-in texture at start shows the helper connected during start-up.
        assertSame(Assets.leaderboardOnUp, GameRun.get(GameRun.get(run.menu(), "leaderboardButton"), "upTexture"));
        tap(run, BOARD);
        ShadowActivity.IntentForResult board = shadowOf(run.activity).getNextStartedActivityForResult();
        // The leaderboard is opened for a result, with request code 100.
        assertEquals(100, board.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", board.intent.getAction());

        // Stopping the activity disconnects the helper, so it is no longer signed in.
        run.controller.pause().stop();
        app.services.GameHelper helper = (app.services.GameHelper) GameRun.get(run.activity, "gameHelper");
        assertFalse(helper.isSignedIn());
        int connects = helper.getApiClient().connects;
        // Two taps give only one more connect, because the second tap finds the helper still
        // connecting. No leaderboard opens meanwhile.
        tap(run, BOARD);
        tap(run, BOARD);
        assertEquals(connects + 1, helper.getApiClient().connects);
        assertNull(shadowOf(run.activity).getNextStartedActivityForResult());
        // Idling the main looper lets the connection finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.isSignedIn());
    }

    @Test
    public void shareOffersTheHighScoreText() {
        GameRun.prefs().edit().putInt("highScore", 42).commit();
        GameRun run = returning();
        // share is called directly; it starts a chooser that wraps a text intent.
        run.activity.share();
        Intent chooser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Can you beat my high score of 42 on Spikes Galore?"));
    }

    @Test
    public void spaceKeyStartsJumpsAndRestarts() {
        GameRun run = returning();
        // Only key-ups are sent, each followed by a frame. Space moves the menu to READY, READY to
        // RUNNING, and GAMEOVER back to READY.
        run.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE);
        assertEquals(GameState.READY, run.world().getState());
        run.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE);
        assertEquals(GameState.RUNNING, run.world().getState());
        fallToTheEnd(run);
        assertEquals(GameState.GAMEOVER, run.world().getState());
        run.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE);
        assertEquals(GameState.READY, run.world().getState());
    }

    @Test
    public void pauseStopsWorldInputAndReleasesAssetsAndResumeStartsInputAgain() {
        GameRun run = returning();
        // pause runs the handler's pause under the render lock: the world stops taking input and
        // the big font is disposed.
        run.controller.pause();
        assertEquals(false, GameRun.get(run.world(), "inputEnabled"));
        assertTrue(Assets.bigFont.disposed);
        float time = run.world().getStateTime();
        // A second of frames during the pause leaves the state time where it was.
        run.frames(1f);
        assertEquals(time, run.world().getStateTime(), 0);
        // onResume restarts the frame clock, so the second that passed while paused isn't counted
        // in the first delta afterwards.
        run.controller.resume();
        run.frames(1f);
        assertTrue(run.world().getStateTime() > time);
    }

    @Test
    public void nativeAdOptionsParcelReadsBackItsEightValues() {
        l1 options = new l1(4, true, 2, false, 1, new o0(true), true, 7);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes createFromParcel read from the start. Each value must come
        // back exactly as it was passed to the constructor.
        parcel.setDataPosition(0);
        l1 read = l1.CREATOR.createFromParcel(parcel);
        assertEquals(4, read.b);
        assertTrue(read.c);
        assertEquals(2, read.d);
        assertFalse(read.e);
        assertEquals(1, read.f);
        assertTrue(read.g.a);
        assertTrue(read.h);
        assertEquals(7, read.i);
    }
}
