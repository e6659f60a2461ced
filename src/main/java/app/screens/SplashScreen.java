package app.screens;

import app.tween.SpriteAccessor;
import app.ui.Assets;
import c.a.a_2;
import c.a.c_2;
import c.a.e;
import c.a.g;
import c.a.h;
import com.badlogic.gdx.graphics.g2d.i;
import com.calreren.spikesgalore.AndroidGameApp;
import app.core.p;
import d.a.a.u.m;

public class SplashScreen implements p {

	private i batch;

	private com.badlogic.gdx.graphics.g2d.h logo;
	private h stage;

	private AndroidGameApp game;

	public SplashScreen(AndroidGameApp game) {
		this.game = game;

	}

	private void setupStage() {
		c_2.a(com.badlogic.gdx.graphics.g2d.h.class,
				new SpriteAccessor());
		// Create a manager that runs all tweens.
		stage = new h();

		e listener = new e() {
			@Override
			public void a(int type, a_2<?> source) {
				// Switches to the main screen when the sequence calls back.
				game.a(new MainScreen(game));
			}
		};

		c_2 seq = c_2.b(logo, 1, 2f);
		seq.b(1f);
		if (game.getPlatform().m() == 1) {
			seq.a(g.b);
		} else {
			seq.a(g.c_4);
		}
		seq.a(1, 0.4f);
		seq.a(listener);
		seq.d(8);
		seq.a(stage);
	}

	@Override
	public void a() {
	}

	@Override
	public void h() {
		// The logo is built here rather than in the constructor, and setupStage reads it, so that
		// call must stay after this.
		logo = new com.badlogic.gdx.graphics.g2d.h(Assets.splashTexture);
		logo.c(1f, 1f, 1f, 0f);
		logo.c().a(m.a_2.Linear, m.a_2.Linear);

		float screenWidth = d.a.a.i.b.f();
		float screenHeight = d.a.a.i.b.g();
		// Scales the logo to 80% of screen width while keeping its aspect ratio. For example,
		// width 1080 with a 512-wide logo gives 1.6875. It is then centred.
		float sizeFactor = (0.8f * screenWidth) / logo.i();
		logo.d(logo.i() * sizeFactor, logo.e() * sizeFactor);
		logo.b(screenWidth / 2 - logo.i() / 2, screenHeight / 2
				- logo.e() / 2);

		setupStage();

		batch = new i();

	}

	@Override
	public void a(float delta) {

		stage.a(delta);

		d.a.a.i.f.a(0, 0, 0, 1);
		// 16384 clears the color buffer.
		d.a.a.i.f.p(16384);

		batch.a();
		logo.a(batch);
		batch.b();
	}

	@Override
	public void a(int width, int height) {

	}

	@Override
	public void b() {

	}

	@Override
	public void c() {
	}

}
