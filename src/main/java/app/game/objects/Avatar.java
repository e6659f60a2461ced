/*
 * Simulates the player avatar: update adds gravity to velocity, caps the speed along gravity at
 * 1129, moves the position, then rebuilds the collision circle and sets the tilt from the vertical
 * speed. jump gives a kick against gravity only while alive, and stopFlying ends that. resetAt
 * restores the starting motion. reset zeroes gravity, so update keeps the current velocity until
 * resetAt sets gravity back.
 */
package app.game.objects;

import app.ui.Assets;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

public class Avatar {
    private Vector2 position;
    private Vector2 velocity;
    private Vector2 gravity;
    private Circle bounds;

    private float rotation;
    /**
     * Starting y; hover swings around it.
     */
    private float baseY;
    private int width;
    private float size;
    private boolean alive;

    public Avatar(float x, float y, int width, int size) {
        this.width = width;
        this.size = size;
        this.baseY = y;
        this.position = new Vector2(x, y);
        this.velocity = new Vector2(0, 0);
        // Gravity is positive y and jump sets a negative y speed, so y grows in the falling
        // direction; at 60 frames per second each frame adds about 43 to the speed.
        this.gravity = new Vector2(0, 2597);
        this.bounds = new Circle();
        this.alive = true;
    }

    public void reset() {
        this.gravity.y = 0.0f;
    }

    public void update(float delta) {
        this.velocity.add(this.gravity.cpy().scl(delta));
        if (this.velocity.y > 1129.0f) {
            this.velocity.y = 1129.0f;
        }
        this.position.add(this.velocity.cpy().scl(delta));
        // For size 50 the circle has radius 20 and centre (x + width / 2, y + 30), so it sits
        // nearer the y + size edge of the sprite box.
        this.bounds.set(this.position.x + this.width / 2.0f, this.position.y + this.size - (this.size / 2.5f), this.size / 2.5f);
        if (this.velocity.y < 0.0f) {
            // While moving against gravity the tilt turns toward -20 at 600 degrees per second and
            // reaches it within about 0.03 s.
            this.rotation -= delta * 600.0f;
            if (this.rotation < -20.0f) {
                this.rotation = -20.0f;
            }
        }
        // After a jump at -790 with gravity 2597, the speed passes 621 after about 0.54 s, and
        // only then does the tilt swing toward 90.
        if (isFalling() || !this.alive) {
            this.rotation += delta * 480.0f;
            if (this.rotation > 90.0f) {
                this.rotation = 90.0f;
            }
        }
    }

    public void resetAt(int y) {
        // x is left as it is, since nothing in update changes it while velocity.x stays 0.
        this.rotation = 0.0f;
        this.position.y = y;
        this.velocity.x = 0.0f;
        this.velocity.y = 0.0f;
        this.gravity.x = 0.0f;
        this.gravity.y = 2597.0f;
        this.alive = true;
    }

    public void stopFlying() {
        this.alive = false;
        this.velocity.y = 0.0f;
    }

    public void hover(float time) {
        // y swings baseY ± 35 with a period of 2π / 4, about 1.57 s.
        this.position.y = ((float) Math.sin(time * 4.0f)) * 35.0f + this.baseY;
    }

    public void setY(int y) {
        this.position.y = y;
    }

    public Circle getBounds() {
        return this.bounds;
    }

    public float getSize() {
        return this.size;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getWidth() {
        return this.width;
    }

    public float getX() {
        return this.position.x;
    }

    public float getY() {
        return this.position.y;
    }

    public boolean isAlive() {
        return this.alive;
    }

    public boolean isFalling() {
        return this.velocity.y > 621.0f;
    }

    public void jump() {
        if (this.alive) {
            Assets.playSoundIfEnabled(Assets.flapSound);
            this.velocity.y = -790.0f;
        }
    }

    public boolean isFrozen() {
        // The 395 threshold is passed about 0.46 s after a jump, before isFalling's 621.
        return this.velocity.y > 395.0f || !this.alive;
    }
}
