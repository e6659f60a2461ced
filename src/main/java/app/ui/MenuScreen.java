/*
 * Turns touches and the space key into button presses and game-world state changes on the menu,
 * game over, high score, game mode, ad consent and shop screens, and into jumps while playing. The
 * constructor builds one button list per screen and places the buttons around the world height,
 * reusing some button instances between the menu and game-over lists. touchDown converts screen
 * coordinates to game units and presses only the current state's buttons; touchUp then checks
 * those buttons in a fixed order and runs the first action that fires. Shop taps buy or select a
 * character, storing coins and unlocks through Assets.
 */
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

public class MenuScreen implements InputProcessor {
    private GameWorld world;
    private AndroidGameApp game;
    private Avatar avatar;
    /**
     * Screen pixels per game unit on each axis; touch coordinates are divided by these.
     */
    private float scaleX;
    private float scaleY;

    private List<Button> menuButtons;
    private ImageButton playButton;
    private ImageButton shopButton;
    private ImageButton gameModeButton;
    private ImageButton gdprButton;
    private ImageButton leaderboardButton;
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

    /**
     * shopButtons holds the six characters in player-number order, 1 to 6.
     */
    private List<Button> shopButtons;
    private BadgeButton thingyButton;
    private BadgeButton wotsitButton;
    private BadgeButton birdButton;
    private BadgeButton jetButton;
    private BadgeButton zombieButton;
    private BadgeButton spikeButton;

    /**
     * Must be built after Assets.loadAssets(), since it reads region sizes, textures, player
     * animations and stored settings from Assets. world.getHeight() serves as the vertical anchor
     * that every button is placed around.
     */
    public MenuScreen(GameWorld world, AndroidGameApp game, float scaleX, float scaleY) {
        this.world = world;
        this.game = game;
        avatar = world.getPlayer();
        int midPointY = world.getHeight();
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        menuButtons = new ArrayList<Button>();
        playButton = new ImageButton(384.0F, midPointY, Assets.playUp, Assets.playDown);
        shopButton = new ImageButton(114.0F, midPointY - 80, Assets.shopUp, Assets.shopDown);
        // The x is derived from gameModeUp.getRegionWidth() and a 768 wide layout, then shifted 230
        // left. The y is taken from gameModeUp.getRegionHeight().
        gameModeButton = new ImageButton((768 - Assets.gameModeUp.getRegionWidth()) / 2 - 230, midPointY + 180 - Assets.gameModeUp.getRegionHeight() / 2, Assets.gameModeUp.getRegionWidth(), Assets.gameModeUp.getRegionHeight(), Assets.gameModeUp, Assets.gameModeDown);
        // Centred horizontally: with a 90 px region, (768 - 90) / 2 is 339 by integer division,
        // and y is midPointY + 270 - 45. The game mode button above uses the same 339 minus 230,
        // which gives 109.
        gdprButton = new ImageButton((768 - Assets.gdprUp.getRegionWidth()) / 2, midPointY + 270 - Assets.gdprUp.getRegionHeight() / 2, Assets.gdprUp.getRegionWidth(), Assets.gdprUp.getRegionHeight(), Assets.gdprUp, Assets.gdprDown);
        leaderboardButton = new ImageButton(654.0F, midPointY - 80, Assets.leaderboardUp, Assets.leaderboardDown);
        // The icon pair is picked from the stored sound setting once here; touchUp swaps it
        // whenever the setting is toggled.
        soundButton = new ImageButton(614.0F, midPointY + 180, Assets.getSoundEnabled() == 0 ? Assets.soundOffUp : Assets.soundOnUp, Assets.getSoundEnabled() == 0 ? Assets.soundOffDown : Assets.soundOnDown);
        menuButtons.add(playButton);
        menuButtons.add(soundButton);
        menuButtons.add(shopButton);
        menuButtons.add(gameModeButton);
        menuButtons.add(gdprButton);
        menuButtons.add(leaderboardButton);

        gameOverButtons = new ArrayList<Button>();
        // retryButton sits at the same spot as playButton, (384, midPointY).
        retryButton = new ImageButton(384.0F, midPointY, Assets.retryUp, Assets.retryDown);
        gameOverButtons.add(retryButton);
        // The sound, shop, game mode, ad preferences and leaderboard buttons are the same
        // instances as in menuButtons. A texture or enabled change on one shows on both screens.
        gameOverButtons.add(soundButton);
        gameOverButtons.add(shopButton);
        gameOverButtons.add(gameModeButton);
        gameOverButtons.add(gdprButton);
        gameOverButtons.add(leaderboardButton);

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
        // Prices run 0, 10, 20, 50, 100 and 200 coins for players 1 to 6. Each locked state is
        // read from preferences only here, at construction.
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

        // Called last, because it touches gdprButton and leaderboardButton.
        updateButtons();
    }

    /**
     * While the button still shows its price, a tap tries to buy. With enough coins it cheers,
     * debits the price through world.addCoins, hides the price and stores the unlock; without
     * enough it plays the denied sound. Once the price is hidden, a tap instead switches the
     * renderer to that character's animation and restarts the world. For example, with 30 coins a
     * Bird tap (price 20) leaves 10 coins and an unlocked Bird, and a second tap selects it. Every
     * path returns true.
     */
    private boolean tryBuyCharacter(BadgeButton button, int player) {
        if (button.isShowNumber()) {
            if (world.getCoins() >= button.getNumber()) {
                Assets.cheerSound.play();
                world.addCoins(-button.getNumber());
                button.setShowNumber(false);
                Assets.unlockPlayer(player);

                // Players 2 to 6 each pass their own fixed id to unlockAchievement(). Player 1 falls
                // through to the plain return.
                switch (player) {
                    case 2:
                        game.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDA");
                        return true;
                    case 3:
                        game.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDQ");
                        return true;
                    case 4:
                        game.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDg");
                        return true;
                    case 5:
                        game.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQDw");
                        return true;
                    case 6:
                        game.getPlatform().unlockAchievement("CgkIzvmMj_kCEAIQEA");
                        return true;
                }

                return true;
            } else {
                Assets.deniedSound.play();
            }
        } else {
            world.getRenderer().setPlayerAnimation(button.getAnimation());

            world.restart();
        }

        return true;
    }

    /**
     * Converts integer screen pixels to game units, truncating the result; with scaleX 1.5,
     * screenX 300 and 301 both become 200.
     */
    private int toGameX(int screenX) {
        return (int)(screenX / scaleX);
    }

    private int toGameY(int screenY) {
        return (int)(screenY / scaleY);
    }

    /**
     * Like the other list getters, this returns the field itself rather than a copy, so changes
     * made through it reach this screen's buttons.
     */
    public List<Button> getGdprButtons() {
        return gdprButtons;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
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
        // While an alert message is set, touch down does nothing. The matching touch up clears the
        // message, so one tap dismisses it without pressing any button.
        if (world.alertMessage != null) {
            return true;
        }

        int x = toGameX(screenX);
        int y = toGameY(screenY);

        switch (world.getState()) {
            case MENU:
                // Menu and game over press the same five shared buttons; the menu adds play, and
                // game over adds retry.
                gdprButton.onTouchDown(x, y);
                soundButton.onTouchDown(x, y);
                gameModeButton.onTouchDown(x, y);
                playButton.onTouchDown(x, y);
                leaderboardButton.onTouchDown(x, y);
                shopButton.onTouchDown(x, y);
                break;
            case GAMEOVER:
            case HIGHSCORE:
                gdprButton.onTouchDown(x, y);
                soundButton.onTouchDown(x, y);
                shopButton.onTouchDown(x, y);
                leaderboardButton.onTouchDown(x, y);
                gameModeButton.onTouchDown(x, y);
                retryButton.onTouchDown(x, y);
                break;
            // READY has no break: the first tap starts the run and falls into RUNNING, so that
            // same tap also jumps.
            case READY:
                world.startRunning();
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

    /**
     * Only space is handled, and the event is never reported as consumed. The checks run in order
     * on the live state: from MENU it calls prepareReady(), and the else-if stops the same press
     * from also calling startRunning(); from READY it starts the run. jump() is then called
     * whatever the state, and game over or high score afterwards restarts the world.
     */
    @Override
    public boolean keyUp(int keycode) {
        // 62 is the space key
        if (keycode == 62) {
            if (world.isMenu()) {
                world.prepareReady();
            } else if (world.isReady()) {
                world.startRunning();
            }

            avatar.jump();

            if (world.isGameOver() || world.isHighScore()) {
                world.restart();
            }
        }

        return false;
    }

    // Touch up
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (world.alertMessage != null) {
            world.alertMessage = null;
            return true;
        }

        int x = toGameX(screenX);
        int y = toGameY(screenY);

        // Within each state, the first button whose onTouchUp returns true wins and the method
        // returns, so buttons later in the order are not asked at all; the order below is the
        // priority.
        switch (world.getState()) {
            case MENU:
            case GAMEOVER:
            case HIGHSCORE:
                // Menu, game over and high score share this branch, so play and retry are both
                // checked in all three states; play is checked first, and the two share one
                // position.
                if (playButton.onTouchUp(x, y)) {
                    world.prepareReady();
                    return true;
                }
                if (retryButton.onTouchUp(x, y)) {
                    world.restart();
                    return true;
                }
                if (gdprButton.onTouchUp(x, y)) {
                    world.openGdpr();
                    return true;
                }
                if (soundButton.onTouchUp(x, y)) {
                    // Turns 0 into 1 and any other value into 0, then reads the stored value back
                    // to pick the matching icon pair.
                    Assets.setSoundEnabled(Assets.getSoundEnabled() == 0 ? 1 : 0);
                    soundButton.setTextures(Assets.getSoundEnabled() == 0 ? Assets.soundOffUp : Assets.soundOnUp, Assets.getSoundEnabled() == 0 ? Assets.soundOffDown : Assets.soundOnDown);
                    return true;
                }
                if (shopButton.onTouchUp(x, y)) {
                    world.openShop();
                    return true;
                }
                if (leaderboardButton.onTouchUp(x, y)) {
                    // With game services on, showLeaderboard() runs and a delay of 2.0 is set.
                    // Otherwise share() is called.
                    if (game.getPlatform().isGameServicesEnabled()) {
                        game.getPlatform().showLeaderboard();
                        world.setDelay(2.0F);
                    } else {
                        game.getPlatform().share();
                    }
                    return true;
                }
                if (gameModeButton.onTouchUp(x, y)) {
                    world.openGameMode();
                    return true;
                }
                return false;
            case SHOP:
                // Every button is checked; the touch is not consumed
                if (thingyButton.onTouchUp(x, y)) {
                    // Each matching button runs tryBuyCharacter with its player number, 1 to 6, in
                    // the same order as shopButtons.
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
                // Standard and Speedy set pattern index -1, while Random and Impossible set -2;
                // the scroll speeds are -333, -333, -400 and -410. Each choice restarts the world
                // at once.
                if (standardButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-1);
                    LevelManager.setScrollSpeed(-333);
                    world.restart();
                    return true;
                }
                if (randomButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-2);
                    LevelManager.setScrollSpeed(-333);
                    world.restart();
                    return true;
                }
                if (speedyButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-1);
                    LevelManager.setScrollSpeed(-400);
                    world.restart();
                    return true;
                }
                if (impossibleButton.onTouchUp(x, y)) {
                    LevelManager.setPatternIndex(-2);
                    LevelManager.setScrollSpeed(-410);
                    world.restart();
                    return true;
                }
                return false;
            case GDPR:
                // Yes and No differ only in the stored consent. Both then show the intro if no
                // death has been recorded yet, and call crash() otherwise.
                if (gdprYesButton.onTouchUp(x, y)) {
                    Assets.setGdprConsent(true);

                    if (Assets.getDeathCount() == 0) {
                        world.showIntro();
                    } else {
                        world.crash();
                    }

                    return true;
                }
                if (gdprNoButton.onTouchUp(x, y)) {
                    Assets.setGdprConsent(false);

                    if (Assets.getDeathCount() == 0) {
                        world.showIntro();
                    } else {
                        world.crash();
                    }

                    return true;
                }
                if (privacyButton.onTouchUp(x, y)) {
                    game.getPlatform().openPrivacyPolicy();
                    return true;
                }
                // No consent button matched, so control leaves the switch and returns false.
                break;
            // READY and RUNNING end up here, so releases during play are not consumed.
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

    /**
     * Can be called again at any time. It only reads GameHost and updates the two shared buttons,
     * so the menu and game-over lists both reflect the result.
     */
    public void updateButtons() {
        // The ad preferences stay disabled unless ads are on and the consent status is anything
        // other than 5.
        gdprButton.setEnabled(game.getPlatform().isAdsEnabled() && game.getPlatform().getConsentStatus() != 5);

        // Game services on and signed in shows the "on" textures. On but not signed in keeps the
        // current ones. Game services off shows the "off" textures.
        if (game.getPlatform().isGameServicesEnabled()) {
            if (game.getPlatform().isSignedIn()) {
                leaderboardButton.setTextures(Assets.leaderboardOnUp, Assets.leaderboardOnDown);
            }
        } else {
            leaderboardButton.setTextures(Assets.leaderboardOffUp, Assets.leaderboardOffDown);
        }
    }
}
