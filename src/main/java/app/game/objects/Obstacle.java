/*
 * Scrolling obstacle made of up to four rectangles: a bottom column of the given height, a 60-high
 * cap on it, a gap, then a cap and a top column reaching targetY + 60, with both caps inset 30 on
 * each side. Each update scrolls it and then, by the state drawn from LevelManager's pattern,
 * changes height, gap, y or phase and rebuilds or hides rectangles. setX recycles it with a new
 * width, state and height. collidesWith tests the avatar's circle against all four rectangles.
 */
package app.game.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Obstacle extends Entity {
    private static Random random = new Random();

    private Rectangle topBounds;
    private Rectangle bottomBounds;
    private Rectangle upperBounds;
    private Rectangle lowerBounds;
    /**
     * Set from the groundY that LevelManager passes; the top column ends 60 past it.
     */
    private float targetY;
    /**
     * Direction flag in states 4, 6 and 7; in states 8 to 18 it marks the first frame, when that
     * state sets its start values.
     */
    private boolean rising;
    private boolean passed;
    /**
     * Grows 0.2 per frame only in states 11, 12 and 13; setX resets it to 0.
     */
    private float phase;
    private int state;
    private boolean swinging;
    /**
     * Distance from the bottom column's top to the top cap; 300 after construction and setX.
     */
    private int gap;

    public Obstacle(float x, float y, float scrollSpeed, float targetY) {
        // nextWidth must run before currentState, because currentState reads the pattern slot that
        // nextWidth has just advanced to.
        super(x, y, LevelManager.nextWidth(), randomHeight(), scrollSpeed);
        this.passed = false;
        this.state = 1;
        this.gap = 300;
        this.rising = true;
        this.swinging = true;
        this.upperBounds = new Rectangle();
        this.lowerBounds = new Rectangle();
        this.bottomBounds = new Rectangle();
        this.topBounds = new Rectangle();
        this.state = LevelManager.currentState();
        this.targetY = targetY;
        this.phase = 0.0f;
    }

    private void hideBounds(Rectangle bounds) {
        // Parks the rectangle at (0, -100) with zero size, so it no longer covers the obstacle's
        // area.
        bounds.set(0.0f, -100.0f, 0.0f, 0.0f);
    }

    private static int randomHeight() {
        // 200 to 699.
        return random.nextInt(500) + 200;
    }

    private void updateLowerBounds() {
        // Example with y 0, height 300, gap 300, width 120 and targetY 1000: top column (x, 660,
        // 120, 400) ends at 1060, and its cap is (x + 30, 600, 60, 60).
        this.topBounds.set(this.position.x, this.height + this.position.y + this.gap + 60.0f, this.width, this.targetY - (this.position.y + this.height + this.gap));
        this.lowerBounds.set(this.position.x + 30.0f, this.topBounds.y - 60.0f, this.width - 60, 60.0f);
    }

    private void updateUpperBounds() {
        // Same example: column (x, 0, 120, 240) with cap (x + 30, 240, 60, 60), so the gap runs
        // from 300 to 600.
        this.bottomBounds.set(this.position.x, this.position.y, this.width, this.height - 60);
        this.upperBounds.set(this.position.x + 30.0f, (this.position.y + this.height) - 60.0f, this.width - 60, 60.0f);
    }

    @Override
    public void setX(float f) {
        // super clears offscreen; rising and swinging return to true, so the next update in states
        // 8 to 18 redoes its start-up.
        super.setX(f);
        this.width = LevelManager.nextWidth();
        this.state = LevelManager.currentState();
        this.height = randomHeight();
        this.phase = 0.0f;
        this.position.y = 0.0f;
        this.passed = false;
        this.gap = 300;
        this.rising = true;
        this.swinging = true;
    }

    public void resetAt(float x, float scrollSpeed) {
        this.velocity.x = scrollSpeed;
        setX(x);
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean collidesWith(Avatar avatar) {
        // Nothing collides until the obstacle's left edge is left of the avatar's right edge.
        return this.position.x < avatar.getX() + avatar.getWidth() && (Intersector.overlaps(avatar.getBounds(), this.bottomBounds) || Intersector.overlaps(avatar.getBounds(), this.topBounds) || Intersector.overlaps(avatar.getBounds(), this.upperBounds) || Intersector.overlaps(avatar.getBounds(), this.lowerBounds));
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (this.position.x > 768.0f) {
            // not on screen yet: park all bounds out of reach
            hideBounds(this.bottomBounds);
            hideBounds(this.upperBounds);
            hideBounds(this.topBounds);
            hideBounds(this.lowerBounds);
            return;
        } else if (this.state == 1) {
            updateUpperBounds();
            updateLowerBounds();
        } else if (this.state == 2) {
            // Only the top column and its cap count, and a fixed 200 base puts the gap at y + 200
            // to y + 500.
            this.height = 200;
            hideBounds(this.bottomBounds);
            hideBounds(this.upperBounds);
            updateLowerBounds();
        } else if (this.state == 3) {
            // Only the bottom column counts, 750 high.
            this.height = 750;
            updateUpperBounds();
            hideBounds(this.topBounds);
            hideBounds(this.lowerBounds);
        } else if (this.state == 4) {
            // The gap grows 1 per frame to 401, then shrinks 2 per frame to 299, and repeats.
            this.gap += this.rising ? 1 : -2;
            if (this.gap < 300) {
                this.rising = true;
            }
            if (this.gap > 400) {
                this.rising = false;
            }
            updateUpperBounds();
            updateLowerBounds();
        }
        if (this.state == 5) {
            // Both steps keep height + gap constant, so the top column holds still while the
            // bottom column's top moves; the first step takes gap to 298 and turns swinging off,
            // and the gap then rises 1 per frame to 401.
            if (this.swinging) {
                this.height += 2;
                this.gap -= 2;
            } else {
                this.height--;
                this.gap++;
            }
            if (this.gap < 300) {
                this.swinging = false;
            }
            if (this.gap > 400) {
                this.swinging = true;
            }
            updateUpperBounds();
            updateLowerBounds();
        } else if (this.state == 6) {
            // height + gap changes by -2 on the rising step and +1 on the other, so the top parts
            // move too; the gap swings between about 296 and 452.
            if (this.rising) {
                this.height += 2;
                this.gap -= 4;
            } else {
                this.height--;
                this.gap += 2;
            }
            if (this.gap < 300) {
                this.rising = false;
            }
            if (this.gap > 450) {
                this.rising = true;
            }
            updateUpperBounds();
            updateLowerBounds();
        } else if (this.state == 7) {
            // Starting from randomHeight, height shrinks 2 per frame to below 200, then grows past
            // 750, and repeats.
            this.height += this.rising ? -2 : 2;
            if (this.height < 200) {
                this.rising = false;
            }
            if (this.height > 750) {
                this.rising = true;
            }
            updateUpperBounds();
            updateLowerBounds();
        } else if (this.state == 8) {
            // The bottom column rectangle stays 250 high while its cap climbs 4 per frame with
            // height.
            if (this.rising) {
                this.height = 250;
                this.rising = false;
            }
            this.height += 4;
            updateUpperBounds();
            hideBounds(this.topBounds);
            hideBounds(this.lowerBounds);
            this.bottomBounds.set(this.position.x, this.position.y, this.width, 250.0f);
        } else if (this.state == 9) {
            if (this.rising) {
                this.height = 700;
                this.rising = false;
            }
            // topBounds is rebuilt from a fixed 700, so the top column holds still while its cap,
            // placed from the current height, moves 4 per frame toward lower y.
            this.height -= 4;
            updateLowerBounds();
            hideBounds(this.bottomBounds);
            hideBounds(this.upperBounds);
            this.topBounds.set(this.position.x, this.position.y + 700.0f + this.gap + 60.0f, this.width, this.targetY - (this.position.y + 700.0f + this.gap));
        } else if (this.state == 10) {
            if (this.rising) {
                this.height = 200;
                this.gap = 700;
                this.rising = false;
            }
            // Each frame height + gap drops by 6, so each cap moves 6 toward the other; the bottom
            // column stays 200 high and the top column is fixed from y + 1060.
            this.height += 6;
            this.gap -= 12;
            updateUpperBounds();
            updateLowerBounds();
            this.bottomBounds.set(this.position.x, this.position.y, this.width, 200.0f);
            this.topBounds.set(this.position.x, this.position.y + 1000.0f + 60.0f, this.width, this.targetY - this.position.y);
        } else if (this.state == 11) {
            if (this.rising) {
                // Only the bottom cap counts; it starts at y - 60 and climbs 6 per frame.
                this.height = 0;
                this.rising = false;
            }
            this.height += 6;
            this.phase += 0.2f;
            updateUpperBounds();
            hideBounds(this.topBounds);
            hideBounds(this.lowerBounds);
            hideBounds(this.bottomBounds);
        } else if (this.state == 12) {
            if (this.rising) {
                // Only the top cap counts; it starts at y + 1100 and moves 6 per frame toward
                // lower y.
                this.height = 800;
                this.rising = false;
            }
            this.height -= 6;
            this.phase += 0.2f;
            updateLowerBounds();
            hideBounds(this.bottomBounds);
            hideBounds(this.upperBounds);
            hideBounds(this.topBounds);
        } else if (this.state == 13) {
            if (this.rising) {
                // The caps start at y - 60 and y + 1024 and close in by 8 each per frame; only
                // they count.
                this.height = 0;
                this.gap = 1024;
                this.rising = false;
            }
            this.height += 8;
            this.gap -= 16;
            this.phase += 0.2f;
            updateUpperBounds();
            updateLowerBounds();
            hideBounds(this.bottomBounds);
            hideBounds(this.topBounds);
        } else if (this.state == 14) {
            if (this.rising) {
                // The column starts 200 lower in y at height 400 and then moves +7 in y per frame
                // as a whole; only the bottom parts count.
                this.height = 400;
                this.position.y -= 200.0f;
                this.rising = false;
            }
            this.position.y += 7.0f;
            updateUpperBounds();
            hideBounds(this.topBounds);
            hideBounds(this.lowerBounds);
        } else if (this.state == 15) {
            if (this.rising) {
                this.height = 700;
                this.rising = false;
            }
            // The top column rectangle is a fixed 300 high and moves with its cap by -7 per frame.
            this.height -= 7;
            updateLowerBounds();
            hideBounds(this.bottomBounds);
            hideBounds(this.upperBounds);
            this.topBounds.set(this.position.x, this.height + this.position.y + this.gap + 60.0f, this.width, 300.0f);
        } else if (this.state == 16) {
            if (this.rising) {
                // The gap is halved once, from 300 to 150; after that the top parts move +2 per
                // frame while the bottom column shrinks by 2.
                int i = this.gap;
                this.gap = i - (i / 2);
                this.rising = false;
            }
            this.height -= 2;
            this.gap += 4;
            updateUpperBounds();
            updateLowerBounds();
        } else if (this.state == 17) {
            if (this.rising) {
                this.rising = false;
                this.height = 200;
            }
            // On a 200 base the gap grows 4 per frame to 604, then shrinks 6 per frame to below
            // 400; only the top parts count.
            this.gap += this.swinging ? 4 : -6;
            if (this.gap < 400) {
                this.swinging = true;
            }
            if (this.gap > 600) {
                this.swinging = false;
            }
            hideBounds(this.bottomBounds);
            hideBounds(this.upperBounds);
            updateLowerBounds();
        }
        if (this.state == 18) {
            if (this.rising) {
                this.rising = false;
                this.height = 600;
            }
            // Both steps keep height + gap constant; the first frame takes gap to 294 and turns
            // swinging off, then the column shrinks 3 per frame until the gap passes 600; only the
            // bottom parts count.
            if (this.swinging) {
                this.height += 6;
                this.gap -= 6;
            } else {
                this.height -= 3;
                this.gap += 3;
            }
            if (this.gap < 400) {
                this.swinging = false;
            }
            if (this.gap > 600) {
                this.swinging = true;
            }
            updateUpperBounds();
            hideBounds(this.topBounds);
            hideBounds(this.lowerBounds);
        }
    }

    public Rectangle getTopBounds() {
        return this.topBounds;
    }

    public Rectangle getBottomBounds() {
        return this.bottomBounds;
    }

    public float getPhase() {
        return this.phase;
    }

    public Rectangle getLowerBounds() {
        return this.lowerBounds;
    }

    public Rectangle getUpperBounds() {
        return this.upperBounds;
    }

    public boolean isPassed() {
        return this.passed;
    }
}
