/*
 * Loads every image, animation, particle effect, sound and font the UI draws into public static
 * fields, and wraps a persistent settings store with typed getters and setters. loadAssets() must
 * run once before anything reads those fields; the menu screen's constructor, for one, reads
 * region sizes, textures and player animations from here. Regions and font glyphs are all flipped
 * vertically so they share one orientation. Each preference getter falls back to a fixed default
 * when its key has never been written, and each setter flushes at once so the value survives the
 * app being closed.
 */
package app.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.core.Engine;
import app.core.Preferences;

/**
 * All state here is static and shared by the whole app. The prefs field is filled during class
 * initialisation from Engine.app, so Engine.app must already be set the first time any member of
 * this class is touched, or that initialisation throws a NullPointerException.
 */
public class Assets {
    // Player animations:
    public static Animation<TextureRegion> playerAnim1;
    /**
     * Animations 1 to 6 line up with the player numbers 1 to 6 that isPlayerLocked and
     * unlockPlayer take, each built from data/pN.png.
     */
    public static Animation<TextureRegion> playerAnim2;
    public static Animation<TextureRegion> playerAnim3;
    public static Animation<TextureRegion> playerAnim4;
    public static Animation<TextureRegion> playerAnim5;
    public static Animation<TextureRegion> playerAnim6;

    // Sounds
    public static Sound deadSound;
    public static Sound flapSound;
    public static Sound heartbeatSound;
    public static Sound clickSound;
    public static Sound cheerSound;
    public static Sound collectSound;
    public static Sound deniedSound;

    // Fonts
    public static BitmapFont bigFont;
    public static BitmapFont smallFont;

    // Effects
    public static ParticleEffect confettiEffect;
    public static ParticleEffect backEffect;

    // Preferences
    private static Preferences prefs = Engine.app.getPreferences("com.calreren.spikesgalore");

    // Textures
    public static Texture spriteTexture;
    /**
     * spriteTexture is the single sheet behind every button region below, so disposing it leaves
     * all of those regions without pixels.
     */
    public static Texture logoTexture;

    // Other graphics
    public static TextureRegion logoRegion;
    /**
     * Each button has an Up and a Down region of the same size, cut from spriteTexture in
     * loadAssets, with the Down cell directly below its Up cell on the sheet.
     */
    public static TextureRegion playUp;
    public static TextureRegion playDown;
    public static TextureRegion retryUp;
    public static TextureRegion retryDown;
    public static TextureRegion soundOffUp;
    public static TextureRegion soundOffDown;
    public static TextureRegion soundOnUp;
    public static TextureRegion soundOnDown;
    public static TextureRegion gameModeUp;
    public static TextureRegion gameModeDown;
    public static TextureRegion gdprUp;
    public static TextureRegion gdprDown;
    public static TextureRegion menuUp;
    public static TextureRegion menuDown;
    public static TextureRegion shopUp;
    public static TextureRegion shopDown;
    public static TextureRegion leaderboardUp;
    public static TextureRegion leaderboardDown;
    public static TextureRegion leaderboardOffUp;
    public static TextureRegion leaderboardOffDown;
    public static TextureRegion leaderboardOnUp;
    public static TextureRegion leaderboardOnDown;
    /**
     * lockRegion comes from its own file rather than the sprite sheet.
     */
    public static TextureRegion lockRegion;

    /**
     * Texture and BitmapFont creation upload to the GPU in libGDX, so this must run on the thread
     * that owns the graphics context. Each texture is created before the regions cut from it.
     */
    public static void loadAssets() {
        logoTexture = new Texture(Engine.files.getFile("data/logo.png"));
        // The logo region covers the top-left 1024 by 256 pixels of logo.png.
        logoRegion = new TextureRegion(logoTexture, 0, 0, 1024, 256);

        spriteTexture = new Texture(Engine.files.getFile("data/texture.png"));
        // The two 180 px buttons sit in columns x 0 and x 181, up state in the row at y 0 and down
        // state at y 180. The 90 px buttons start at x 362 and step 91 across (362, 453, 544, 635,
        // 726), leaving a 1 px gap after each 90 px column.
        playUp = new TextureRegion(spriteTexture, 0, 0, 180, 180);
        playDown = new TextureRegion(spriteTexture, 0, 180, 180, 180);
        // Every region cut from the sprite sheet gets the same getTexture().setFilter(Linear, Linear) call. A new
        // region should get it too so it matches the rest.
        playUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Every region here returns the same spriteTexture from getTexture(), so each of these
        // calls sets the filter on that one texture object.
        playDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Every region and animation frame made here also gets flip(false, true). Leaving it off one
        // would make that one differ from its neighbours.
        playUp.flip(false, true);
        playDown.flip(false, true);
        retryUp = new TextureRegion(spriteTexture, 181, 0, 180, 180);
        retryDown = new TextureRegion(spriteTexture, 181, 180, 180, 180);
        retryUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        retryDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        retryUp.flip(false, true);
        retryDown.flip(false, true);
        // Sound on and sound off share column x 362: on uses rows 0 and 90, off uses rows 180 and
        // 270.
        soundOnUp = new TextureRegion(spriteTexture, 362, 0, 90, 90);
        soundOnDown = new TextureRegion(spriteTexture, 362, 90, 90, 90);
        soundOnUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOnDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOnUp.flip(false, true);
        soundOnDown.flip(false, true);
        soundOffUp = new TextureRegion(spriteTexture, 362, 180, 90, 90);
        soundOffDown = new TextureRegion(spriteTexture, 362, 270, 90, 90);
        soundOffUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOffDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOffUp.flip(false, true);
        soundOffDown.flip(false, true);
        gameModeUp = new TextureRegion(spriteTexture, 544, 180, 90, 90);
        gameModeDown = new TextureRegion(spriteTexture, 544, 270, 90, 90);
        gameModeUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameModeDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameModeUp.flip(false, true);
        gameModeDown.flip(false, true);
        // The ad preferences pair uses rows 180 and 270 of column 453.
        gdprUp = new TextureRegion(spriteTexture, 453, 180, 90, 90);
        gdprDown = new TextureRegion(spriteTexture, 453, 270, 90, 90);
        gdprUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gdprDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gdprUp.flip(false, true);
        gdprDown.flip(false, true);
        // Menu takes the top two cells of column 544, above the game mode pair at rows 180 and
        // 270.
        menuUp = new TextureRegion(spriteTexture, 544, 0, 90, 90);
        menuDown = new TextureRegion(spriteTexture, 544, 90, 90, 90);
        menuUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuUp.flip(false, true);
        menuDown.flip(false, true);
        // Column 635 holds leaderboard-off in its top two cells and shop below it; column 726
        // holds leaderboard-on on top and the plain leaderboard pair below.
        leaderboardOffUp = new TextureRegion(spriteTexture, 635, 0, 90, 90);
        leaderboardOffDown = new TextureRegion(spriteTexture, 635, 90, 90, 90);
        leaderboardOffUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderboardOffDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderboardOffUp.flip(false, true);
        leaderboardOffDown.flip(false, true);
        shopUp = new TextureRegion(spriteTexture, 635, 180, 90, 90);
        shopDown = new TextureRegion(spriteTexture, 635, 270, 90, 90);
        shopUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shopDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shopUp.flip(false, true);
        shopDown.flip(false, true);
        leaderboardOnUp = new TextureRegion(spriteTexture, 726, 0, 90, 90);
        leaderboardOnDown = new TextureRegion(spriteTexture, 726, 90, 90, 90);
        leaderboardOnUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderboardOnDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderboardOnUp.flip(false, true);
        leaderboardOnDown.flip(false, true);
        leaderboardUp = new TextureRegion(spriteTexture, 726, 180, 90, 90);
        leaderboardDown = new TextureRegion(spriteTexture, 726, 270, 90, 90);
        leaderboardUp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderboardDown.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderboardUp.flip(false, true);
        leaderboardDown.flip(false, true);

        Texture tempTexture;
        TextureRegion[] tempFrames;

        tempTexture = new Texture(Engine.files.getFile("data/p1.png"));
        tempFrames = new TextureRegion[5];
        tempFrames[0] = new TextureRegion(tempTexture, 0, 0, 150, 100);
        tempFrames[0].flip(false, true);
        tempFrames[1] = new TextureRegion(tempTexture, 150, 0, 150, 100);
        tempFrames[1].flip(false, true);
        tempFrames[2] = new TextureRegion(tempTexture, 300, 0, 150, 100);
        tempFrames[2].flip(false, true);
        tempFrames[3] = new TextureRegion(tempTexture, 450, 0, 150, 100);
        tempFrames[3].flip(false, true);
        tempFrames[4] = new TextureRegion(tempTexture, 600, 0, 150, 100);
        tempFrames[4].flip(false, true);
        playerAnim1 = new Animation<TextureRegion>(0.05f, tempFrames);
        playerAnim1.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        tempTexture.dispose();
        // Each call reads data/pN.png into its own texture and returns a five-frame ping-pong
        // animation drawn from it.
        playerAnim1 = loadPlayerAnimation("data/p1.png");
        playerAnim2 = loadPlayerAnimation("data/p2.png");
        playerAnim3 = loadPlayerAnimation("data/p3.png");
        playerAnim4 = loadPlayerAnimation("data/p4.png");
        playerAnim5 = loadPlayerAnimation("data/p5.png");
        playerAnim6 = loadPlayerAnimation("data/p6.png");

        // The region spans the whole of lock.png, and its texture is reachable only through this
        // region.
        lockRegion = new TextureRegion(new Texture(Engine.files.getFile("data/lock.png")));
        lockRegion.flip(false, true);

        confettiEffect = new ParticleEffect();
        // The second argument is the directory from which the effect file's images are loaded.
        confettiEffect.load(Engine.files.getFile("data/confetti_effect.p"), Engine.files.getFile("data"));
        backEffect = new ParticleEffect();
        backEffect.load(Engine.files.getFile("data/back_effect.p"), Engine.files.getFile("data"));

        // These sounds are played either directly through the fields or via playSoundIfEnabled,
        // which checks the stored setting first.
        deadSound = Engine.audio.newSound(Engine.files.getFile("data/dead.mp3"));
        flapSound = Engine.audio.newSound(Engine.files.getFile("data/flap.mp3"));
        clickSound = Engine.audio.newSound(Engine.files.getFile("data/click.mp3"));
        heartbeatSound = Engine.audio.newSound(Engine.files.getFile("data/heartbeat.mp3"));
        cheerSound = Engine.audio.newSound(Engine.files.getFile("data/cheer.mp3"));
        collectSound = Engine.audio.newSound(Engine.files.getFile("data/collect.mp3"));
        deniedSound = Engine.audio.newSound(Engine.files.getFile("data/denied.mp3"));

        // Both fonts get the same getTexture().setFilter(Linear, Linear) call as the buttons, plus getData().setScale(1, -1).
        bigFont = new BitmapFont(Engine.files.getFile("data/font_big.fnt"));
        bigFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // A scale of (1, -1) turns glyphs upside down, matching the flip(false, true) given to
        // every region above.
        bigFont.getData().setScale(1.0F, -1.0F);

        smallFont = new BitmapFont(Engine.files.getFile("data/font_small.fnt"));
        smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        smallFont.getData().setScale(1.0F, -1.0F);
    }

    /**
     * Cuts five 150 by 100 frames side by side from the top row of the given file, at x 0, 150,
     * 300, 450 and 600, so the image must be at least 750 px wide and 100 px tall. At 0.05 s per
     * frame, LOOP_PINGPONG plays frames 0, 1, 2, 3, 4, 3, 2, 1 and repeats, a 0.4 s cycle. The
     * texture is not disposed here because the returned frames keep drawing from it.
     */
    private static Animation<TextureRegion> loadPlayerAnimation(String fileName) {
        Texture tempTextures;
        TextureRegion[] tempAnimFrames;

        tempTextures = new Texture(Engine.files.getFile(fileName));
        tempAnimFrames = new TextureRegion[5];
        tempAnimFrames[0] = new TextureRegion(tempTextures, 0, 0, 150, 100);
        tempAnimFrames[0].flip(false, true);
        tempAnimFrames[1] = new TextureRegion(tempTextures, 150, 0, 150, 100);
        tempAnimFrames[1].flip(false, true);
        tempAnimFrames[2] = new TextureRegion(tempTextures, 300, 0, 150, 100);
        tempAnimFrames[2].flip(false, true);
        tempAnimFrames[3] = new TextureRegion(tempTextures, 450, 0, 150, 100);
        tempAnimFrames[3].flip(false, true);
        tempAnimFrames[4] = new TextureRegion(tempTextures, 600, 0, 150, 100);
        tempAnimFrames[4].flip(false, true);
        Animation<TextureRegion> tempAnimation = new Animation<TextureRegion>(0.05f, tempAnimFrames);
        tempAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        return tempAnimation;
    }

    /**
     * Releases the two sheet textures, four of the sounds and both fonts. Regions cut from
     * spriteTexture or logoTexture must not be drawn after this.
     */
    public static void dispose() {
        spriteTexture.dispose();
        logoTexture.dispose();

        deadSound.dispose();
        flapSound.dispose();
        clickSound.dispose();
        heartbeatSound.dispose();

        bigFont.dispose();
        smallFont.dispose();
    }

    /**
     * Any stored value other than 0 counts as enabled, and an unset key reads as 1, so sound plays
     * on a fresh install until the player turns it off.
     */
    public static void playSoundIfEnabled(Sound sound) {
        if (getSoundEnabled() != 0) {
            sound.play();
        }
    }

    /**
     * isGdprConsent() reads the same key back.
     */
    public static void setGdprConsent(boolean gdprConsent) {
        prefs.putBoolean("gdprConsent", gdprConsent);
        prefs.flush();
    }

    /**
     * The stored flag means locked, not unlocked. Player 1 is never locked; any other number with
     * no entry counts as locked, so player 3, for example, stays locked until unlockPlayer(3)
     * writes false under lockedPlayer3.
     */
    public static boolean isPlayerLocked(int player) {
        if (player == 1) {
            return false;
        } else {
            if (!prefs.contains("lockedPlayer" + player)) {
                return true;
            }

            return prefs.getBoolean("lockedPlayer" + player);
        }
    }

    /**
     * Coins, death count and high score each read as 0 until first written.
     */
    public static int getCoins() {
        if (!prefs.contains("coins")) {
            return 0;
        } else {
            return prefs.getInteger("coins");
        }
    }

    /**
     * Stores whatever value it is given and flushes.
     */
    public static void setCoins(int coins) {
        prefs.putInteger("coins", coins);
        prefs.flush();
    }

    public static int getDeathCount() {
        if (!prefs.contains("death")) {
            return 0;
        } else {
            return prefs.getInteger("death");
        }
    }

    /**
     * MenuScreen's consent handler compares this count to 0 to choose between showing the intro
     * and calling crash().
     */
    public static void setDeathCount(int death) {
        prefs.putInteger("death", death);
        prefs.flush();
    }

    /**
     * Returns -1 when no mode has been stored.
     */
    public static int getGameMode() {
        if (!prefs.contains("gameMode")) {
            return -1;
        } else {
            return prefs.getInteger("gameMode");
        }
    }

    /**
     * Overwrites the stored value without comparing it to getHighScore().
     */
    public static void setHighScore(int score) {
        prefs.putInteger("highScore", score);
        prefs.flush();
    }

    /**
     * Kept as an int rather than a boolean; MenuScreen toggles it between 0 and 1.
     */
    public static void setSoundEnabled(int sound) {
        prefs.putInteger("sound", sound);
        prefs.flush();
    }

    /**
     * With no stored answer, consent reads as given (true).
     */
    public static boolean isGdprConsent() {
        if (!prefs.contains("gdprConsent")) {
            return true;
        }

        return prefs.getBoolean("gdprConsent");
    }

    public static int getHighScore() {
        if (!prefs.contains("highScore")) {
            return 0;
        } else {
            return prefs.getInteger("highScore");
        }
    }

    /**
     * Writes false under lockedPlayerN, the key isPlayerLocked reads. Passing 1 writes a key that
     * isPlayerLocked never checks, since player 1 returns early.
     */
    public static void unlockPlayer(int player) {
        prefs.putBoolean("lockedPlayer" + player, false);
        prefs.flush();
    }

    /**
     * Returns the raw stored int; callers test it against 0.
     */
    public static int getSoundEnabled() {
        if (!prefs.contains("sound")) {
            return 1;
        } else {
            return prefs.getInteger("sound");
        }
    }
}
