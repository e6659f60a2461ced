package game.render;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import app.ui.Assets;
import com.calreren.spikesgalore.AndroidGameApp;
import app.game.objects.Avatar;
import app.game.objects.LevelManager;

public class GameWorld {

    private float adTimer = 15;
    private int score = 0;
    private int coins = 0;
	private float stateTime = 0;
    public String text = null;

    private boolean inputEnabled;

    private GameRenderer screen;
    private AndroidGameApp services;

	private int height;

	private GameState state;

    public enum GameState {
        INTRO, MENU, READY, RUNNING, GAMEOVER, HIGHSCORE, GAMEMODE, SHOP, GDPR
    }

	private Avatar player;
	private Rectangle floorBounds, ceilingBounds;
	
	private float logoY;
	private LevelManager spikes;
	
	private float band1, band2, band3, bandPhase, hitFlash, fadeAlpha, hintAlpha, promptAlpha, scrollOffset;

	/**
	 * First launch (death count 0) starts in GDPR when ads are on and consent status is not 5,
	 * otherwise in INTRO, with the logo above the screen at -180. Returning players go straight to
	 * MENU with the logo already at 309.
	 */
	public GameWorld(int height, AndroidGameApp ag) {

		setInputEnabled(true);
 		services = ag;
 		this.height = height;
 		if(Assets.getDeathCount() == 0) {
            state = (ag.getPlatform().isAdsEnabled() && ag.getPlatform().getConsentStatus() != 5) ? GameState.GDPR : GameState.INTRO;
			logoY = -180;
		} else {
			state = GameState.MENU;
			logoY = 309;
            if(ag.getPlatform().isAdsEnabled() && height > 600)ag.getPlatform().showAd(1);
		}
		
	    this.player = new Avatar(100, height - 100, 150, 100);
	    floorBounds    = new Rectangle(0, height - 450 - 60, 768, 60);
	    ceilingBounds  = new Rectangle(0, height + 450 + 30, 768, 60);     
	    // LevelManager receives ceilingBounds.y before the +50 below, so that shift affects only
	    // the bounds tested in updateRunning.
	    spikes = new LevelManager(this, ceilingBounds.y, height);
		ceilingBounds.y += 50;

		band1 = 160;
		band2 = 160;
		band3 = 240;
		bandPhase = 1;
		hitFlash = 0;
		fadeAlpha = 0;
		hintAlpha = 0;
		promptAlpha = 0;
		scrollOffset = -150;
		coins = Assets.getCoins();
	}

	private void updateIdle(float delta, float runTime) {
		player.hover(runTime);
		spikes.advance(delta);
	}
	
	private void finishIntro(float runTime) {
		// The intro lasts 13 seconds of stateTime, the point where the last hint pulse ends.
		if(runTime < 13) return;
        fadeAlpha = 0;
        hintAlpha = 0;
        promptAlpha = 0;
        state = GameState.MENU;
        if(services.getPlatform().isAdsEnabled() && height > 600)services.getPlatform().showAd(1);
	}
	
	public void prepareReady() {
		state = GameState.READY;
		stateTime = 0;
		logoY = 768;
		screen.init(0, 0, 0, 1);
		if(services.getPlatform().isGameServicesEnabled() && services.getPlatform().isSignedIn()) {
			int d = Assets.getDeathCount();
			// Each achievement only gets steps while the death count is below its cap. For
			// example, d = 15 updates IDs 2 to 4 but not ID 1.
			if(d > 0) {
				if(d < 11)services.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_1", d);
				if(d < 21)services.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_2", d);
				if(d < 51)services.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_3", d);
				if(d < 101)services.getPlatform().setAchievementSteps("ACHIEVEMENT_ID_4", d);
			}
		}
	}

	public void restart() {
		score = 0;
		player.resetAt(height - 5);
		spikes.reset();
		prepareReady();
		stateTime = 0;
	}

	public void openShop() {
        state = GameState.SHOP;
        stateTime = 0f;
        screen.init(0, 0, 0, 1);
	}

    public void startRunning() {
        state = GameState.RUNNING;
        stateTime = 0;
    }

    public void openGameMode() {
        state = GameState.GAMEMODE;
        stateTime = 0;
        screen.init(0, 0, 0, 1);
    }

    public void advanceIdle(float delta) {

    }

    public void addCoins(int coins) {
        this.coins += coins;
    }

    public void setScreen(GameRenderer screen) {
        this.screen = screen;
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
        screen.init(0, 0, 0, 1);
    }

    public void update(float delta) {

        // While input is disabled nothing advances, so every timer, fade and state freezes.
        if (!inputEnabled) {
            return;
        }

		stateTime += delta;
        // This counts down in every state. An ad is shown only at a game over once it is below
        // zero, so there are at most one per 15 s of updated time.
        adTimer -= delta;
		

		// Running band shifting
		
		if(bandPhase == 1) {
			band3 -= 8 * delta;
			band1 += 8 * delta;
			if(band1 > 240) {
				bandPhase = 2;
			}
		} else if(bandPhase == 2) {
			band1 -= 8 * delta;
			band2 += 8 * delta;
			if(band2 > 240) {
				bandPhase = 3;
			}			
		} else if(bandPhase == 3) {
			band2 -= 8 * delta;
			band3 += 8 * delta;
			if(band3 > 240) {
				bandPhase = 1;
			}				
		}
		
		// The flash decays at 0.25 per second, so the 0.5 set by addScore fades out in 2 s.
		if(hitFlash > 0) {
			hitFlash -= delta / 4f;
		} else {
			hitFlash = 0;
		}
		// The fade only grows between 0.5 and 10 s and after 16 s, capped at 0.333, which takes
		// about 1.33 s to reach.
		if((stateTime > 0.5 && stateTime < 10) || stateTime > 16) {
			if(fadeAlpha < 0.333f) {
				fadeAlpha += delta / 4f;
			} else fadeAlpha = 0.333f;
		}
		


		// The prompt fades in over 1.5 s after 0.5 s; after 10 s it keeps whatever value it
		// reached.
		if(stateTime < 0.5) {
			promptAlpha = 0;}
		else if(stateTime < 10) {
			if(promptAlpha < 1) {
				promptAlpha += delta / 1.5;
			} else {
				promptAlpha = 1;
			}
		}
		
		
		if(state == GameState.INTRO) {
			if(logoY < 309) {
				logoY += 100 * delta;
			}
			
			if(hintAlpha > 0) {
				// Intro hints fade in during 1-3, 5-7 and 9-11 s and out during 3-5, 7-9 and 11-13
				// s.
				if((stateTime > 3 && stateTime < 5) || (stateTime > 7 && stateTime < 9) || (stateTime > 11 && stateTime < 13)) {
					hintAlpha -= delta;
				}
			}
			
			if(hintAlpha < 1) {
				if((stateTime > 1 && stateTime < 3) || (stateTime > 5 && stateTime < 7) || (stateTime > 9 && stateTime < 11)) {
					hintAlpha += delta;
				}
			}
		} else {
			if(hintAlpha < 0.5) {
				hintAlpha += 2 * delta;
			} else {
				hintAlpha = 1;
			}
		}
		
		// The logo slides up at 600 per second: down to 280 while READY, and off screen to -500
		// once RUNNING.
		if((logoY > 280 && state == GameState.READY) || (logoY > -500 && state == GameState.RUNNING)) {
			logoY -= 600 * delta;
		}
		
		// From -150 this reaches 450 in 1.5 s at 400 per second, then is pinned there.
		if(scrollOffset < 450) {
			scrollOffset += 400 * delta;
		} else if(scrollOffset != 450){
			scrollOffset = 450;
		}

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
                screen.getScroller().update(delta);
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
		// The flash fires whenever the total is still positive after the increment.
		if(score > 0)hitFlash = 0.5f;
	}

	public float getFadeAlpha() {
		return fadeAlpha;
	}
	
	public void updateRunning(float delta) {
		
		// Clamping means a single long frame moves the player and spikes by at most 0.15 s worth.
		if (delta > .15f) {
			delta = .15f;
		}
		
	    player.update(delta);
	    spikes.update(delta);
	    
		// Hitting spikes or the floor only kills the player; the round ends below, when the player
		// bounds meet ceilingBounds. The isAlive guard keeps the sound and flash from repeating
		// each frame.
		if(player.isAlive()) {
		    if (spikes.checkCollision(player) || Intersector.overlaps(player.getBounds(), floorBounds)) {
				spikes.clear();
				player.stopFlying();
				Assets.playSoundIfEnabled(Assets.deadSound);
				screen.init(255, 255, 255, 0.3f);
		    }
		}

	    if (Intersector.overlaps(player.getBounds(), ceilingBounds)) {
			if(player.isAlive()) {
				Assets.playSoundIfEnabled(Assets.deadSound);
				screen.init(255, 255, 255, 0.3f);
				player.stopFlying();
			}

	    	stateTime = 0;
			hintAlpha = 0;
			fadeAlpha = 0;
			promptAlpha = 0;
			spikes.clear();
			player.reset();
			// Leaving RUNNING makes this block run once per round.
			state = GameState.GAMEOVER;

            if(services.getPlatform().isAdsEnabled()) {
                if(adTimer < 0) {
                    services.getPlatform().showAd(2);
                    adTimer = 15;
                }
            }


			// The high score is saved even on the first death, but the HIGHSCORE screen and score
			// submission need a nonzero death count, which is read before the increment below.
			if (score > Assets.getHighScore()) {
				Assets.setHighScore(score);
				if(Assets.getDeathCount() != 0) {
					state = GameState.HIGHSCORE;
					screen.getScroller().start();
					Assets.playSoundIfEnabled(Assets.cheerSound);
				}
			}
			Assets.setDeathCount(Assets.getDeathCount() + 1);
			if(services.getPlatform().isGameServicesEnabled() && services.getPlatform().isSignedIn()) {
				if(state == GameState.HIGHSCORE) {
					services.getPlatform().submitScore(score);
				}
				// Thresholds are cumulative: a score of 60 unlocks IDs 5, 6 and 7.
				if(score >= 10)services.getPlatform().unlockAchievement("ACHIEVEMENT_ID_5");
				if(score >= 20)services.getPlatform().unlockAchievement("ACHIEVEMENT_ID_6");
				if(score >= 50)services.getPlatform().unlockAchievement("ACHIEVEMENT_ID_7");
				if(score >= 100)services.getPlatform().unlockAchievement("ACHIEVEMENT_ID_8");
				if(score >= 150)services.getPlatform().unlockAchievement("ACHIEVEMENT_ID_9");
				if(score >= 200)services.getPlatform().unlockAchievement("ACHIEVEMENT_ID_10");
			}
            Assets.setCoins(coins);
	    }
	}

	public GameState getState() {
	    return state;
	}

	public float getBand1() {
		return band1;
	}
	public float getBand2() {
		return band2;
	}
	public float getBand3() {
		return band3;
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
	
    public LevelManager getSpikes() {
        return spikes;
    }
	
	public GameRenderer getScreen() {
		return screen;
	}
	

	public float getLogoY() {
		return logoY;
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
		screen.init(0, 0, 0, 1);
	}

	public float getHintAlpha() {
		return hintAlpha;
	}	
	public float getPromptAlpha() {
		return promptAlpha;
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
	 * This ends the round without touching score, high score, death count or coins.
	 */
	public void crash() {
        player.setY(-1000);
		state = GameState.GAMEOVER;
		stateTime = 0;
		screen.init(0, 0, 0, 1);
	}

	public int getCoins() {
		return coins;
	}
}
