// Stand-in for libGDX's Animation as this game calls it: picks the frame for a time.
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
    public enum b_2 {
        NORMAL, LOOP_PINGPONG
    }

    private final float frameDuration;
    private final T[] frames;
    private b_2 playMode = b_2.NORMAL;

    @SafeVarargs
    public Animation(float frameDuration, T... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** Sets the play mode. */
    public void a(b_2 playMode) {
        this.playMode = playMode;
    }

    /** NORMAL stops on the last frame; LOOP_PINGPONG runs forward, then back, and repeats. */
    public T getKeyFrame(float stateTime) {
        int frame = (int) (stateTime / frameDuration);
        if (frames.length == 1) {
            return frames[0];
        }
        if (playMode == b_2.LOOP_PINGPONG) {
            frame %= frames.length * 2 - 2;
            if (frame >= frames.length) {
                frame = frames.length - 2 - (frame - frames.length);
            }
            return frames[frame];
        }
        return frames[Math.min(frames.length - 1, frame)];
    }
}
