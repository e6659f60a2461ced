/*
 * Hosts the game on Android. initialize fills Engine's static services and builds a GLSurfaceView
 * whose render thread calls back into this class. The first surface size creates the AppEvents
 * handler, and every size change resizes it. Each frame first runs the runnables posted from other
 * threads, such as touches and keys, and then renders. The Activity lifecycle callbacks run on the
 * UI thread and take the same lock as the render callbacks, so pause, resume and dispose never
 * overlap a frame. AndroidAudio holds the size and frame time that the renderer writes and the
 * game reads.
 */
package app.core.backend.android;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.core.AppEvents;
import app.core.ApplicationPlatform;
import app.core.Audio;
import app.core.Engine;
import app.core.Preferences;

/**
 * The Activity that runs the game: it fills Engine's services, and its GLSurfaceView's renderer
 * creates, sizes and renders the AppEvents handler on the render thread.
 */
public class AndroidApplication extends Activity implements ApplicationPlatform, GLSurfaceView.Renderer {
    protected AppEvents listener;
    protected GLSurfaceView view;
    private AndroidAudio audio;
    private AndroidInput input;
    private final List<Runnable> runnables = new ArrayList<Runnable>();
    private int logLevel = Log.INFO;
    private boolean created;
    private long lastFrameTime;

    /**
     * Returns the game's view, which the caller lays out.
     */
    public View initialize(AppEvents listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        audio = new AndroidAudio(this);
        input = new AndroidInput(this);
        // Engine's services are set before setRenderer starts the render thread, since the
        // handler's create reads them from there.
        Engine.app = this;
        Engine.audio = audio;
        Engine.files = new AndroidFiles(this);
        Engine.input = input;
        Engine.gl = new AndroidGL();
        Engine.gl20 = Engine.gl;

        view = new GLSurfaceView(this);
        // GLSurfaceView needs the ES version set before setRenderer; 2 matches the GLES20 calls
        // that AndroidGL makes.
        view.setEGLContextClientVersion(2);
        view.setRenderer(this);
        // Touches go to AndroidInput, which posts them to run on the next frame.
        view.setOnTouchListener(input);
        if (config.useWakelock)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return view;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Stamps the clock so the first frame's delta is measured from the surface's creation
        // rather than from zero or an old frame.
        lastFrameTime = SystemClock.elapsedRealtimeNanos();
    }

    /**
     * The first size creates the handler, so it can read the screen size.
     */
    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        // Stored before create, so the handler's first reads of getWidth and getHeight see the
        // real size.
        audio.width = width;
        audio.height = height;
        if (!created) {
            listener.create();
            created = true;
        }
        listener.resize(width, height);
    }

    /**
     * Runs what was posted since the last frame, then renders with the time since it.
     */
    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        long time = SystemClock.elapsedRealtimeNanos();
        // Nanoseconds to seconds: frames 16,666,667 ns apart give a delta of about 0.0167.
        audio.deltaTime = (time - lastFrameTime) / 1e9f;
        lastFrameTime = time;
        List<Runnable> pending;
        // The queue is copied and emptied under its own lock, then run outside it. This lets the
        // UI thread keep posting meanwhile, and a runnable that posts another has that one run on
        // the next frame instead of this one.
        synchronized (runnables) {
            pending = new ArrayList<Runnable>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : pending)
            runnable.run();
        // Posted work runs even before the handler exists; only rendering waits for create.
        if (created)
            listener.render();
    }

    @Override
    protected void onPause() {
        // The handler is paused before the view's render thread is paused.
        synchronized (this) {
            if (created)
                listener.pause();
        }
        view.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
        synchronized (this) {
            // Restarting the clock keeps the paused time out of the next delta: after a 10 s
            // pause, the first frame would otherwise report about 10 s.
            lastFrameTime = SystemClock.elapsedRealtimeNanos();
            if (created)
                listener.resume();
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (this) {
            if (created)
                listener.dispose();
        }
        // Releasing the SoundPool frees every sound loaded into it.
        audio.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getUnicodeChar gives 0 for keys with no character, and AndroidInput types nothing then.
        // The key is still passed to super, as the Activity would handle it.
        input.onKey(keyCode, true, (char) event.getUnicodeChar());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-ups carry no character, so only key-downs can produce a typed character.
        input.onKey(keyCode, false, (char) 0);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Preferences getPreferences(String name) {
        // Each call wraps the named private SharedPreferences in a new AndroidPreferences that has
        // its own pending edits.
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    /**
     * Messages below this android.util.Log priority are dropped; 0 lets every one through.
     */
    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void log(String tag, String message) {
        if (logLevel <= Log.ERROR)
            Log.e(tag, message);
    }

    @Override
    public void logError(String tag, String message, Throwable exception) {
        if (logLevel <= Log.ERROR)
            Log.e(tag, message, exception);
    }

    @Override
    public void logDebug(String tag, String message) {
        // A message passes when the level is at or below its priority: at the default Log.INFO,
        // debug messages (Log.DEBUG) are dropped.
        if (logLevel <= Log.DEBUG)
            Log.d(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        if (logLevel <= Log.INFO)
            Log.i(tag, message);
    }

    @Override
    public PlatformType getType() {
        return PlatformType.Android;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public AppEvents getAppEvents() {
        return listener;
    }
}
