/*
 * Plays a scripted session from the command line. The taps are parsed, then frames run at 60 a
 * second up to each tap's time. Each tap is a press and a release, each followed by its own frame.
 * After the last tap, frames run until the end time, and the final state, stored preferences, ad
 * requests and game-service calls are printed. The frame counter carries on across taps, so a tap
 * whose time has already passed is sent at once.
 */
package com.calreren.spikesgalore;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.ads.mediation.admob.AdMobAdapter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android (here Robolectric) launches AndroidLauncher; this plays the render thread's
 * part, a 1080x1920 surface and 60 frames a second, and the player's taps, given in
 * -Dtaps="x,y,seconds;..." as screen pixels and the time to tap. Then it prints what the game
 * stored and what it asked of the ad and game-services stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void play() {
        List<float[]> taps = new ArrayList<>();
        // With no taps property, three taps are used: at 5 s, at 19 s and at 19.5 s.
        for (String tap : System.getProperty("taps", "540,980,5;540,959,19;540,959,19.5").split(";"))
            taps.add(parse(tap));
        // The end is the seconds property or 3 s past the latest tap, whichever is later. With the
        // default taps that is 22.5 s, so the loops run to frame 1350.
        float end = Float.parseFloat(System.getProperty("seconds", "0"));
        for (float[] tap : taps)
            end = Math.max(end, tap[2] + 3);

        GameRun run = new GameRun();
        int frame = 0;
        for (float[] tap : taps) {
            // A tap at 5 s waits until frame 300.
            for (; frame < tap[2] * 60; frame++)
                frame(run);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Screen pixels are divided by GameRun.SCALE before they are handed to the touch.
                run.touch(action, tap[0] / GameRun.SCALE, tap[1] / GameRun.SCALE);
                frame(run);
                frame++;
            }
            System.out.println("tap at " + tap[0] + "," + tap[1] + " -> " + run.world().getState());
        }
        for (; frame < end * 60; frame++)
            frame(run);

        System.out.println("screen: " + run.world().getState() + ", score " + run.world().getScore());
        // A TreeMap so the preferences print in key order.
        System.out.println("preferences: " + new TreeMap<>(GameRun.prefs().getAll()));
        AdView banner = (AdView) GameRun.get(run.activity, "bannerAd");
        System.out.println("banner: " + banner.getVisibility() + " (0 visible), requests " + extras(banner.requests));
        InterstitialAd interstitial = (InterstitialAd) GameRun.get(run.activity, "interstitialAd");
        System.out.println("interstitial: requests " + extras(interstitial.requests) + ", shown " + interstitial.shown);
        System.out.println("achievement steps " + Games.Achievements.steps + ", unlocked " + Games.Achievements.unlocked
                + ", scores " + Games.Leaderboards.scores);
    }

    /** A frame, then the main thread's queue, which Android runs between frames. */
    private static void frame(GameRun run) {
        run.frame();
        // Runs the main-looper tasks that were posted during the frame, such as ad callbacks,
        // before the next frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] parse(String tap) {
        String[] parts = tap.split(",");
        return new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2])};
    }

    private static List<Map<String, Object>> extras(List<AdRequest> requests) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (AdRequest request : requests) {
            Map<String, Object> extras = new TreeMap<>();
            // Copies each request's AdMob extras bundle into a sorted map so it prints readably.
            for (String key : request.getNetworkExtrasBundle(AdMobAdapter.class).keySet())
                extras.put(key, request.getNetworkExtrasBundle(AdMobAdapter.class).get(key));
            all.add(extras);
        }
        return all;
    }
}
