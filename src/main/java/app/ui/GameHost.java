/*
 * Platform services the UI calls on: achievements, ads, scores, leaderboard, sharing, sign-in,
 * privacy policy and ad consent status.
 */
package app.ui;

public interface GameHost {
    void setAchievementSteps(String id, int value);

	void unlockAchievement(String id);
	void showAd(int level);
	void submitScore(int score);
	void share();
	boolean isSignedIn();
	void openPrivacyPolicy();
	boolean isGameServicesEnabled();
	boolean isAdsEnabled();
	void showLeaderboard();
	int getConsentStatus();
}
