/*
 * Ground strip; setPosition moves it and sets its scroll speed in one call, as LevelManager.reset
 * uses it.
 */
package app.game.objects;

public class Ground extends Entity {
    public Ground(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }

    public void setPosition(float x, float scrollSpeed) {
        this.position.x = x;
        this.velocity.x = scrollSpeed;
    }
}
