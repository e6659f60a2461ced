// Stand-in for Google Play Games: Achievements and Leaderboards keep what they were asked,
// so a run can show it; nothing reaches a server.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Games {
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }

    public static final class Achievements {
        public final Map<String, Integer> steps = new HashMap<>();
        public final List<String> unlocked = new ArrayList<>();

        public void increment(GoogleApiClient client, String id, int numSteps) {
            // Steps add up with no total and never unlock, while in Play Games an incremental
            // achievement unlocks once its total steps are reached.
            steps.merge(id, numSteps, Integer::sum);
        }

        public void unlock(GoogleApiClient client, String id) {
            unlocked.add(id);
        }
    }

    public static final class Leaderboards {
        public final Map<String, List<Long>> scores = new HashMap<>();

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            scores.computeIfAbsent(leaderboardId, key -> new ArrayList<>()).add(score);
        }

        /** The intent that shows a leaderboard. */
        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
        }
    }
}
