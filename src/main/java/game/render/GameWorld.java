/*
 * Runs the game's state machine and the per-frame timers and fades the renderer reads back through
 * getters. Each update ticks stateTime and adTimer, cycles the background colour, eases the alpha,
 * slide and scroll values, then acts on the current state. Transition methods set state and reset
 * stateTime, and most ask the renderer for a black fade, so setRenderer must be called before them
 * and before update reaches RUNNING or HIGHSCORE. In RUNNING, updateRunning steps the avatar and
 * level and checks collisions. Overlapping ceilingBounds ends the round, saving score, deaths and
 * coins and reporting to the platform's game services.
 */
package game.render;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import app.ui.Assets;
import com.calreren.spikesgalore.AndroidGameApp;
import app.game.objects.Avatar;
import app.game.objects.LevelManager;

public class GameWorld {

    /**
     * Seconds left before an interstitial may show on game over. It counts down each update, is
     * set back to 15 after showAd(2), and setDelay overrides it.
     */
    private float adTimer = 15;
    private int score = 0;
    private int coins = 0;
	/**
	 * Seconds since the last state change; the intro, button and avatar fades are all timed
	 * against it.
	 */
	private float stateTime = 0;
    public String alertMessage = null;

    /**
     * When false, update returns at once, so every timer, fade and state freezes.
     */
    private boolean inputEnabled;

    private GameRenderer renderer;
    private AndroidGameApp game;

	private int height;

	private GameState state;

    public enum GameState {
        INTRO, MENU, READY, RUNNING, GAMEOVER, HIGHSCORE, GAMEMODE, SHOP, GDPR
    }

	private Avatar player;
	private Rectangle floorBounds, ceilingBounds;
	
	/**
	 * Horizontal offset that INTRO raises toward 309 and that READY and RUNNING pull back toward
	 * 280 and -500.
	 */
	private float slideX;
	private LevelManager levelManager;
	
	/**
	 * backgroundPhase picks which pair of colour channels is shifting (1, 2 or 3). hitFlash starts
	 * at 0.5 when a point is scored and then decays.
	 */
	private float backgroundRed, backgroundGreen, backgroundBlue, backgroundPhase, hitFlash, buttonAlpha, textAlpha, avatarAlpha, scrollOffset;

	/**
	 * First launch (death count 0) starts in GDPR when ads are on and consent status is not 5,
	 * otherwise in INTRO, with slideX left of the screen at -180. Returning players go straight to
	 * MENU with slideX already at 309.
	 */
	public GameWorld(int height, AndroidGameApp game) {

		setInputEnabled(true);
 		this.game = game;
 		this.height = height;
 		if(Assets.getDeathCount() == 0) {
            state = (game.getPlatform().isAdsEnabled() && game.getPlatform().getConsentStatus() != 5) ? GameState.GDPR : GameState.INTRO;
			slideX = -180;
		} else {
			state = GameState.MENU;
			slideX = 309;
            // The menu ad is shown only on screens taller than 600.
            if(game.getPlatform().isAdsEnabled() && height > 600)game.getPlatform().showAd(1);
		}
		
	    this.player = new Avatar(100, height - 100, 150, 100);
	    // With height 800, the floor spans y 290 to 350 and the ceiling starts at y 1280, which
	    // becomes 1330 after the shift below. Both are 768 wide.
	    floorBounds    = new Rectangle(0, height - 450 - 60, 768, 60);
	    ceilingBounds  = new Rectangle(0, height + 450 + 30, 768, 60);     
	    // LevelManager receives ceilingBounds.y before the +50 below, so that shift affects only
	    // the bounds tested in updateRunning.
	    levelManager = new LevelManager(this, ceilingBounds.y, height);
		ceilingBounds.y += 50;

		// Starts at (160, 160, 240) in phase 1, so red rises while blue falls.
		backgroundRed = 160;
		backgroundGreen = 160;
		backgroundBlue = 240;
		backgroundPhase = 1;
		hitFlash = 0;
		buttonAlpha = 0;
		textAlpha = 0;
		avatarAlpha = 0;
		// update raises this at 400 per second and clamps it at 450, which takes 1.5 s from -150.
		scrollOffset = -150;
		coins = Assets.getCoins();
	}

	private void updateIdle(float delta, float runTime) {
		player.hover(runTime);
		levelManager.advance(delta);
	}
	
	private void finishIntro(float runTime) {
		// The intro lasts 13 seconds of stateTime, the point where the last text pulse ends.
		if(runTime < 13) return;
        // stateTime is not reset here, so the MENU fades go on from 13 s. The button alpha starts
        // growing again after 16 s.
        buttonAlpha = 0;
        textAlpha = 0;
        avatarAlpha = 0;
        state = GameState.MENU;
        if(game.getPlatform().isAdsEnabled() && height > 600)game.getPlatform().showAd(1);
	}
	
	public void prepareReady() {
		state = GameState.READY;
		stateTime = 0;
		// update moves it back from 768 at 600 per second and stops once it is at or below 280,
		// about 0.81 s later.
		slideX = 768;
		renderer.startFade(0, 0, 0, 1);
		// Syncs the incremental achievements with the death count, and each one stops updating
		// past its cap. For example, d = 15 updates only IDs 2, 3 and 4.
		if(game.getPlatform().isGameServicesEnabled() && game.getPlatform().isSignedIn()) {
			int d = Assets.getDeathCount();
			if(d > 0) {
				if(d < 11)game.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_1", d);
				if(d < 21)game.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_2", d);
				if(d < 51)game.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_3", d);
				if(d < 101)game.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_4", d);
			}
		}
	}

	public void restart() {
		score = 0;
		player.resetAt(height - 5);
		levelManager.reset();
		prepareReady();
		stateTime = 0;
	}

	public void openShop() {
        state = GameState.SHOP;
        stateTime = 0f;
        renderer.startFade(0, 0, 0, 1);
	}

    public void startRunning() {
        state = GameState.RUNNING;
        stateTime = 0;
    }

    public void openGameMode() {
        state = GameState.GAMEMODE;
        stateTime = 0;
        renderer.startFade(0, 0, 0, 1);
    }

    public void advanceIdle(float delta) {

    }

    /**
     * Coins are kept only in memory here; Assets.setCoins stores them when a round ends in
     * updateRunning.
     */
    public void addCoins(int coins) {
        this.coins += coins;
    }

    public void setRenderer(GameRenderer renderer) {
        this.renderer = renderer;
    }

    public void setDelay(float delay) {
        adTimer = delay;
    }

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
    }

    public void openGdpr() {
        state = GameState.GDPR;
        stateTime = 0f;
        renderer.startFade(0, 0, 0, 1);
    }

    public void update(float delta) {

        if (!inputEnabled) {
            return;
        }

		stateTime += delta;
        adTimer -= delta;
		

		// Running background colour shifting
		
		if(backgroundPhase == 1) {
			backgroundBlue -= 8 * delta;
			backgroundRed += 8 * delta;
			if(backgroundRed > 240) {
				backgroundPhase = 2;
			}
		} else if(backgroundPhase == 2) {
			backgroundRed -= 8 * delta;
			backgroundGreen += 8 * delta;
			if(backgroundGreen > 240) {
				backgroundPhase = 3;
			}			
		} else if(backgroundPhase == 3) {
			backgroundGreen -= 8 * delta;
			backgroundBlue += 8 * delta;
			if(backgroundBlue > 240) {
				backgroundPhase = 1;
			}				
		}
		
		// From 0.5 it drops 0.25 per second, reaching zero after about 2 s. The next frame clamps
		// any negative remainder to 0.
		if(hitFlash > 0) {
			hitFlash -= delta / 4f;
		} else {
			hitFlash = 0;
		}
		// The button alpha only grows between 0.5 and 10 s and after 16 s, capped at 0.333, which takes
		// about 1.33 s to reach.
		if((stateTime > 0.5 && stateTime < 10) || stateTime > 16) {
			if(buttonAlpha < 0.333f) {
				buttonAlpha += delta / 4f;
			} else buttonAlpha = 0.333f;
		}
		


		// The avatar fades in over 1.5 s after 0.5 s; after 10 s it keeps whatever value it
		// reached.
		if(stateTime < 0.5) {
			avatarAlpha = 0;}
		else if(stateTime < 10) {
			if(avatarAlpha < 1) {
				avatarAlpha += delta / 1.5;
			} else {
				avatarAlpha = 1;
			}
		}
		
		
		// slideX starts at -180 and climbs at 100 per second, reaching 309 after about 4.9 s.
		if(state == GameState.INTRO) {
			if(slideX < 309) {
				slideX += 100 * delta;
			}
			
			if(textAlpha > 0) {
				// Intro texts fade in during 1-3, 5-7 and 9-11 s and out during 3-5, 7-9 and 11-13
				// s.
				if((stateTime > 3 && stateTime < 5) || (stateTime > 7 && stateTime < 9) || (stateTime > 11 && stateTime < 13)) {
					textAlpha -= delta;
				}
			}
			
			if(textAlpha < 1) {
				if((stateTime > 1 && stateTime < 3) || (stateTime > 5 && stateTime < 7) || (stateTime > 9 && stateTime < 11)) {
					textAlpha += delta;
				}
			}
		} else {
			// Outside the intro, text fades in at 2 per second, then snaps to 1 once it reaches
			// 0.5, after about 0.25 s.
			if(textAlpha < 0.5) {
				textAlpha += 2 * delta;
			} else {
				textAlpha = 1;
			}
		}
		
		// slideX moves back at 600 per second: down to 280 while READY, and off screen to -500
		// once RUNNING.
		if((slideX > 280 && state == GameState.READY) || (slideX > -500 && state == GameState.RUNNING)) {
			slideX -= 600 * delta;
		}
		
		if(scrollOffset < 450) {
			scrollOffset += 400 * delta;
		} else if(scrollOffset != 450){
			scrollOffset = 450;
		}

        // GAMEOVER and SHOP do no per-state work here, and HIGHSCORE only advances the confetti.
        switch(state) {
            case INTRO:
                updateIdle(delta, stateTime);
                finishIntro(stateTime);
                break;
            case MENU:
                updateIdle(delta, stateTime);
                break;
            case READY:
                updateIdle(delta, stateTime);
                break;
            case RUNNING:
                updateRunning(delta);
                break;
            case HIGHSCORE:
                renderer.getConfetti().update(delta);
                break;
            case GAMEMODE:
                updateIdle(delta, stateTime);
                break;
            case GDPR:
                updateIdle(delta, stateTime);
                break;
            case GAMEOVER:

        }

	}

	public void addScore(int increment) {
	    score += increment;
		// Any call that leaves the score positive restarts the flash, even an increment of 0.
		if(score > 0)hitFlash = 0.5f;
	}

	public float getButtonAlpha() {
		return buttonAlpha;
	}
	
	public void updateRunning(float delta) {
		
		// Caps each step at 0.15 s, so a stalled frame cannot make the avatar and level jump a
		// long way in one update.
		if (delta > .15f) {
			delta = .15f;
		}
		
	    player.update(delta);
	    levelManager.update(delta);
	    
		// Hitting an obstacle or the floor kills the avatar and clears the level, but the round
		// does not end until the avatar overlaps ceilingBounds below.
		if(player.isAlive()) {
		    if (levelManager.checkCollision(player) || Intersector.overlaps(player.getBounds(), floorBounds)) {
				levelManager.clear();
				player.stopFlying();
				Assets.playSoundIfEnabled(Assets.deadSound);
				renderer.startFade(255, 255, 255, 0.3f);
		    }
		}

	    // Overlapping ceilingBounds ends the round. If the avatar is still alive, the death sound
	    // and white flash play here as well.
	    if (Intersector.overlaps(player.getBounds(), ceilingBounds)) {
			if(player.isAlive()) {
				Assets.playSoundIfEnabled(Assets.deadSound);
				renderer.startFade(255, 255, 255, 0.3f);
				player.stopFlying();
			}

	    	// Zeroing stateTime and the alphas makes the game-over screen fade in again from its
	    	// start.
	    	stateTime = 0;
			textAlpha = 0;
			buttonAlpha = 0;
			avatarAlpha = 0;
			levelManager.clear();
			player.reset();
			state = GameState.GAMEOVER;

            if(game.getPlatform().isAdsEnabled()) {
                // With the 15 s reset, at most one interstitial shows per 15 s of update time.
                if(adTimer < 0) {
                    game.getPlatform().showAd(2);
                    adTimer = 15;
                }
            }


			// A new best is always saved, but the HIGHSCORE state, confetti and cheer happen only
			// when the death count was nonzero, which skips the very first round.
			if (score > Assets.getHighScore()) {
				Assets.setHighScore(score);
				if(Assets.getDeathCount() != 0) {
					state = GameState.HIGHSCORE;
					renderer.getConfetti().start();
					Assets.playSoundIfEnabled(Assets.cheerSound);
				}
			}
			// The death count is raised only after the high-score check, so that check still sees
			// the earlier count.
			Assets.setDeathCount(Assets.getDeathCount() + 1);
			if(game.getPlatform().isGameServicesEnabled() && game.getPlatform().isSignedIn()) {
				// The score is submitted only in the HIGHSCORE state, so the first round's best is
				// stored locally but not submitted.
				if(state == GameState.HIGHSCORE) {
					game.getPlatform().submitScore(score);
				}
				if(score >= 10)game.getPlatform().unlockAchievement("ACHIEVEMENT_ID_5");
				if(score >= 20)game.getPlatform().unlockAchievement("ACHIEVEMENT_ID_6");
				if(score >= 50)game.getPlatform().unlockAchievement("ACHIEVEMENT_ID_7");
				if(score >= 100)game.getPlatform().unlockAchievement("ACHIEVEMENT_ID_8");
				if(score >= 150)game.getPlatform().unlockAchievement("ACHIEVEMENT_ID_9");
				if(score >= 200)game.getPlatform().unlockAchievement("ACHIEVEMENT_ID_10");
			}
            Assets.setCoins(coins);
	    }
	}

	public GameState getState() {
	    return state;
	}

	public float getBackgroundRed() {
		return backgroundRed;
	}
	public float getBackgroundGreen() {
		return backgroundGreen;
	}
	public float getBackgroundBlue() {
		return backgroundBlue;
	}

	public float getScrollOffset() {
		return scrollOffset;
	}

	public Avatar getPlayer() {
		return player;
	}
	
	public int getScore() {
		return score;
	}
	
    public LevelManager getLevelManager() {
        return levelManager;
    }
	
	public GameRenderer getRenderer() {
		return renderer;
	}
	

	public float getSlideX() {
		return slideX;
	}
		
	public float getStateTime() {
		return stateTime;
	}
	
	public int getHeight(){
		return height;
	}

	public void showIntro(){
		state = GameState.INTRO;
		stateTime = 0;
		renderer.startFade(0, 0, 0, 1);
	}

	public float getTextAlpha() {
		return textAlpha;
	}	
	public float getAvatarAlpha() {
		return avatarAlpha;
	}

	public float getHitFlash() {
		return hitFlash;
	}

	public boolean isGameOver() {
		return state == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return state == GameState.HIGHSCORE;
	}

	public boolean isMenu() {
		return state == GameState.MENU;
	}

	public boolean isReady() {
		return state == GameState.READY;
	}

	public boolean isRunning() {
		return state == GameState.RUNNING;
	}

	/**
	 * Ends the round without scoring: it moves the avatar to y -1000 and sets GAMEOVER, leaving
	 * the high score, death count and coins unchanged.
	 */
	public void crash() {
        player.setY(-1000);
		state = GameState.GAMEOVER;
		stateTime = 0;
		renderer.startFade(0, 0, 0, 1);
	}

	public int getCoins() {
		return coins;
	}
}
