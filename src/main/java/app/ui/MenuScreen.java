package app.ui;

import app.game.objects.Avatar;
import app.game.objects.LevelManager;
import game.render.GameWorld;
import app.widgets.BadgeButton;
import app.widgets.Button;
import app.widgets.ImageButton;
import app.widgets.TextButton;
import com.calreren.spikesgalore.AndroidGameApp;
import app.core.InputProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles input for every screen state. Screen coordinates are divided by the scale factors to get
 * layout coordinates.
 */
public class MenuScreen implements InputProcessor {
    private GameWorld game;
    private AndroidGameApp gameHost;
    private Avatar avatar;
    private float scaleX;
    private float scaleY;

    private List<Button> menuButtons;
    private ImageButton playButton;
    private ImageButton shareButton;
    private ImageButton homeButton;
    private ImageButton rateButton;
    private ImageButton adsButton;
    private ImageButton soundButton;

    private List<Button> gameOverButtons;
    private ImageButton retryButton;

    private List<Button> gameModeButtons;
    private TextButton standardButton;
    private TextButton randomButton;
    private TextButton speedyButton;
    private TextButton impossibleButton;

    private List<Button> gdprButtons;
    private TextButton gdprYesButton;
    private TextButton gdprNoButton;
    private TextButton privacyButton;

    private List<Button> shopButtons;
    private BadgeButton thingyButton;
    private BadgeButton wotsitButton;
    private BadgeButton birdButton;
    private BadgeButton jetButton;
    private BadgeButton zombieButton;
    private BadgeButton spikeButton;

    public MenuScreen(GameWorld world, AndroidGameApp gameHost, float scaleX, float scaleY) {
        game = world;
        this.gameHost = gameHost;
        avatar = game.getPlayer();
        // All vertical positions below are offsets from this value.
        int midPointY = game.getHeight();
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        menuButtons = new ArrayList<Button>();
        playButton = new ImageButton(384.0F, midPointY, Assets.playUp, Assets.playDown);
        shareButton = new ImageButton(114.0F, midPointY - 80, Assets.shareUp, Assets.shareDown);
        // The x is derived from homeUp.getRegionWidth() and a 768 wide layout, then shifted 230 left. The y is
        // taken from homeUp.getRegionHeight().
        homeButton = new ImageButton((768 - Assets.homeUp.getRegionWidth()) / 2 - 230, midPointY + 180 - Assets.homeUp.getRegionHeight() / 2, Assets.homeUp.getRegionWidth(), Assets.homeUp.getRegionHeight(), Assets.homeUp, Assets.homeDown);
        rateButton = new ImageButton((768 - Assets.rateUp.getRegionWidth()) / 2, midPointY + 270 - Assets.rateUp.getRegionHeight() / 2, Assets.rateUp.getRegionWidth(), Assets.rateUp.getRegionHeight(), Assets.rateUp, Assets.rateDown);
        adsButton = new ImageButton(654.0F, midPointY - 80, Assets.adsUp, Assets.adsDown);
        // The starting textures come from the stored sound setting. The touch-up handler swaps
        // them whenever the setting is toggled.
        soundButton = new ImageButton(614.0F, midPointY + 180, Assets.getSoundEnabled() == 0 ? Assets.soundOffUp : Assets.soundOnUp, Assets.getSoundEnabled() == 0 ? Assets.soundOffDown : Assets.soundOnDown);
        menuButtons.add(playButton);
        menuButtons.add(soundButton);
        menuButtons.add(shareButton);
        menuButtons.add(homeButton);
        menuButtons.add(rateButton);
        menuButtons.add(adsButton);

        gameOverButtons = new ArrayList<Button>();
        retryButton = new ImageButton(384.0F, midPointY, Assets.retryUp, Assets.retryDown);
        gameOverButtons.add(retryButton);
        // The sound, share, home, rate and ads buttons are the same instances as in menuButtons. A
        // texture or enabled change on one shows on both screens.
        gameOverButtons.add(soundButton);
        gameOverButtons.add(shareButton);
        gameOverButtons.add(homeButton);
        gameOverButtons.add(rateButton);
        gameOverButtons.add(adsButton);

        gameModeButtons = new ArrayList<Button>();
        standardButton = new TextButton(50, midPointY - 270, 668, 100, "Standard");
        randomButton = new TextButton(50, midPointY - 110, 668, 100, "Random");
        speedyButton = new TextButton(50, midPointY + 50, 668, 100, "Speedy");
        impossibleButton = new TextButton(50, midPointY + 200, 668, 100, "Impossible");
        gameModeButtons.add(standardButton);
        gameModeButtons.add(randomButton);
        gameModeButtons.add(speedyButton);
        gameModeButtons.add(impossibleButton);

        gdprButtons = new ArrayList<Button>();
        gdprYesButton = new TextButton(30, midPointY - 20, 708, 70, "Yes, continue to see relevant ads");
        gdprNoButton = new TextButton(30, midPointY + 80, 708, 70, "No, see ads that are less relevant");
        privacyButton = new TextButton(30, midPointY + 180, 708, 70, "Our privacy policy.", true);
        gdprButtons.add(gdprYesButton);
        gdprButtons.add(gdprNoButton);
        gdprButtons.add(privacyButton);

        shopButtons = new ArrayList<Button>();
        // The fourth argument is the price that tryBuyCharacter compares with the coin count: 0,
        // 10, 20, 50, 100 or 200. The locked flag is read only here. After that, only
        // tryBuyCharacter changes the badge.
        thingyButton = new BadgeButton(50, midPointY - 300, 668, 100, "Thingy", Assets.playerAnim1, 0, Assets.isPlayerLocked(1));
        wotsitButton = new BadgeButton(50, midPointY - 180, 668, 100, "Wotsit", Assets.playerAnim2, 10, Assets.isPlayerLocked(2));
        birdButton = new BadgeButton(50, midPointY - 60, 668, 100, "Bird", Assets.playerAnim3, 20, Assets.isPlayerLocked(3));
        jetButton = new BadgeButton(50, midPointY + 60, 668, 100, "Jet", Assets.playerAnim4, 50, Assets.isPlayerLocked(4));
        zombieButton = new BadgeButton(50, midPointY + 180, 668, 100, "Zombie", Assets.playerAnim5, 100, Assets.isPlayerLocked(5));
        spikeButton = new BadgeButton(50, midPointY + 300, 668, 100, "Spike", Assets.playerAnim6, 200, Assets.isPlayerLocked(6));
        shopButtons.add(thingyButton);
        shopButtons.add(wotsitButton);
        shopButtons.add(birdButton);
        shopButtons.add(jetButton);
        shopButtons.add(zombieButton);
        shopButtons.add(spikeButton);

        // Called last, because it touches rateButton and adsButton.
        updateButtons();
    }

    /**
     * A button that shows its number is a purchase. A button without one selects that character
     * and restarts. Equal coins are enough: 10 coins buy Wotsit and leave 0. The badge is hidden
     * before unlocking, so a later tap selects instead of buying again. The result is always true,
     * and the shop handler ignores it.
     */
    private boolean tryBuyCharacter(BadgeButton button, int player) {
        if (button.isShowNumber()) {
            if (game.getCoins() >= button.getNumber()) {
                Assets.cheerSound.play();
                // Deducts by adding a negative amount, because there is no separate subtract call
                // here.
                game.addCoins(0 - button.getNumber());
                button.setShowNumber(false);
                Assets.unlockPlayer(player);

                // Players 2 to 6 each pass their own fixed id to unlockAchievement(). Player 1 falls
                // through to the plain return.
                switch (player) {
                    case 2:
                        gameHost.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDA");
                        return true;
                    case 3:
                        gameHost.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDQ");
                        return true;
                    case 4:
                        gameHost.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDg");
                        return true;
                    case 5:
                        gameHost.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDw");
                        return true;
                    case 6:
                        gameHost.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQEA");
                        return true;
                }

                return true;
            } else {
                // Not enough coins: nothing changes apart from the sound.
                Assets.deniedSound.play();
            }
        } else {
            game.getScreen().setPlayerAnimation(button.getFont());

            game.restart();
        }

        return true;
    }

    /**
     * Truncates toward zero. For example, screenX 300 with scaleX 1.5 gives 200.
     */
    private int toGameX(int screenX) {
        return (int)(screenX / scaleX);
    }

    private int toGameY(int screenY) {
        return (int)(screenY / scaleY);
    }

    public List<Button> getGdprButtons() {
        return gdprButtons;
    }

    /**
     * The callbacks below report input as unhandled.
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean scrolled(float originX, float originY) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    // Touch down
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // While an overlay is set, touch down does nothing. The matching touch up clears the
        // overlay, so one tap dismisses it without pressing any button.
        if (game.text != null) {
            return true;
        }

        int x = toGameX(screenX);
        int y = toGameY(screenY);

        switch (game.getState()) {
            case MENU:
                rateButton.onTouchDown(x, y);
                soundButton.onTouchDown(x, y);
                homeButton.onTouchDown(x, y);
                playButton.onTouchDown(x, y);
                adsButton.onTouchDown(x, y);
                shareButton.onTouchDown(x, y);
                break;
            case GAMEOVER:
            case HIGHSCORE:
                rateButton.onTouchDown(x, y);
                soundButton.onTouchDown(x, y);
                shareButton.onTouchDown(x, y);
                adsButton.onTouchDown(x, y);
                homeButton.onTouchDown(x, y);
                retryButton.onTouchDown(x, y);
                break;
            // Falls through on purpose: the first tap both starts the run and jumps. Adding a
            // break would drop that first jump.
            case READY:
                game.startRunning();
            case RUNNING:
                avatar.jump();
                return true;
            case GAMEMODE:
                standardButton.onTouchDown(x, y);
                randomButton.onTouchDown(x, y);
                speedyButton.onTouchDown(x, y);
                impossibleButton.onTouchDown(x, y);
                break;
            case GDPR:
                gdprYesButton.onTouchDown(x, y);
                gdprNoButton.onTouchDown(x, y);
                privacyButton.onTouchDown(x, y);
                break;
            case SHOP:
                thingyButton.onTouchDown(x, y);
                wotsitButton.onTouchDown(x, y);
                birdButton.onTouchDown(x, y);
                jetButton.onTouchDown(x, y);
                zombieButton.onTouchDown(x, y);
                spikeButton.onTouchDown(x, y);
                break;
        }

        return true;
    }

    public List<Button> getMenuButtons() {
        return menuButtons;
    }

    @Override
    public boolean keyUp(int keycode) {
        // 62 is the space key
        if (keycode == 62) {
            // From the menu, one press only calls prepareReady(). Starting the run takes a second
            // press.
            if (game.isMenu()) {
                game.prepareReady();
            } else if (game.isReady()) {
                game.startRunning();
            }

            // The jump is called in every state. The restart check comes after it.
            avatar.jump();

            if (game.isGameOver() || game.isHighScore()) {
                game.restart();
            }
        }

        // Always returns false, even for the space key.
        return false;
    }

    // Touch up
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (game.text != null) {
            game.text = null;
            return true;
        }

        int x = toGameX(screenX);
        int y = toGameY(screenY);

        switch (game.getState()) {
            case MENU:
            case GAMEOVER:
            case HIGHSCORE:
                // The menu, game over and high score screens share one chain of checks. The first
                // button that reports a hit wins, so the order of the checks decides what happens.
                if (playButton.onTouchUp(x, y)) {
                    game.prepareReady();
                    return true;
                }
                if (retryButton.onTouchUp(x, y)) {
                    game.restart();
                    return true;
                }
                if (rateButton.onTouchUp(x, y)) {
                    game.openGdpr();
                    return true;
                }
                if (soundButton.onTouchUp(x, y)) {
                    // Switches between 0 and 1, and any other nonzero value becomes 0. The setting
                    // is then read back to pick the matching textures.
                    Assets.setSoundEnabled(Assets.getSoundEnabled() == 0 ? 1 : 0);
                    soundButton.setTextures(Assets.getSoundEnabled() == 0 ? Assets.soundOffUp : Assets.soundOnUp, Assets.getSoundEnabled() == 0 ? Assets.soundOffDown : Assets.soundOnDown);
                    return true;
                }
                if (shareButton.onTouchUp(x, y)) {
                    game.openShop();
                    return true;
                }
                if (adsButton.onTouchUp(x, y)) {
                    // With game services on, showLeaderboard() runs and a delay of 2.0 is set.
                    // Otherwise share() is called.
                    if (gameHost.getPlatform().isGameServicesEnabled()) {
                        gameHost.getPlatform().showLeaderboard();
                        game.setDelay(2.0F);
                    } else {
                        gameHost.getPlatform().share();
                    }
                    return true;
                }
                if (homeButton.onTouchUp(x, y)) {
                    game.openGameMode();
                    return true;
                }
                return false;
            case SHOP:
                // Every button is checked; the touch is not consumed
                if (thingyButton.onTouchUp(x, y)) {
                    tryBuyCharacter(thingyButton, 1);
                }
                if (wotsitButton.onTouchUp(x, y)) {
                    tryBuyCharacter(wotsitButton, 2);
                }
                if (birdButton.onTouchUp(x, y)) {
                    tryBuyCharacter(birdButton, 3);
                }
                if (jetButton.onTouchUp(x, y)) {
                    tryBuyCharacter(jetButton, 4);
                }
                if (zombieButton.onTouchUp(x, y)) {
                    tryBuyCharacter(zombieButton, 5);
                }
                if (spikeButton.onTouchUp(x, y)) {
                    tryBuyCharacter(spikeButton, 6);
                }
                return false;
            case GAMEMODE:
                // The four modes differ only in these two values. Standard is -1/-333, Random
                // -2/-333, Speedy -1/-400 and Impossible -2/-410. Both are set before restart().
                if (standardButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-1);
                    LevelManager.setSpacing(-333);
                    game.restart();
                    return true;
                }
                if (randomButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-2);
                    LevelManager.setSpacing(-333);
                    game.restart();
                    return true;
                }
                if (speedyButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-1);
                    LevelManager.setSpacing(-400);
                    game.restart();
                    return true;
                }
                if (impossibleButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-2);
                    LevelManager.setSpacing(-410);
                    game.restart();
                    return true;
                }
                return false;
            case GDPR:
                // Both answers are stored and then continue the same way. With a death count of 0
                // the intro is shown; otherwise crash() is called.
                if (gdprYesButton.onTouchUp(x, y)) {
                    Assets.setGdprConsent(true);

                    if (Assets.getDeathCount() == 0) {
                        game.showIntro();
                    } else {
                        game.crash();
                    }

                    return true;
                }
                if (gdprNoButton.onTouchUp(x, y)) {
                    Assets.setGdprConsent(false);

                    if (Assets.getDeathCount() == 0) {
                        game.showIntro();
                    } else {
                        game.crash();
                    }

                    return true;
                }
                if (privacyButton.onTouchUp(x, y)) {
                    gameHost.getPlatform().openPrivacyPolicy();
                    return true;
                }
                // A GDPR touch that hits no button ends up returning false.
                break;
            default:
                return false;
        }

        return false;
    }

    public List<Button> getGameModeButtons() {
        return gameModeButtons;
    }

    public List<Button> getGameOverButtons() {
        return gameOverButtons;
    }

    public List<Button> getShopButtons() {
        return shopButtons;
    }

    public void updateButtons() {
        // The ad preferences stay disabled unless ads are on and the consent status is anything
        // other than 5.
        rateButton.setEnabled(gameHost.getPlatform().isAdsEnabled() && gameHost.getPlatform().getConsentStatus() != 5);

        // Game services on and signed in shows the "on" textures. On but not signed in keeps the
        // current ones. Game services off shows the "off" textures.
        if (gameHost.getPlatform().isGameServicesEnabled()) {
            if (gameHost.getPlatform().isSignedIn()) {
                adsButton.setTextures(Assets.adsOnUp, Assets.adsOnDown);
            }
        } else {
            adsButton.setTextures(Assets.adsOffUp, Assets.adsOffDown);
        }
    }
}
