package app.ui;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.k;

import app.core.i;
import app.core.o;
import d.a.a.u.m;

/**
 * Static holder for every loaded asset and the stored settings. The asset fields stay null until
 * loadAssets() has run.
 */
public class Assets {
    // Player animations:
    public static com.badlogic.gdx.graphics.g2d.a_2<k> playerAnim1;
    public static com.badlogic.gdx.graphics.g2d.a_2<k> playerAnim2;
    public static com.badlogic.gdx.graphics.g2d.a_2<k> playerAnim3;
    public static com.badlogic.gdx.graphics.g2d.a_2<k> playerAnim4;
    public static com.badlogic.gdx.graphics.g2d.a_2<k> playerAnim5;
    public static com.badlogic.gdx.graphics.g2d.a_2<k> playerAnim6;

    // Sounds
    public static d.a.a.r.b_2 deadSound;
    public static d.a.a.r.b_2 flapSound;
    public static d.a.a.r.b_2 heartbeatSound;
    public static d.a.a.r.b_2 clickSound;
    public static d.a.a.r.b_2 cheerSound;
    public static d.a.a.r.b_2 collectSound;
    public static d.a.a.r.b_2 deniedSound;

    // Fonts
    public static com.badlogic.gdx.graphics.g2d.c_2 bigFont;
    public static com.badlogic.gdx.graphics.g2d.c_2 smallFont;

    // Effects
    public static f confettiEffect;
    public static f backEffect;

    // Preferences
    private static o prefs = i.a.a("com.calreren.spikesgalore");

    // Textures
    public static m spriteTexture;
    public static m logoTexture;

    // Other graphics
    public static k logoRegion;
    public static k playUp;
    public static k playDown;
    public static k retryUp;
    public static k retryDown;
    public static k soundOffUp;
    public static k soundOffDown;
    public static k soundOnUp;
    public static k soundOnDown;
    public static k homeUp;
    public static k homeDown;
    public static k rateUp;
    public static k rateDown;
    public static k menuUp;
    public static k menuDown;
    public static k shareUp;
    public static k shareDown;
    public static k adsUp;
    public static k adsDown;
    public static k adsOffUp;
    public static k adsOffDown;
    public static k adsOnUp;
    public static k adsOnDown;
    public static k lockRegion;

    /**
     * Must run before MenuScreen is built, because its constructor reads the button regions, the
     * player animations and isPlayerLocked.
     */
    public static void loadAssets() {
        logoTexture = new m(i.e.a("data/logo.png"));
        logoRegion = new k(logoTexture, 0, 0, 1024, 256);

        spriteTexture = new m(i.e.a("data/texture.png"));
        // The 180x180 regions sit in columns at x 0 and 181, leaving a one pixel gap. Each down
        // state lies 180 below its up state.
        playUp = new k(spriteTexture, 0, 0, 180, 180);
        playDown = new k(spriteTexture, 0, 180, 180, 180);
        // Every region cut from the sprite sheet gets the same c().a(Linear, Linear) call. A new
        // region should get it too so it matches the rest.
        playUp.c().a(m.a_2.Linear, m.a_2.Linear);
        playDown.c().a(m.a_2.Linear, m.a_2.Linear);

        // Every region and animation frame made here also gets a(false, true). Leaving it off one
        // would make that one differ from its neighbours.
        playUp.a(false, true);
        playDown.a(false, true);
        retryUp = new k(spriteTexture, 181, 0, 180, 180);
        retryDown = new k(spriteTexture, 181, 180, 180, 180);
        retryUp.c().a(m.a_2.Linear, m.a_2.Linear);
        retryDown.c().a(m.a_2.Linear, m.a_2.Linear);
        retryUp.a(false, true);
        retryDown.a(false, true);
        // The 90x90 regions use columns 91 apart (362, 453, 544, 635, 726), each a 90 wide cell
        // plus a one pixel gap. Rows are at y 0, 90, 180 and 270.
        soundOnUp = new k(spriteTexture, 362, 0, 90, 90);
        soundOnDown = new k(spriteTexture, 362, 90, 90, 90);
        soundOnUp.c().a(m.a_2.Linear, m.a_2.Linear);
        soundOnDown.c().a(m.a_2.Linear, m.a_2.Linear);
        soundOnUp.a(false, true);
        soundOnDown.a(false, true);
        soundOffUp = new k(spriteTexture, 362, 180, 90, 90);
        soundOffDown = new k(spriteTexture, 362, 270, 90, 90);
        soundOffUp.c().a(m.a_2.Linear, m.a_2.Linear);
        soundOffDown.c().a(m.a_2.Linear, m.a_2.Linear);
        soundOffUp.a(false, true);
        soundOffDown.a(false, true);
        homeUp = new k(spriteTexture, 544, 180, 90, 90);
        homeDown = new k(spriteTexture, 544, 270, 90, 90);
        homeUp.c().a(m.a_2.Linear, m.a_2.Linear);
        homeDown.c().a(m.a_2.Linear, m.a_2.Linear);
        homeUp.a(false, true);
        homeDown.a(false, true);
        rateUp = new k(spriteTexture, 453, 180, 90, 90);
        rateDown = new k(spriteTexture, 453, 270, 90, 90);
        rateUp.c().a(m.a_2.Linear, m.a_2.Linear);
        rateDown.c().a(m.a_2.Linear, m.a_2.Linear);
        rateUp.a(false, true);
        rateDown.a(false, true);
        menuUp = new k(spriteTexture, 544, 0, 90, 90);
        menuDown = new k(spriteTexture, 544, 90, 90, 90);
        menuUp.c().a(m.a_2.Linear, m.a_2.Linear);
        menuDown.c().a(m.a_2.Linear, m.a_2.Linear);
        menuUp.a(false, true);
        menuDown.a(false, true);
        adsOffUp = new k(spriteTexture, 635, 0, 90, 90);
        adsOffDown = new k(spriteTexture, 635, 90, 90, 90);
        adsOffUp.c().a(m.a_2.Linear, m.a_2.Linear);
        adsOffDown.c().a(m.a_2.Linear, m.a_2.Linear);
        adsOffUp.a(false, true);
        adsOffDown.a(false, true);
        shareUp = new k(spriteTexture, 635, 180, 90, 90);
        shareDown = new k(spriteTexture, 635, 270, 90, 90);
        shareUp.c().a(m.a_2.Linear, m.a_2.Linear);
        shareDown.c().a(m.a_2.Linear, m.a_2.Linear);
        shareUp.a(false, true);
        shareDown.a(false, true);
        adsOnUp = new k(spriteTexture, 726, 0, 90, 90);
        adsOnDown = new k(spriteTexture, 726, 90, 90, 90);
        adsOnUp.c().a(m.a_2.Linear, m.a_2.Linear);
        adsOnDown.c().a(m.a_2.Linear, m.a_2.Linear);
        adsOnUp.a(false, true);
        adsOnDown.a(false, true);
        adsUp = new k(spriteTexture, 726, 180, 90, 90);
        adsDown = new k(spriteTexture, 726, 270, 90, 90);
        adsUp.c().a(m.a_2.Linear, m.a_2.Linear);
        adsDown.c().a(m.a_2.Linear, m.a_2.Linear);
        adsUp.a(false, true);
        adsDown.a(false, true);

        m tempTexture;
        k[] tempFrames;

        tempTexture = new m(i.e.a("data/p1.png"));
        tempFrames = new k[5];
        tempFrames[0] = new k(tempTexture, 0, 0, 150, 100);
        tempFrames[0].a(false, true);
        tempFrames[1] = new k(tempTexture, 150, 0, 150, 100);
        tempFrames[1].a(false, true);
        tempFrames[2] = new k(tempTexture, 300, 0, 150, 100);
        tempFrames[2].a(false, true);
        tempFrames[3] = new k(tempTexture, 450, 0, 150, 100);
        tempFrames[3].a(false, true);
        tempFrames[4] = new k(tempTexture, 600, 0, 150, 100);
        tempFrames[4].a(false, true);
        playerAnim1 = new com.badlogic.gdx.graphics.g2d.a_2<k>(0.05f, tempFrames);
        playerAnim1.a(com.badlogic.gdx.graphics.g2d.a_2.b_2.LOOP_PINGPONG);
        playerAnim1 = loadPlayerAnimation("data/p1.png");
        playerAnim2 = loadPlayerAnimation("data/p2.png");
        playerAnim3 = loadPlayerAnimation("data/p3.png");
        playerAnim4 = loadPlayerAnimation("data/p4.png");
        playerAnim5 = loadPlayerAnimation("data/p5.png");
        playerAnim6 = loadPlayerAnimation("data/p6.png");

        // Uses the whole lock.png as one region, with no coordinates.
        lockRegion = new k(new m(i.e.a("data/lock.png")));
        lockRegion.a(false, true);

        confettiEffect = new f();
        // The second argument is the directory the effect's images are loaded from.
        confettiEffect.a(i.e.a("data/confetti_effect.p"), i.e.a("data"));
        backEffect = new f();
        backEffect.a(i.e.a("data/back_effect.p"), i.e.a("data"));

        deadSound = i.c.a(i.e.a("data/dead.mp3"));
        flapSound = i.c.a(i.e.a("data/flap.mp3"));
        clickSound = i.c.a(i.e.a("data/click.mp3"));
        heartbeatSound = i.c.a(i.e.a("data/heartbeat.mp3"));
        cheerSound = i.c.a(i.e.a("data/cheer.mp3"));
        collectSound = i.c.a(i.e.a("data/collect.mp3"));
        deniedSound = i.c.a(i.e.a("data/denied.mp3"));

        // Both fonts get the same c().a(Linear, Linear) call as the buttons, plus o().a(1, -1).
        bigFont = new com.badlogic.gdx.graphics.g2d.c_2(i.e.a("data/font_big.fnt"));
        bigFont.p().c().a(m.a_2.Linear, m.a_2.Linear);
        bigFont.o().a(1.0F, -1.0F);

        smallFont = new com.badlogic.gdx.graphics.g2d.c_2(i.e.a("data/font_small.fnt"));
        smallFont.p().c().a(m.a_2.Linear, m.a_2.Linear);
        smallFont.o().a(1.0F, -1.0F);
    }

    /**
     * Expects a strip of five 150x100 frames laid side by side on one row. The image must be at
     * least 750 wide, since the last frame starts at x 600. Each call creates its own texture. At
     * 0.05 s per frame, one pass over the five frames takes 0.25 s.
     */
    private static com.badlogic.gdx.graphics.g2d.a_2<k> loadPlayerAnimation(String fileName) {
        m tempTextures;
        k[] tempAnimFrames;

        tempTextures = new m(i.e.a(fileName));
        tempAnimFrames = new k[5];
        tempAnimFrames[0] = new k(tempTextures, 0, 0, 150, 100);
        tempAnimFrames[0].a(false, true);
        tempAnimFrames[1] = new k(tempTextures, 150, 0, 150, 100);
        tempAnimFrames[1].a(false, true);
        tempAnimFrames[2] = new k(tempTextures, 300, 0, 150, 100);
        tempAnimFrames[2].a(false, true);
        tempAnimFrames[3] = new k(tempTextures, 450, 0, 150, 100);
        tempAnimFrames[3].a(false, true);
        tempAnimFrames[4] = new k(tempTextures, 600, 0, 150, 100);
        tempAnimFrames[4].a(false, true);
        com.badlogic.gdx.graphics.g2d.a_2<k> tempAnimation = new com.badlogic.gdx.graphics.g2d.a_2<k>(0.05f, tempAnimFrames);
        tempAnimation.a(com.badlogic.gdx.graphics.g2d.a_2.b_2.LOOP_PINGPONG);

        return tempAnimation;
    }

    /**
     * Throws if called before loadAssets(), because the fields are still null then.
     */
    public static void dispose() {
        spriteTexture.d();
        logoTexture.d();

        deadSound.d();
        flapSound.d();
        clickSound.d();
        heartbeatSound.d();

        bigFont.d();
        smallFont.d();
    }

    /**
     * Any nonzero stored value counts as enabled. An unset value counts as enabled too, because
     * getSoundEnabled() returns 1 for it.
     */
    public static void playSoundIfEnabled(d.a.a.r.b_2 sound) {
        if (getSoundEnabled() != 0) {
            sound.e();
        }
    }

    /**
     * Every setter flushes right after writing, so each value is stored at once rather than
     * batched.
     */
    public static void setGdprConsent(boolean gdprConsent) {
        prefs.a("gdprConsent", gdprConsent);
        prefs.flush();
    }

    /**
     * Player 1 is never locked. Any other player counts as locked until a "lockedPlayer" + n key
     * exists, for example "lockedPlayer3". unlockPlayer() writes false to that key.
     */
    public static boolean isPlayerLocked(int player) {
        if (player == 1) {
            return false;
        } else {
            if (!prefs.b("lockedPlayer" + player)) {
                return true;
            }

            return prefs.a("lockedPlayer" + player);
        }
    }

    public static int getCoins() {
        if (!prefs.b("coins")) {
            return 0;
        } else {
            return prefs.c("coins");
        }
    }

    public static void setCoins(int coins) {
        prefs.a("coins", coins);
        prefs.flush();
    }

    public static int getDeathCount() {
        if (!prefs.b("death")) {
            return 0;
        } else {
            return prefs.c("death");
        }
    }

    public static void setDeathCount(int death) {
        prefs.a("death", death);
        prefs.flush();
    }

    /**
     * Returns -1 when nothing is stored. This class only reads the key and never writes it.
     */
    public static int getGameMode() {
        if (!prefs.b("gameMode")) {
            return -1;
        } else {
            return prefs.c("gameMode");
        }
    }

    public static void setHighScore(int score) {
        prefs.a("highScore", score);
        prefs.flush();
    }

    public static void setSoundEnabled(int sound) {
        prefs.a("sound", sound);
        prefs.flush();
    }

    /**
     * Defaults to true until an answer has been stored through setGdprConsent().
     */
    public static boolean isGdprConsent() {
        if (!prefs.b("gdprConsent")) {
            return true;
        }

        return prefs.a("gdprConsent");
    }

    public static int getHighScore() {
        if (!prefs.b("highScore")) {
            return 0;
        } else {
            return prefs.c("highScore");
        }
    }

    public static void unlockPlayer(int player) {
        prefs.a("lockedPlayer" + player, false);
        prefs.flush();
    }

    /**
     * Returns 1 when unset, so sound starts on.
     */
    public static int getSoundEnabled() {
        if (!prefs.b("sound")) {
            return 1;
        } else {
            return prefs.c("sound");
        }
    }
}
