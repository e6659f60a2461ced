/*
 * Passes each call of the game's GL interface straight to the same-named static method of
 * Android's GLES20, with the same arguments. The calls act on the GL context current on the
 * calling thread, so they belong on the render thread.
 */
package app.core.backend.android;

import android.opengl.GLES20;

import app.core.opengl.GL;

/**
 * Hands the game's GL calls to OpenGL ES 2.0.
 */
public class AndroidGL implements GL {
    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
    }

    @Override
    public void glClear(int mask) {
        GLES20.glClear(mask);
    }

    @Override
    public void glEnable(int cap) {
        GLES20.glEnable(cap);
    }

    @Override
    public void glDisable(int cap) {
        GLES20.glDisable(cap);
    }

    @Override
    public void glBlendFunc(int sfactor, int dfactor) {
        GLES20.glBlendFunc(sfactor, dfactor);
    }
}
