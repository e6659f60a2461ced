/*
 * Base for the scrolling objects: update moves position by velocity times delta and raises
 * offscreen once the right edge passes x 0. Only setX clears that flag, so owners recycle a piece
 * by calling setX.
 */
package app.game.objects;

import com.badlogic.gdx.math.Vector2;

public class Entity {
    protected Vector2 position;
    protected Vector2 velocity;

    protected int width;
    protected int height;

    protected boolean offscreen;

    public Entity(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        offscreen = false;
    }

    public int getHeight() {
        return height;
    }

    public void setX(float x) {
        this.position.x = x;
        offscreen = false;
    }

    public float getRight() {
        return position.x + width;
    }

    public void update(float delta) {
        position.add(velocity.cpy().scl(delta));
        if (position.x + width < 0) {
            offscreen = true;
        }
    }

    public int getWidth() {
        return width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public boolean isOffscreen() {
        return offscreen;
    }

    public void halt() {
        // Only horizontal speed stops; vertical motion in subclasses carries on.
        velocity.x = 0;
    }
}
