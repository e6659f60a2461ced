/*
 * Shows a splash logo that fades in and back out, then hands control to the main screen. create()
 * sizes and centres the logo and builds the tween before render() is ever called, and render()
 * advances that tween each frame before drawing. When the tween completes, its callback replaces
 * the app's listener and posts the release of this screen's sprite batch for a later frame.
 */
package app.screens;

import app.tween.SpriteAccessor;
import app.ui.Assets;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calreren.spikesgalore.AndroidGameApp;
import app.core.Engine;
import app.core.GameListener;

public class SplashScreen implements GameListener {

	private SpriteBatch batch;

	private Sprite logo;
	private TweenManager tweenManager;

	private AndroidGameApp game;

	public SplashScreen(AndroidGameApp game) {
		this.game = game;

	}

	private void setupStage() {
		Tween.registerAccessor(Sprite.class,
				new SpriteAccessor());
		// Create a manager that runs all tweens.
		tweenManager = new TweenManager();

		// Registered only for the COMPLETE trigger, so this runs once, after the last fade has
		// finished.
		TweenCallback listener = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				game.setListener(new MainScreen(game));
				// The batch still draws the rest of this frame, so it is released before the next.
				Engine.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						dispose();
					}
				});
			}
		};

		// The logo starts fully transparent, so this tween fades it up to alpha 1 over 2 seconds.
		Tween tween = Tween.to(logo, SpriteAccessor.ALPHA, 2f);
		tween.target(1f);
		// The easing curve is chosen from the platform's consent status; only a value of 1 selects
		// the quad curve.
		if (game.getPlatform().getConsentStatus() == 1) {
			tween.ease(TweenEquations.easeInOutQuad);
		} else {
			tween.ease(TweenEquations.easeInOutSine);
		}
		// Plays the fade once more in reverse after a 0.4 second pause, so the whole sequence
		// lasts 2 + 0.4 + 2 = 4.4 seconds before completion.
		tween.repeatYoyo(1, 0.4f);
		tween.setCallback(listener);
		tween.setCallbackTriggers(TweenCallback.COMPLETE);
		tween.start(tweenManager);
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void create() {
		// The logo must exist before setupStage(), because the tween targets it.
		logo = new Sprite(Assets.logoTexture);
		logo.setColor(1f, 1f, 1f, 0f);
		logo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		float screenWidth = Engine.audio.getWidth();
		float screenHeight = Engine.audio.getHeight();
		// Scales the logo to 80% of the screen width, keeping its aspect ratio; a 512-wide logo on
		// a 1080-wide screen gets factor 1.6875 and becomes 864 wide.
		float sizeFactor = (0.8f * screenWidth) / logo.getWidth();
		logo.setSize(logo.getWidth() * sizeFactor, logo.getHeight() * sizeFactor);
		logo.setPosition(screenWidth / 2 - logo.getWidth() / 2, screenHeight / 2
				- logo.getHeight() / 2);

		setupStage();

		batch = new SpriteBatch();

	}

	@Override
	public void render(float delta) {

		// Advancing the tween here is what moves the logo's alpha and eventually fires the
		// completion callback.
		tweenManager.update(delta);

		Engine.gl.glClearColor(0, 0, 0, 1);
		// 16384 clears the color buffer.
		Engine.gl.glClear(16384);

		batch.begin();
		logo.draw(batch);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

}
