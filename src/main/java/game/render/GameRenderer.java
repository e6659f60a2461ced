/*
 * Draws each frame of the game with libGDX: a ShapeRenderer for filled shapes and a SpriteBatch
 * for sprites and text, both on one y-down orthographic camera the size of the renderer. The
 * constructor takes the button lists from the MenuScreen that is the current input processor, and
 * caches the player, ground strips, obstacles and birds from the world's level manager.
 * render(delta) draws the striped background, then picks an overlay by world state, then draws the
 * top ground, the coin counter, any alert and the fade. startFade makes the overlay fully opaque
 * and starts a tween that lowers its alpha to zero. drawTransition advances that tween with each
 * frame's delta.
 */
package game.render;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import aurelienribon.tweenengine.TweenEquations;

import app.core.Engine;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import app.game.objects.Avatar;
import app.game.objects.Bird;
import app.game.objects.Ground;
import app.game.objects.LevelManager;
import app.game.objects.Obstacle;
import com.game.services.Fader;
import com.game.services.FaderAccessor;
import app.ui.Assets;
import app.ui.MenuScreen;
import app.widgets.Button;

import java.util.List;

/**
 * Each draw method opens and closes shapes or batch itself and ends one before it begins the
 * other. Helpers such as drawScrollingLayer, drawGroundStrip, drawBadge and drawShadowedText need
 * the caller to have already begun the right one.
 */
public class GameRenderer {

    /**
     * Supplies the state, timers, alphas, score and scroll offset read on every frame.
     */
    private GameWorld world;

    /**
     * Most y positions are offsets from this value rather than from the top edge.
     */
    private int centerY;
    private int width;
    private int height;

    /**
     * These are the lists returned by the MenuScreen getters, fetched once in the constructor.
     */
    private List<Button> menuButtons;
    private List<Button> gameOverButtons;
    private List<Button> gameModeButtons;
    private List<Button> shopButtons;
    private List<Button> gdprButtons;

    /**
     * Set up once and never moved, so batch and shapes keep the same mapping for the renderer's
     * whole life.
     */
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ShapeRenderer shapes;

    /**
     * Starts as the default animation from loadAssets and can be replaced by setPlayerAnimation;
     * all three player draw methods read it.
     */
    private Animation<TextureRegion> playerAnimation;
    /**
     * Reachable through getConfetti as well as inside this package.
     */
    ParticleEffect confetti;

    private Avatar player;

    /**
     * Bottom and middle strips are drawn inside drawBackground. The top pair is drawn after the
     * state overlay, so it covers it.
     */
    private Ground middleLeft;
    private Ground middleRight;
    private Ground bottomLeft;
    private Ground bottomRight;
    private Ground topLeft;
    private Ground topRight;

    /**
     * Their badges are drawn in the background only while the world is not ready. birdA also sets
     * the colour and size of the coin icon.
     */
    private Bird birdA;
    private Bird birdB;
    private Bird birdC;

    /**
     * Each one is drawn three times per frame, at depth 20, 10 and 0, to build the layered look.
     */
    private Obstacle obstacleA;
    private Obstacle obstacleB;
    private Obstacle obstacleC;

    private LevelManager levelManager;

    /**
     * Replaced on every startFade call, so only the tween from the latest call is advanced.
     */
    private TweenManager effects;
    /**
     * Its alpha is set to 1 by startFade and tweened toward 0. drawTransition draws nothing once
     * it reaches 0.
     */
    private Fader fader = new Fader();
	
	/**
	 * Colour of the fade overlay, with components already scaled to 0..1.
	 */
	private Color tint;

    /**
     * Engine.input's processor must be a MenuScreen when this runs, or the casts throw
     * ClassCastException. The world must already expose its player and level manager, because
     * initGameObjects reads them here.
     */
    public GameRenderer(GameWorld world, int rendererWidth, int rendererHeight, int centerY) {

        this.world = world;
        this.centerY = centerY;
        this.width = rendererWidth;
        this.height = rendererHeight;

        menuButtons = ((MenuScreen) Engine.input.getInputProcessor()).getMenuButtons();
        gameOverButtons = ((MenuScreen) Engine.input.getInputProcessor()).getGameOverButtons();
        gameModeButtons = ((MenuScreen) Engine.input.getInputProcessor()).getGameModeButtons();
        shopButtons = ((MenuScreen) Engine.input.getInputProcessor()).getShopButtons();
        gdprButtons = ((MenuScreen) Engine.input.getInputProcessor()).getGdprButtons();

        camera = new OrthographicCamera();
        // Passing true makes y grow downward from the top-left corner. This is why the font scales
        // set in drawConsent keep a negative y.
        camera.setToOrtho(true, width, height);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        shapes = new ShapeRenderer();
        shapes.setProjectionMatrix(camera.combined);

        initGameObjects();
        loadAssets();
		
		// tint must exist before startFade runs, because startFade writes into it.
		tint = new Color();
		
		// The game opens with a fade from opaque black that clears over 1.5 seconds.
		startFade(0,0,0, 1.5f);

    }

    /**
     * Needs shapes to be begun as Filled. The ellipse fills the bird's box with x and y as its
     * corner: gold when the bird is flipped, orange otherwise.
     */
    private void drawBadge(Bird bird) {

        Color badge = (bird.isFlipped()) ? Color.GOLD : Color.ORANGE;
        shapes.setColor(badge);
        shapes.ellipse(bird.getX(), bird.getY(), bird.getWidth(), bird.getHeight());

    }

    /**
     * Draws one obstacle: its bottom and top rectangles and up to two rows of spikes. depthFactor
     * offsets and stretches these so that passes at 20 and 10, in lighter greys, show as depth
     * behind the black pass at 0.
     */
    private void drawScrollingLayer(Obstacle layer, float depthFactor) {

        float nodeScrollOffset = 0;
        // With depthFactor 0 the offset stays 0, so the front pass sits exactly on the bounds.
        // width / 2 is integer division, so a width of 769 also divides by 384.
        if (depthFactor != 0) {
            // The horizontal shift scales with the lower bounds' x, or with the upper bounds' x
            // when the lower one is 0, measured in half-widths. With width 768 and x 384 the shift
            // equals depthFactor, which is 20 on the first pass.
            nodeScrollOffset = (layer.getLowerBounds().x == 0 ? layer.getUpperBounds() : layer.getLowerBounds()).x
                    / (width / 2) * depthFactor;
        }
        // A bottom bounds whose y equals height gets depthFactor added to its second argument
        // instead of its fourth.
        if (layer.getBottomBounds().y != height) {
            // The rectangle keeps its y and grows depthFactor taller. With y 600, height 100 and
            // depth 20 it covers 600 to 720.
            shapes.rect(
                    layer.getBottomBounds().x + nodeScrollOffset,
                    layer.getBottomBounds().y,
                    layer.getBottomBounds().width,
                    layer.getBottomBounds().height + depthFactor);
        } else {
            // The rectangle keeps its height and moves depthFactor further down, so y 1024 becomes
            // 1044 at depth 20.
            shapes.rect(
                    layer.getBottomBounds().x + nodeScrollOffset,
                    layer.getBottomBounds().y + depthFactor,
                    layer.getBottomBounds().width,
                    layer.getBottomBounds().height);
        }
        // Shifted up by depthFactor, with height unchanged: y 0 at depth 20 draws from -20.
        shapes.rect(
                layer.getTopBounds().x + nodeScrollOffset,
                layer.getTopBounds().y - depthFactor,
                layer.getTopBounds().width,
                layer.getTopBounds().height);

        // A zero-width upper bounds skips this row.
        if (layer.getUpperBounds().width != 0) {
            // Spikes are 60 wide and repeat every 60, the first centred on the bounds' x. With x
            // 100 and width 120, baseX takes 70, 130 and 190, giving centres 100, 160 and 220.
            for (float baseX = layer.getUpperBounds().x - 30 + nodeScrollOffset;
                 baseX < layer.getUpperBounds().x + layer.getUpperBounds().width + nodeScrollOffset;
                 baseX += 60) {

                // The spike base lies on the bounds' y and the apex lies 60 below it, so these
                // spikes point down. Depth moves all three corners down. With y 100 and depth 20,
                // the centre is 130, the base is at 120 and the apex is at 180.
                float towerCenterX = baseX + 30;
                float towerCenterY = layer.getUpperBounds().y + 30;
                float turn = layer.getPhase();
                float towerApexY = towerCenterY + 30 + depthFactor;
                float towerRightX = towerCenterX + 30;
                float towerRightY = towerCenterY - 30 + depthFactor;
                float towerLeftX = towerCenterX - 30;
                float towerLeftY = towerCenterY - 30 + depthFactor;

                // An unrotated phase skips the trigonometry.
                if (turn == 0) {
                    shapes.triangle(
                            towerCenterX,
                            towerApexY,
                            towerRightX,
                            towerRightY,
                            towerLeftX,
                            towerLeftY);
                } else {
                    // rotate the spike's corners around its center by the layer's phase
                    float rotatedApexX = (float) ((towerCenterX - towerCenterX) * Math.cos(turn)
                            - (towerApexY - towerCenterY) * Math.sin(turn)
                            + towerCenterX);
                    // Rotation is about (towerCenterX, towerCenterY), which leaves out
                    // depthFactor. The apex has no x offset from the centre, so its first product
                    // is always 0.
                    float rotatedApexY = (float) ((towerCenterX - towerCenterX) * Math.sin(turn)
                            + (towerApexY - towerCenterY) * Math.cos(turn)
                            + towerCenterY);
                    // Worked case at depth 0 with turn π/2: the right corner's offset (30, -30)
                    // becomes (30·0 + 30·1, 30·1 − 30·0) = (30, 30). towerRightY equals towerLeftY
                    // here, so either can be used for the left corner.
                    float rotatedRightX = (float) ((towerRightX - towerCenterX) * Math.cos(turn)
                            - (towerRightY - towerCenterY) * Math.sin(turn)
                            + towerCenterX);
                    float rotatedRightY = (float) ((towerRightX - towerCenterX) * Math.sin(turn)
                            + (towerRightY - towerCenterY) * Math.cos(turn)
                            + towerCenterY);
                    float rotatedLeftX = (float) ((towerLeftX - towerCenterX) * Math.cos(turn)
                            - (towerRightY - towerCenterY) * Math.sin(turn)
                            + towerCenterX);
                    float rotatedLeftY = (float) ((towerLeftX - towerCenterX) * Math.sin(turn)
                            + (towerRightY - towerCenterY) * Math.cos(turn)
                            + towerCenterY);

                    shapes.triangle(
                            rotatedApexX,
                            rotatedApexY,
                            rotatedRightX,
                            rotatedRightY,
                            rotatedLeftX,
                            rotatedLeftY);
                }
            }
        }

        // This is the mirror of the upper row. The base sits 60 below the bounds' y and the apex
        // sits at the bounds' y, so these spikes point up, and depth moves them up. With y 500 and
        // depth 10, the centre is 530, the apex is at 490 and the base is at 550.
        if (layer.getLowerBounds().width != 0) {
            for (float baseX = layer.getLowerBounds().x - 30 + nodeScrollOffset;
                 baseX < layer.getLowerBounds().x + layer.getLowerBounds().width + nodeScrollOffset;
                 baseX += 60) {

                float towerCenterX = baseX + 30;
                float towerCenterY = layer.getLowerBounds().y + 30;
                float turn = layer.getPhase();
                float towerApexY = towerCenterY - 30 - depthFactor;
                float towerLeftX = towerCenterX - 30;
                float towerLeftY = towerCenterY + 30 - depthFactor;
                float towerRightX = towerCenterX + 30;
                float towerRightY = towerCenterY + 30 - depthFactor;

                if (turn == 0) {
                    shapes.triangle(
                            towerCenterX,
                            towerApexY,
                            towerLeftX,
                            towerLeftY,
                            towerRightX,
                            towerRightY);
                } else {
                    // The same rotation about the centre as for the upper row. towerLeftY equals
                    // towerRightY, so using it for the right corner gives the same result.
                    float rotatedApexX = (float) ((towerCenterX - towerCenterX) * Math.cos(turn)
                            - (towerApexY - towerCenterY) * Math.sin(turn)
                            + towerCenterX);
                    float rotatedApexY = (float) ((towerCenterX - towerCenterX) * Math.sin(turn)
                            + (towerApexY - towerCenterY) * Math.cos(turn)
                            + towerCenterY);
                    float rotatedLeftX = (float) ((towerLeftX - towerCenterX) * Math.cos(turn)
                            - (towerLeftY - towerCenterY) * Math.sin(turn)
                            + towerCenterX);
                    float rotatedLeftY = (float) ((towerLeftX - towerCenterX) * Math.sin(turn)
                            + (towerLeftY - towerCenterY) * Math.cos(turn)
                            + towerCenterY);
                    float rotatedRightX = (float) ((towerRightX - towerCenterX) * Math.cos(turn)
                            - (towerLeftY - towerCenterY) * Math.sin(turn)
                            + towerCenterX);
                    float rotatedRightY = (float) ((towerRightX - towerCenterX) * Math.sin(turn)
                            + (towerLeftY - towerCenterY) * Math.cos(turn)
                            + towerCenterY);

                    shapes.triangle(
                            rotatedApexX,
                            rotatedApexY,
                            rotatedLeftX,
                            rotatedLeftY,
                            rotatedRightX,
                            rotatedRightY);
                }
            }
        }
    }

    /**
     * The strip's height is both the tooth width and the loop step, so it must be positive. The
     * vertical placement ignores the strip's own y and comes from centerY and the world's scroll
     * offset. A larger offset moves the upper teeth down and the lower teeth up.
     */
    private void drawGroundStrip(Ground strip) {

        float repeatW = strip.getHeight();

        for (float xAnchor = strip.getX(); xAnchor < strip.getX() + strip.getWidth(); xAnchor += repeatW) {
            // Upward-pointing teeth whose base meets the rectangle filled below them. With centerY
            // 512, offset 0 and height 30, the apex is at 482 and the base at 512.
            float stripTopY = (centerY + world.getScrollOffset())
                    - (60.0f - repeatW);
            shapes.triangle(
                    xAnchor,
                    stripTopY + strip.getHeight(),
                    xAnchor + repeatW,
                    stripTopY + strip.getHeight(),
                    xAnchor + repeatW / 2.0f,
                    stripTopY);

            // Downward-pointing teeth whose base meets the rectangle filled above them. With the
            // same numbers the base is at 512 and the tips are at 542.
            float stripBottomY = (centerY - world.getScrollOffset())
                    + 60.0f - 2.0f * repeatW;
            shapes.triangle(
                    xAnchor,
                    stripBottomY,
                    xAnchor + repeatW,
                    stripBottomY,
                    xAnchor + repeatW / 2.0f,
                    stripBottomY + strip.getHeight());
        }

        // Fills from the upper teeth's base to the bottom of the screen at full width. Because of
        // this, the left and right strips of a pair repaint the same area when their heights
        // match.
        shapes.rect(
                0,
                (centerY + world.getScrollOffset() + repeatW) - (60.0f - repeatW),
                width,
                height - ((centerY + world.getScrollOffset() + repeatW) - (60.0f - repeatW)));
        // Fills from the top of the screen to the lower teeth's base: 0 to 512 in the example
        // above.
        shapes.rect(
                0,
                0,
                width,
                (centerY - world.getScrollOffset()) + 60.0f - repeatW * 2);
    }

    /**
     * A negative startX centres the text using the layout's width. The shadow is drawn 3 right and 3
     * down in the opposite brightness, so white text gets a black shadow.
     */
    private void drawShadowedText(String text, float startX, float startY, BitmapFont font, boolean isWhiteTheme, boolean animatedTransparency) {
        // Both passes use the world's text alpha when animatedTransparency is set, and full
        // opacity otherwise.
        float shadowBrightness = isWhiteTheme ? 0.0f : 1.0f;
        font.setColor(
                shadowBrightness,
                shadowBrightness,
                shadowBrightness,
                animatedTransparency ? world.getTextAlpha() : 1.0f);
        GlyphLayout shadowLayout = new GlyphLayout(font, text);
        float shadowX = (startX < 0)
                ? (width - shadowLayout.width) / 2.0f + 3.0f
                : startX + 3.0f;
        float shadowY = startY + 3.0f;
        font.draw(batch, shadowLayout, shadowX, shadowY);

        float mainBrightness = isWhiteTheme ? 1.0f : 0.0f;
        font.setColor(
                mainBrightness,
                mainBrightness,
                mainBrightness,
                animatedTransparency ? world.getTextAlpha() : 1.0f);
        // The layout is built again after the colour change because a GlyphLayout takes the font's
        // colour when it is made. On return the font keeps the main colour.
        GlyphLayout mainLayout = new GlyphLayout(font, text);
        float mainX = startX >= 0
                ? startX
                : (width - mainLayout.width) / 2.0f;
        font.draw(batch, mainLayout, mainX, startY);
    }

    /**
     * Draws white, centred text with a black shadow, faded by the world's text alpha.
     */
    private void drawText(String text, float startY, BitmapFont font) {
        drawTextWithShadow(text, startY, font, true);
    }

    /**
     * Always centred. Passing false gives dark text with a light shadow, as used for the running
     * score.
     */
    private void drawTextWithShadow(String text, float startY, BitmapFont font, boolean isWhiteTheme) {
        drawShadowedText(text, -1, startY, font, isWhiteTheme, true);
    }

    /**
     * Draws the gradient stripes, the obstacles at three depths, the bird badges and the bottom
     * and middle ground strips, all in one Filled shapes pass.
     */
    private void drawBackground() {
        shapes.begin(ShapeRenderer.ShapeType.Filled);

        // The stripes span centerY − 480 up to centerY + 480 in 30-pixel bands, 32 in all. Red
        // falls by stripeY / 8 and blue rises by stripeY / 15, both in integer steps, so the
        // gradient depends on absolute y. With centerY 512, the first band at y 32 uses red − 4
        // and blue + 2.
        for (int stripeY = centerY - 450 - 30; stripeY < centerY + 450 + 30; stripeY += 30) {
            float red = (world.getBackgroundRed() - (stripeY / 8)) / 255.0f;
            float green = (world.getBackgroundGreen()) / 255.0f;
            float blue = (world.getBackgroundBlue() + (stripeY / 15)) / 255.0f;
            shapes.setColor(red, green, blue, 1);
            shapes.rect(0, stripeY, width, 30);
        }

        // Layers go back to front: grey spikes at depth 20, the bottom ground, darker spikes at
        // 10, black spikes and badges at 0, then the middle ground. Obstacles and badges are
        // skipped once the world is ready.
        shapes.setColor(0.4f, 0.4f, 0.4f, 1.0f);
        if (!world.isReady()) {
            drawScrollingLayer(obstacleA, 20);
            drawScrollingLayer(obstacleB, 20);
            drawScrollingLayer(obstacleC, 20);
        }

        drawGroundStrip(bottomLeft);
        drawGroundStrip(bottomRight);

        shapes.setColor(0.2f, 0.2f, 0.2f, 1.0f);
        if (!world.isReady()) {
            drawScrollingLayer(obstacleA, 10);
            drawScrollingLayer(obstacleB, 10);
            drawScrollingLayer(obstacleC, 10);
        }

        shapes.setColor(0, 0, 0, 1);
        if (!world.isReady()) {
            drawScrollingLayer(obstacleA, 0);
            drawScrollingLayer(obstacleB, 0);
            drawScrollingLayer(obstacleC, 0);

            drawBadge(birdA);
            drawBadge(birdB);
            drawBadge(birdC);
        }

        shapes.setColor(0.2f, 0.2f, 0.2f, 1);
        drawGroundStrip(middleLeft);
        drawGroundStrip(middleRight);

        shapes.end();
    }

    /**
     * Colour comes from the caller; both callers set smallFont to Color.BLACK first.
     */
    private void drawTips(float textX) {
        // Three tips are chosen by death count and index 0 to 2. Their left edge is the caller's
        // x, which is the world's slide x, so they move with it.
        Assets.smallFont.draw(batch, TipMessages.getTip(Assets.getDeathCount(), 0), textX, centerY - 50);
        Assets.smallFont.draw(batch, TipMessages.getTip(Assets.getDeathCount(), 1), textX, centerY + 50);
        Assets.smallFont.draw(batch, TipMessages.getTip(Assets.getDeathCount(), 2), textX, centerY + 150);
    }

    /**
     * Button shapes are drawn white at the world's button alpha in one shapes pass, then button
     * content and the heading in one batch pass.
     */
    private void drawModeSelect() {
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (Button button : gameModeButtons) {
            shapes.setColor(1.0f, 1.0f, 1.0f, world.getButtonAlpha());
            button.drawShape(shapes);
        }
        shapes.end();

        batch.begin();
        for (Button button : gameModeButtons) {
            button.draw(batch);
        }
        drawText("Choose mode ", centerY - 400, Assets.smallFont);
        batch.end();
    }
	
	/**
	 * The tween advances only here and only while alpha is above 0, so the fade moves only when
	 * frames are drawn. Blending is switched off at the end, and render switches it on again at
	 * the start of the next frame.
	 */
	private void drawTransition(float delta) {
		
		if (fader.getAlpha() > 0) {
			effects.update(delta);
			// enable GL_BLEND with SRC_ALPHA / ONE_MINUS_SRC_ALPHA
			Engine.gl.glEnable(3042);
			Engine.gl.glBlendFunc(770, 771);
			shapes.begin(ShapeRenderer.ShapeType.Filled);
			shapes.setColor(tint.r, tint.g, tint.b, fader.getAlpha());
			shapes.rect(0, 0, width, height);
			shapes.end();
			Engine.gl.glDisable(3042);
		}
		
	}

    /**
     * At least three consent buttons are needed. Button 0 is white when consent is given and grey
     * otherwise, button 1 is the reverse, and button 2 takes button 1's colour.
     */
    private void drawConsent() {
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        if (Assets.isGdprConsent()) {
            shapes.setColor(1.0f, 1.0f, 1.0f, world.getButtonAlpha());
        } else {
            shapes.setColor(0.5f, 0.5f, 0.5f, world.getButtonAlpha());
        }
        gdprButtons.get(0).drawShape(shapes);
        if (!Assets.isGdprConsent()) {
            shapes.setColor(1.0f, 1.0f, 1.0f, world.getButtonAlpha());
        } else {
            shapes.setColor(0.5f, 0.5f, 0.5f, world.getButtonAlpha());
        }
        gdprButtons.get(1).drawShape(shapes);
        gdprButtons.get(2).drawShape(shapes);
        shapes.end();

        batch.begin();

        Assets.smallFont.setColor(0, 0, 0, world.getTextAlpha());
        // The dark copy is drawn 3 left and 3 lower than the white one, which gives a shadow. The
        // title changes once the death count is above 0.
        Assets.smallFont.draw(batch, Assets.getDeathCount() == 0 ? "Before we start..." : "Ad Preferences", 37, centerY - 397);
        Assets.smallFont.setColor(1, 1, 1, world.getTextAlpha());
        Assets.smallFont.draw(batch, Assets.getDeathCount() == 0 ? "Before we start..." : "Ad Preferences", 40, centerY - 400);

        // smallFont is shared with other screens, so its scale is restored to (1, −1) at the end
        // of this method. The negative y keeps glyphs upright under the y-down camera.
        Assets.smallFont.getData().setScale(0.45f, -0.45f);
        Assets.smallFont.setColor(0, 0, 0, world.getTextAlpha());
        Assets.smallFont.draw(batch, "We keep this app free by showing ads.\nOur partners will collect data and use\na unique identifier to show you ads.\nCan we continue to tailor ads for you?", 38, centerY - 278);
        Assets.smallFont.setColor(1, 1, 1, world.getTextAlpha());
        Assets.smallFont.draw(batch, "We keep this app free by showing ads.\nOur partners will collect data and use\na unique identifier to show you ads.\nCan we continue to tailor ads for you?", 40, centerY - 280);
        // The note about changing the preference later is shown only while the death count is 0.
        if (Assets.getDeathCount() == 0) {
            Assets.smallFont.setColor(0, 0, 0, world.getTextAlpha());
            Assets.smallFont.draw(batch, "You can change your preference any time\nfrom the ads menu.", 38, centerY + 298);
            Assets.smallFont.setColor(1, 1, 1, world.getTextAlpha());
            Assets.smallFont.draw(batch, "You can change your preference any time\nfrom the ads menu.", 40, centerY + 300);
        }

        Assets.smallFont.getData().setScale(0.55f, -0.55f);

        gdprButtons.get(0).draw(batch);
        gdprButtons.get(1).draw(batch);
        gdprButtons.get(2).draw(batch);

        Assets.smallFont.getData().setScale(1.0f, -1.0f);


        batch.end();
    }

    /**
     * Captions are chosen by state time: "Meet" and "thingy" below 5, "It's" and "clumsy" from 5
     * to 9, the last pair from 9 to 13, and nothing after that. A time of 7 shows "It's" and
     * "clumsy".
     */
    private void drawIntro() {
        batch.begin();

        Assets.bigFont.setColor(0, 0, 0, world.getTextAlpha());
        Assets.smallFont.setColor(0, 0, 0, world.getTextAlpha());

        float introElapsed = world.getStateTime();
        if (introElapsed < 5) {
            Assets.smallFont.draw(batch, "Meet", 80, centerY - 380);
            Assets.bigFont.draw(batch, "thingy", 80, centerY - 320);
        } else if (introElapsed < 9) {
            Assets.smallFont.draw(batch, "It's", 80, centerY - 380);
            Assets.bigFont.draw(batch, "clumsy", 80, centerY - 320);
        } else if (introElapsed < 13) {
            Assets.smallFont.draw(batch, "Can you help it", 80, centerY - 380);
            Assets.bigFont.draw(batch, "avoid...", 80, centerY - 320);
        }

        batch.end();

    }

    private void drawMenu() {
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        // The first menu button's shape is drawn 0.3 more transparent than the world's button
        // alpha.
        shapes.setColor(1, 1, 1, world.getButtonAlpha() - 0.3f);
        menuButtons.get(0).drawShape(shapes);

        shapes.setColor(1.0f, 1.0f, 1.0f, 0.1f);
        // Three faint circles centred at fixed x 384 pulse in radius between 158 and 358, each at
        // a slightly different rate.
        shapes.circle(384, centerY, (float) Math.sin(world.getStateTime() * 5.0f) * 100.0f + 258);
        shapes.circle(384, centerY, (float) Math.sin(world.getStateTime() * 4.5) * 100.0f + 258);
        shapes.circle(384, centerY, (float) Math.sin(world.getStateTime() * 4.0f) * 100.0f + 258);

        shapes.setColor(0.5f, 0.5f, 0.5f, world.getButtonAlpha());
        shapes.end();

        batch.begin();
        // Button content uses three times the button alpha, so a button alpha of 0.2 draws it at
        // 0.6. The alpha is set back to 1 afterwards so later batch draws stay opaque.
        batch.setColor(batch.getColor().r,
                batch.getColor().g,
                batch.getColor().b,
                world.getButtonAlpha() * 3.0f);
        menuButtons.get(0).draw(batch);
        batch.setColor(batch.getColor().r,
                batch.getColor().g,
                batch.getColor().b,
                1.0f);

        Assets.bigFont.setColor(0, 0, 0, world.getTextAlpha());
        Assets.smallFont.setColor(0, 0, 0, world.getTextAlpha());
        Assets.bigFont.draw(batch, "Spikes", 60, centerY - 440);
        Assets.bigFont.draw(batch, "Galore", 220, centerY - 320);

        batch.end();
    }

    /**
     * A frozen player shows the fixed frame at 1.5 seconds instead of following state time.
     * Rotation is about the sprite's centre, with no scaling.
     */
    private void drawPlayer() {
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        batch.draw(
                player.isFrozen()
                        ? playerAnimation.getKeyFrame(1.5f)
                        : playerAnimation.getKeyFrame(world.getStateTime()),
                player.getX(),
                player.getY(),
                player.getWidth() / 2.0f,
                player.getSize() / 2.0f,
                player.getWidth(),
                player.getSize(),
                1,
                1,
                player.getRotation());
        batch.end();
    }

    private void drawPreviewPlayer() {
        // Nothing is drawn while the player is below centerY.
        if (player.getY() > centerY) return;
        batch.begin();
        // x comes from the world's slide x and y sits 35 above the player, with no rotation.
        batch.draw(
                playerAnimation.getKeyFrame(world.getStateTime()),
                world.getSlideX(),
                player.getY() - 35.0f,
                player.getWidth(),
                player.getSize());
        batch.end();
    }

    private void drawGameOverPlayer() {
        batch.begin();
        batch.setColor(1.0f, 1.0f, 1.0f, world.getAvatarAlpha());
        // Fixed at x 90 and size 120 × 80, the sprite bobs 25 pixels around centerY + 130 at 4
        // radians per second. It fades with the avatar alpha.
        batch.draw(
                playerAnimation.getKeyFrame(world.getStateTime()),
                90,
                (float) Math.sin(world.getStateTime() * 4) * 25 + centerY + 130,
                120,
                80);
        batch.end();

    }

    private void drawReady() {
        batch.begin();
        Assets.smallFont.setColor(Color.BLACK);
        drawTips(world.getSlideX());
        batch.end();
    }

    private void drawGameOver() {

        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (Button bttn : gameOverButtons
        ) {
            shapes.setColor(1.0f, 1.0f, 1.0f, world.getButtonAlpha());
            bttn.drawShape(shapes);
        }

        shapes.end();

        batch.begin();
        // Same alpha scheme as drawMenu: three times the button alpha for the content, then back
        // to 1.
        batch.setColor(batch.getColor().r,
                batch.getColor().g,
                batch.getColor().b,
                world.getButtonAlpha() * 3.0f);
        for (Button bttn : gameOverButtons
        ) {
            bttn.draw(batch);
        }
        batch.setColor(batch.getColor().r,
                batch.getColor().g,
                batch.getColor().b,
                1.0f);

        // The confetti is drawn only on a high score.
        if (world.isHighScore()) {
            // This single-argument draw only paints the effect and does not advance it.
            confetti.draw(batch);
        }

        drawText(world.isHighScore() ? "Top score" : "You died", centerY - 450, Assets.bigFont);
        // A score of 0 shows "next time tap" instead of the number.
        drawText(world.getScore() == 0 ? "next time tap" : "and scored " + world.getScore(), centerY - 280, Assets.smallFont);
        drawText("Top score " + Assets.getHighScore(), centerY + 350, Assets.smallFont);
        batch.end();
    }

    private void drawRunning() {
        // The flash circle appears once the score is above 0, fading with the hit flash value. Its
        // radius grows from 120 to 200 once the score passes 99.
        if (world.getScore() > 0) {
            shapes.begin(ShapeRenderer.ShapeType.Filled);
            shapes.setColor(1.0f, 1.0f, 1.0f, world.getHitFlash());
            shapes.circle((width / 2), centerY - 350, world.getScore() > 99 ? 200 : 120);
            shapes.end();
        }

        batch.begin();
        Assets.smallFont.setColor(Color.BLACK);
        drawTips(world.getSlideX());
        if (world.getScore() > 0) {
            // The score is drawn dark with a light shadow, centred near the top.
            drawTextWithShadow("" + world.getScore(), centerY - 430, Assets.bigFont, false);
        }

        batch.end();

    }

    /**
     * Shop buttons get black shapes at button alpha. The batch is set to opaque white before their
     * content is drawn.
     */
    private void drawShop() {
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (Button bttn : shopButtons
        ) {
            shapes.setColor(0.0f, 0.0f, 0.0f, world.getButtonAlpha());
            bttn.drawShape(shapes);
        }

        shapes.end();

        batch.begin();
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        for (Button bttn : shopButtons
        ) {
            bttn.draw(batch);
        }
        drawText("Player select", centerY - 410, Assets.smallFont);
        batch.end();
    }

    private void loadAssets() {
        playerAnimation = Assets.playerAnim1;
        confetti = Assets.confettiEffect;
        // The confetti is placed at the origin, which is the top-left corner under this camera.
        confetti.setPosition(0.0f, 0.0f);
    }

    private void initGameObjects() {

        // These references are read once here, and every frame draws these same objects.
        player = world.getPlayer();

        levelManager = world.getLevelManager();

        middleLeft = levelManager.getMiddleLeft();
        middleRight = levelManager.getMiddleRight();

        bottomLeft = levelManager.getBottomLeft();
        bottomRight = levelManager.getBottomRight();
        topLeft = levelManager.getTopLeft();
        topRight = levelManager.getTopRight();

        obstacleA = levelManager.getObstacleA();
        obstacleB = levelManager.getObstacleB();
        obstacleC = levelManager.getObstacleC();
        birdA = levelManager.getBirdA();
        birdB = levelManager.getBirdB();
        birdC = levelManager.getBirdC();


    }

    /**
     * Exposes the same effect instance that drawGameOver paints.
     */
    public ParticleEffect getConfetti(){
        return confetti;
    }

   
    /**
     * Draw order sets the layering. The background goes first, then the overlay for the current
     * state, then the top ground strips over everything. The pickup counter, the alert
     * and the fade follow.
     */
    public void render(float delta) {

        // clear to black (GL_COLOR_BUFFER_BIT) and enable GL_BLEND
        Engine.gl.glClearColor(0, 0, 0, 1.0f);
        Engine.gl.glClear(16384);
        Engine.gl20.glEnable(3042);

        drawBackground();

        // A state with no case here gets only the background and the layers drawn after the
        // switch.
        switch (world.getState()) {
            case GDPR:
                drawConsent();
                break;
            case INTRO:
                drawIntro();
                drawPreviewPlayer();
                break;
            case MENU:
                drawMenu();
                drawPreviewPlayer();
                break;
            case READY:
                drawReady();
                drawPlayer();
                break;
            case RUNNING:
                drawRunning();
                drawPlayer();
                break;
            case HIGHSCORE:
            // A high score shares the game-over screen and differs only in the text and the
            // confetti.
            case GAMEOVER:
                drawGameOver();
                drawGameOverPlayer();
                break;
            case GAMEMODE:
                drawModeSelect();
                break;
            case SHOP:
                drawShop();
                break;
        }

        shapes.begin(ShapeRenderer.ShapeType.Filled);
        shapes.setColor(0, 0, 0, 1);

        drawGroundStrip(topLeft);
        drawGroundStrip(topRight);

        // With no coins the shapes pass just closes. Otherwise a badge in birdA's colour is drawn
        // centred at x 35, following the scroll offset like the top ground.
        if (world.getCoins() == 0) {
            shapes.end();
        } else {
            shapes.setColor(birdA.isFlipped() ? Color.GOLD : Color.ORANGE);
            // While running the icon is as wide as birdA. Otherwise its width equals birdA's
            // height, making it round.
            shapes.ellipse(
                    35 - (world.isRunning() ? birdA.getWidth() : birdA.getHeight()) / 2,
                    centerY + world.getScrollOffset(),
                    world.isRunning() ? birdA.getWidth() : birdA.getHeight(),
                    birdA.getHeight());
            shapes.end();

            batch.begin();
            // The count sits 65 from the left and 17 above the icon, white with a dark shadow and
            // always opaque.
            drawShadowedText("" + world.getCoins(), 65, centerY + world.getScrollOffset() - 17, Assets.smallFont, true, false);
            batch.end();
        }

        if (world.alertMessage != null) {

            Assets.smallFont.setColor(Color.WHITE);
            GlyphLayout layout = new GlyphLayout(Assets.smallFont, world.alertMessage);
            float alertWidth = layout.width;
            float alertHeight = layout.height * -1;
            // Centring uses the fixed size 768 × 1024 rather than width and height. A message 400
            // wide starts at x 184.
            float alertX = (768.0f - alertWidth) / 2;
            float alertY = (1024.0f - alertHeight) / 2;

            Engine.gl20.glEnable(3042);
            Engine.gl.glBlendFunc(770, 771);
            shapes.begin(ShapeRenderer.ShapeType.Filled);
            shapes.setColor(0, 0, 0, 0.8f);
            // The panel extends 25 past the text on each side and top, and reaches 175 below the
            // text's height, which leaves room for OK.
            shapes.rect(alertX - 25, alertY - 25, alertWidth + 50, alertHeight + 200);
            shapes.end();
            Engine.gl.glDisable(3042);

            batch.begin();

            Assets.smallFont.draw(batch, layout, alertX, alertY);

            Assets.smallFont.setColor(Color.GREEN);
            // OK is placed relative to the message's right end (alertX + layout.width - 130) and 60
            // below its bottom.
            Assets.smallFont.draw(batch, "OK", alertX + layout.width - 130, alertY + alertHeight + 60);
            batch.end();
        }

        drawTransition(delta);
		
    }
	
	/**
	 * Colour components are given as 0 to 255. The overlay turns fully opaque at once, then fades
	 * linearly. With duration 1.5, alpha is 0.5 after 0.75 seconds of deltas.
	 */
	public void startFade(int red, int green, int blue, float duration) {
		
		tint.set(red/255f, green/255f, blue/255f,1f);
		fader.setAlpha(1.0f);
		
		Tween.registerAccessor(Fader.class, new FaderAccessor());
		
		// A new manager drops any fade still running from an earlier call.
		effects = new TweenManager();
		
		// tween the fader's value down to zero over the given duration
		Tween effect = Tween.to(fader, FaderAccessor.ALPHA, duration);
		effect.target(0.0f);
		effect.ease(TweenEquations.easeNone);
		effect.start(effects);
		
	}

    /**
     * Takes effect from the next frame, for the running, preview and game-over player draws.
     */
    public void setPlayerAnimation(Animation<TextureRegion> anim) {
        playerAnimation = anim;
    }

}
