/*
 * Collectible that scrolls with the obstacles: each update moves it at scroll speed, runs its fall
 * once collected, and animates its width between 0 and 52. While the width changes it shifts x to
 * keep its middle in place and toggles flipped at each narrowest point. setX, used when
 * LevelManager recycles it, clears the collected state.
 */
package app.game.objects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;

public class Bird extends Entity {
    private Circle bounds;
    private float startY;
    private boolean descending;
    private boolean collected;
    private boolean flipped;

    public Bird(float x, float scrollSpeed, float y) {
        super(x, y, 50, 50, scrollSpeed);
        this.bounds = new Circle();
        this.descending = false;
        this.collected = false;
        this.flipped = false;
        this.startY = y;
    }

    /**
     * Recycling also stops the fall started by setCollected and puts the bird back at its starting
     * height.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        this.collected = false;
        this.position.y = this.startY;
        this.velocity.y = 0.0f;
    }

    public void resetAt(float x, float scrollSpeed) {
        setX(x);
        this.position.y = this.startY;
        this.velocity.x = scrollSpeed;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
        // Starting from 1, update gives per-frame steps of 2, 4, 8, 16, 32 and then 32 each frame;
        // none are scaled by delta.
        this.velocity.y = 1.0f;
    }

    public boolean collidesWith(Avatar avatar) {
        return Intersector.overlaps(avatar.getBounds(), this.bounds);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // vertical speed doubles each frame until it passes 20
        this.velocity.y += this.velocity.y > 20.0f ? 0.0f : this.velocity.y;
        this.position.y += this.velocity.y;
        // width shrinks and grows between 2 and 50, flipping the sprite at each turn
        if (this.width > 50) {
            this.descending = false;
        }
        if (this.width < 2) {
            this.descending = true;
            this.flipped = !this.flipped;
        }
        this.width += this.descending ? 2 : -2;
        // x moves 1 for each 2 of width change, so the sprite's midpoint stays fixed.
        this.position.x += this.descending ? -1 : 1;
        // The circle is centred on position, not on the sprite's middle, with radius equal to
        // height (50).
        this.bounds.set(this.position.x, this.position.y, this.height);
    }

    public boolean isFlipped() {
        return this.flipped;
    }

    public boolean isCollected() {
        return this.collected;
    }
}
