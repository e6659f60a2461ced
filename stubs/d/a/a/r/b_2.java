// Stand-in for libGDX's Sound as this game calls it; the game's backend returns its own.
package d.a.a.r;

public interface b_2 {
    /** Plays the sound. */
    long e();

    /** Releases the sound. */
    void d();
}
