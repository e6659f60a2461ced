/*
 * Android activity that hosts the game and serves as its GameHost: onCreate builds the game view,
 * the ads and a GameHelper, then lays a top-aligned banner over the game view in a RelativeLayout.
 * Achievements and scores go through gameHelper's client and are skipped unless signed in, while
 * onStart, onStop and onActivityResult pass the activity lifecycle on to gameHelper. Every ad
 * request carries the shared adExtras bundle, whose "npa" entry follows the GDPR consent that
 * Assets reports.
 */
package com.calreren.spikesgalore;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.games.Games;

import app.core.Engine;
import app.core.backend.android.AndroidApplication;
import app.core.backend.android.AndroidApplicationConfiguration;
import app.services.GameHelper;
import app.ui.Assets;
import app.ui.GameHost;

public class AndroidLauncher extends AndroidApplication implements GameHost {

  /**
   * Created and first loaded in initAds; showAd either shows it, when loaded, or asks for another
   * load.
   */
  private InterstitialAd interstitialAd;
  private AdView bannerAd;
  /**
   * One bundle reused by every ad request; it holds npa=1 exactly while Assets reports no GDPR
   * consent, set in initAds and rechecked on each showAd.
   */
  private Bundle adExtras;
  /**
   * Null until onCreate assigns it; only onActivityResult checks for null.
   */
  private GameHelper gameHelper;

  /**
   * This setter and the other Games calls do nothing until isSignedIn() is true.
   */
  @Override
  public void setAchievementSteps(final String achievementId, final int increment) {
    if (isSignedIn())
      Games.Achievements.increment(gameHelper.getApiClient(), achievementId, increment);
  }

  @Override
  public void showAd(final int level) {
    // Posted to the UI thread because it changes view visibility and ad objects; level is final so
    // the Runnable can capture it.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
//        GDPR
        if (Assets.isGdprConsent() && adExtras.containsKey("npa"))
          adExtras.remove("npa");
        else if (!Assets.isGdprConsent() && !adExtras.containsKey("npa"))
          adExtras.putString("npa", "1");

        // Level 1 shows the banner, which starts invisible, and loads it. Any other level shows
        // the interstitial when it is loaded and reloads from the listener's onAdClosed callback;
        // otherwise it starts a fresh interstitial load.
        if (level == 1) {
          bannerAd.setVisibility(View.VISIBLE);
          AdRequest bannerAdReq = new AdRequest.Builder()
              .addNetworkExtrasBundle(AdMobAdapter.class, adExtras).build();
          bannerAd.loadAd(bannerAdReq);
        } else {
          if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is replaced on every show, and onAdClosed builds its request at close
            // time, so the reload uses adExtras as they stand when the ad closes.
            interstitialAd.setAdListener(new AdListener() {
              @Override
              public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, adExtras).build());
              }
            });
          } else
            interstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, adExtras).build());
        }
      }
    });
  }

  @Override
  public void unlockAchievement(final String achievementId) {
    if (isSignedIn())
      Games.Achievements.unlock(gameHelper.getApiClient(), achievementId);
  }

  @Override
  public void submitScore(int value) {
    // Scores always go to the one fixed leaderboard id that showLeaderboard also opens.
    if (isSignedIn())
      Games.Leaderboards.submitScore(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID", value);
  }

  @Override
  public boolean isGameServicesEnabled() {
    return true;
  }

  @Override
  public void share() {
    Intent sharingIntent = new Intent();
    sharingIntent.setAction(Intent.ACTION_SEND);
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Spikes Galore");
    // Worked example: a high score of 0 gives the plain invitation, while 42 gives "Can you beat
    // my high score of 42 on Spikes Galore? " followed by the "Give it a go at" line with the game
    // link.
    sharingIntent.putExtra(Intent.EXTRA_TEXT,
        (Assets.getHighScore() == 0 ? "I'm playing a great new game called Spikes Galore. " : "Can you beat my high score of " + Assets.getHighScore() + " on Spikes Galore? ") +
            "Give it a go at " + "http://games.example/spikesgalore");
    sharingIntent.setType("text/plain");
    startActivity(Intent.createChooser(sharingIntent, "Share"));
  }

  @Override
  public boolean isSignedIn() {
    // isGameServicesEnabled() always returns true here, so sign-in rests only on
    // gameHelper.isSignedIn().
    if (isGameServicesEnabled()) {
      return gameHelper.isSignedIn();
    }
    return false;
  }

  @Override
  public void openPrivacyPolicy() {
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://games.example/privacypolicy.htm"));
    startActivity(i);
  }

  @Override
  public int getConsentStatus() {
    return 2;
  }

  @Override
  public void showLeaderboard() {
    // Reads gameHelper directly rather than isSignedIn(); when signed out it starts sign-in only
    // if gameHelper is not already connecting, otherwise the call does nothing. The result for
    // request code 100 comes back through onActivityResult.
    if (gameHelper.isSignedIn())
      startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID"), 100);
    else if (!gameHelper.isConnecting())
      signIn();
  }

  @Override
  public boolean isAdsEnabled() {
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every request code is passed on to gameHelper once it exists, after the superclass has
    // handled the result.
    super.onActivityResult(requestCode, resultCode, data);
    if (gameHelper != null)
      gameHelper.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    config.useWakelock = true;

    // The returned view is added to the layout built below and shown through setContentView.
    View gameView = initialize(new AndroidGameApp(this), config);

    // Must run before layout.addView(bannerAd) further down, because bannerAd is only created
    // inside initAds.
    initAds();

    gameHelper = new GameHelper(this, 1);
    GameHelper.Listener gameHelperListener = new GameHelper.Listener() {

      @Override
      public void onSignInSucceeded() {
        // run code on successful login
      }

      @Override
      public void onSignInFailed() {
        // run code on login failed
      }
    };
    gameHelper.setListener(gameHelperListener);

    RelativeLayout layout = new RelativeLayout(this);
    // -1 is MATCH_PARENT for both sizes, so the game fills the layout; the banner, added later, is
    // drawn over its upper edge.
    layout.addView(gameView, -1, -1);
    RelativeLayout.LayoutParams bannerParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

    layout.addView(bannerAd, bannerParams);
    setContentView(layout);
  }

  @Override
  protected void onStart() {
    super.onStart();

    gameHelper.onStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();

    gameHelper.onStop();
  }

  public void initAds() {
    MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

//    banner ad
    bannerAd = new AdView(this);
    // Kept invisible and unloaded here; showAd(1) makes it visible and requests its first ad.
    bannerAd.setVisibility(View.INVISIBLE);
    bannerAd.setBackgroundColor(Color.BLACK);

    bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    bannerAd.setAdSize(AdSize.SMART_BANNER);

    //    GDPR
    adExtras = new Bundle();
    // Consent is read only once here; later changes reach adExtras the next time showAd runs.
    if (!Assets.isGdprConsent())
      adExtras.putString("npa", "1");

    // This request serves only the first interstitial load; the banner and later interstitial
    // loads build their own.
    AdRequest request = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, adExtras).build();

//    interstitial ad
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    interstitialAd.loadAd(request);
  }

  public void signIn() {
    // The try only wraps posting the Runnable; anything thrown by beginUserInitiatedSignIn runs
    // later on the UI thread, outside this catch.
    try {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          gameHelper.beginUserInitiatedSignIn();
        }
      });

    } catch (final Exception ex) {
      Engine.app.logInfo("AndroidLauncher", "Log in failed: " + ex.getMessage() + ".");
    }
  }
}
