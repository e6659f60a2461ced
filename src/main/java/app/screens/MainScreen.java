package app.screens;

import app.ui.MenuScreen;
import com.calreren.spikesgalore.AndroidGameApp;
import app.core.Engine;
import app.core.GameListener;
import game.render.GameRenderer;
import game.render.GameWorld;

/**
 * This screen simply reroutes the different events to the correct objects.
 * 
 * Touch events go to the menu screen, which is registered as the input
 * processor.
 * When the game updates, it passes this to the game logic, and when it renders it,
 * it reroutes it to the game renderer.
 *
 */
public class MainScreen implements GameListener {

	private GameWorld world;
	private GameRenderer renderer;

	/**
	 * Construct the screen.
	 * 
	 * - normalise the screen sizes, so that the menu's are designed to a
	 * standardised size
	 */
	public MainScreen(AndroidGameApp game) {

		// Let's normalize our coordinates so that
		// the width of our game world is 768 units
		// no matter what resolution we're running
		// in.
		float screenWidth = Engine.audio.getWidth();
		float screenHeight = Engine.audio.getHeight();
		// Scales the height to a world 768 units wide. For example, a 1080 x 1920 screen gives
		// gameHeight 1920 / 1080 * 768 ≈ 1365.3 and midPointY 682. The menu's two scale factors
		// are then equal (1080 / 768 = 1920 / 1365.3 ≈ 1.406).
		float gameHeight = screenHeight / screenWidth * 768;

		int midPointY = (int) (gameHeight / 2);

		// Our game world simulates the current
		// game.
		world = new GameWorld(midPointY, game);

		// The menu screen receives the touch events as input processor.
		Engine.input.setInputProcessor(
				new MenuScreen(world, game,
						screenWidth / 768, screenHeight
								/ gameHeight));
		// world is responsible for all the game logic.
		renderer = new GameRenderer(world, 768,
				(int) gameHeight, midPointY);
		// GameRenderer needs the world at construction, so the world can only be handed the
		// renderer afterwards.
		world.setRenderer(renderer);
	}

	@Override
	public void resume() {
		// resume() and pause() switch world input on and off as a pair.
		world.setInputEnabled(true);
	}

	@Override
	public void dispose() {
	}

	// Clamp the delta time.
	@Override
	public void render(float delta) {
		// A long gap between frames would otherwise make one large simulation step, so it is
		// capped at 0.1 s. The update runs before the render so each frame draws the current
		// state.
		if(delta > .1f) delta = .1f;
		world.update(delta);
		renderer.render(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
		world.setInputEnabled(false);
	}

	@Override
	public void create() {
	}
}
