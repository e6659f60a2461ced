/*
 * Builds and drives one scrolling level: three pairs of ground strips at scrollSpeed, half of it
 * and a third of it, three obstacles spaced 420 apart, and a bird 210 past each obstacle's right
 * edge. update scrolls everything and moves at most one offscreen obstacle or bird to a place
 * behind the piece ahead of it. checkCollision reports score and coins to GameWorld and tells
 * whether any obstacle is hit. reset puts every piece back at its start and clear stops all
 * horizontal motion, while obstacle widths and behaviours come from the static pattern through
 * nextWidth and currentState.
 */
package app.game.objects;

import app.ui.Assets;
import game.render.GameWorld;

import java.util.Random;

/**
 * Pattern state is static, so it is shared by every instance and by Obstacle through nextWidth and
 * currentState.
 */
public class LevelManager {
   private static final int[] patternStates = {18, 18, 17, 17, 16, 16, 6, 1, 15, 14, 7, 1, 8, 9, 10, 1, 11, 11, 12, 12, 13, 10, 4, 9, 11, 12, 13, 7, 1, 6, 7, 7, 14, 14, 15, 15, 1, 13, 9, 12, 15, 15, 8, 11, 2, 14, 3, 15, 1, 1, 2, 3, 10, 10, 14, 15, 4, 5, 4, 5, 14, 15, 10, 10, 2, 3, 1, 1, 3, 15, 2, 14, 8, 11, 15, 15, 9, 12, 1, 13, 15, 15, 14, 14, 7, 7, 1, 6, 13, 7, 11, 12, 4, 9, 13, 10, 12, 12, 11, 11, 10, 1, 8, 9, 7, 1, 15, 14, 4, 5, 2, 5, 7, 6, 6, 1, 2, 3};
   private static final int[] patternWidths = {2, 3, 2, 3, 3, 2, 3, 3, 4, 5, 3, 3, 4, 4, 5, 4, 3, 3, 5, 5, 3, 4, 5, 4, 2, 2, 3, 3, 3, 4, 5, 6, 2, 3, 2, 3, 2, 2, 3, 4, 5, 6, 2, 3, 3, 2, 5, 4, 3, 3, 7, 7, 3, 4, 3, 5, 6, 7, 6, 7, 3, 5, 3, 4, 7, 7, 3, 3, 5, 4, 3, 2, 2, 3, 5, 6, 3, 4, 2, 2, 2, 3, 2, 3, 5, 6, 3, 4, 3, 3, 2, 2, 5, 4, 3, 4, 5, 5, 3, 3, 5, 4, 4, 4, 3, 3, 4, 5, 2, 2, 5, 5, 3, 3, 3, 3, 2, 2};
   /**
    * nextWidth moves the index before reading it, so the first obstacle uses the slot after this
    * starting value.
    */
   private static int patternIndex = Assets.getGameMode();
   /**
    * Counts full passes through the pattern; each pass adds one unit (60) to every width that
    * follows.
    */
   private static int cycle = 0;
   /**
    * Middle and bottom ground use scrollSpeed / 2 and scrollSpeed / 3, which truncate: -333 gives
    * -166 and -111.
    */
   private static int scrollSpeed = -333;
   private static Random random = new Random();
   private GameWorld world;
   private Ground topLeft;
   private Ground topRight;
   private Ground middleLeft;
   private Ground middleRight;
   private Ground bottomLeft;
   private Ground bottomRight;
   private Obstacle obstacleA;
   private Obstacle obstacleB;
   private Obstacle obstacleC;
   private Bird birdA;
   private Bird birdB;
   private Bird birdC;

   public LevelManager(GameWorld world, float groundY, int birdLevel) {
      this.world = world;
      // Each right strip starts at its left partner's right edge, so a pair spans 1560 (top) or
      // 1600 with no seam.
      this.topLeft = new Ground(0.0F, groundY, 780, 60, scrollSpeed);
      this.topRight = new Ground(this.topLeft.getRight(), groundY, 780, 60, scrollSpeed);
      this.middleLeft = new Ground(0.0F, groundY, 800, 50, scrollSpeed / 2);
      this.middleRight = new Ground(this.middleLeft.getRight(), groundY, 800, 50, scrollSpeed / 2);
      this.bottomLeft = new Ground(0.0F, groundY, 800, 40, scrollSpeed / 3);
      this.bottomRight = new Ground(this.bottomLeft.getRight(), groundY, 800, 40, scrollSpeed / 3);
      // Each Obstacle constructor consumes one pattern slot, so A, B and C take three consecutive
      // slots in this order; A starts at 768, the x beyond which Obstacle hides its bounds.
      this.obstacleA = new Obstacle(768.0F, 0.0F, scrollSpeed, groundY);
      this.obstacleB = new Obstacle(this.obstacleA.getRight() + 420.0F, 0.0F, scrollSpeed, groundY);
      this.obstacleC = new Obstacle(this.obstacleB.getRight() + 420.0F, 0.0F, scrollSpeed, groundY);
      // Birds sit halfway through each 420 gap, at birdLevel - 25.
      float birdY = birdLevel - 25;
      this.birdA = new Bird(this.obstacleA.getRight() + 210.0F, scrollSpeed, birdY);
      this.birdB = new Bird(this.obstacleB.getRight() + 210.0F, scrollSpeed, birdY);
      this.birdC = new Bird(this.obstacleC.getRight() + 210.0F, scrollSpeed, birdY);
   }

   private void notifyCoins(int amount) {
      this.world.addCoins(amount);
   }

   private void notifyScore(int amount) {
      this.world.addScore(amount);
   }

   private void scrollGround(float delta) {
      this.topLeft.update(delta);
      this.topRight.update(delta);
      // The else-if moves at most one strip of a pair per call, placing it at its partner's right
      // edge so the two leapfrog.
      if(this.topLeft.isOffscreen()) {
         this.topLeft.setX(this.topRight.getRight());
      } else if(this.topRight.isOffscreen()) {
         this.topRight.setX(this.topLeft.getRight());
      }

      this.middleLeft.update(delta);
      this.middleRight.update(delta);
      if(this.middleLeft.isOffscreen()) {
         this.middleLeft.setX(this.middleRight.getRight());
      } else if(this.middleRight.isOffscreen()) {
         this.middleRight.setX(this.middleLeft.getRight());
      }

      this.bottomLeft.update(delta);
      this.bottomRight.update(delta);
      if(this.bottomLeft.isOffscreen()) {
         this.bottomLeft.setX(this.bottomRight.getRight());
      } else if(this.bottomRight.isOffscreen()) {
         this.bottomRight.setX(this.bottomLeft.getRight());
      }

   }

   public static void setPatternIndex(int index) {
      patternIndex = index;
   }

   public static void setScrollSpeed(int value) {
      scrollSpeed = value;
   }

   private void playSound() {
      Assets.playSoundIfEnabled(Assets.heartbeatSound);
   }

   public static int nextWidth() {
      int units;
      // -2 selects random widths instead of the fixed pattern
      if(patternIndex == -2) {
         // nextInt(4) + 2 gives 2 to 5 units, so widths run from 120 to 300.
         units = random.nextInt(4) + 2;
      } else {
         // Example: index -1 moves to slot 0, whose 2 units give 120; after one wrap, cycle 1
         // makes the same slot 180.
         patternIndex += 1;
         if(patternIndex >= patternStates.length) {
            patternIndex = 0;
            ++cycle;
         }

         units = patternWidths[patternIndex] + cycle;
      }

      return units * 60;
   }

   public static int currentState() {
      // In random mode the state is 1 to 14 and has no link to the width just drawn.
      return patternIndex == -2?random.nextInt(14) + 1:patternStates[patternIndex];
   }

   public Ground getBottomLeft() {
      return this.bottomLeft;
   }

   public void update(float delta) {
      this.scrollGround(delta);
      this.obstacleA.update(delta);
      this.obstacleB.update(delta);
      this.obstacleC.update(delta);
      this.birdA.update(delta);
      this.birdB.update(delta);
      this.birdC.update(delta);
      // Only the first offscreen piece in this order moves per call, and the rest wait for later
      // frames; each obstacle goes 420 past the one ahead of it in the A, B, C ring, and its setX
      // draws a new width and state.
      if(this.obstacleA.isOffscreen()) {
         this.obstacleA.setX(this.obstacleC.getRight() + 420.0F);
      } else if(this.obstacleB.isOffscreen()) {
         this.obstacleB.setX(this.obstacleA.getRight() + 420.0F);
      } else if(this.obstacleC.isOffscreen()) {
         this.obstacleC.setX(this.obstacleB.getRight() + 420.0F);
      } else if(this.birdA.isOffscreen()) {
         this.birdA.setX(this.obstacleA.getRight() + 210.0F);
      } else if(this.birdB.isOffscreen()) {
         this.birdB.setX(this.obstacleB.getRight() + 210.0F);
      } else if(this.birdC.isOffscreen()) {
         this.birdC.setX(this.obstacleC.getRight() + 210.0F);
      }

   }

   public boolean checkCollision(Avatar avatar) {
      // Stays true unless none of the three obstacles collides; the score and coin branches don't
      // affect it.
      boolean collided = true;
      // Scores when an obstacle's midpoint passes the avatar's right edge. passed blocks repeats
      // until setX clears it. At most one score or coin counts per call.
      if(!this.obstacleA.isPassed() && this.obstacleA.getX() + this.obstacleA.getWidth() / 2 < avatar.getX() + avatar.getWidth()) {
         // Example: an obstacle at x 100 and width 120 has midpoint 160, and an avatar at x 100
         // and width 60 has its edge at 160, so scoring waits until the obstacle moves further
         // left.
         this.notifyScore(1);
         this.obstacleA.setPassed(true);
         this.playSound();
      } else if(!this.obstacleB.isPassed() && this.obstacleB.getX() + this.obstacleB.getWidth() / 2 < avatar.getX() + avatar.getWidth()) {
         this.notifyScore(1);
         this.obstacleB.setPassed(true);
         this.playSound();
      } else if(!this.obstacleC.isPassed() && this.obstacleC.getX() + this.obstacleC.getWidth() / 2 < avatar.getX() + avatar.getWidth()) {
         this.notifyScore(1);
         this.obstacleC.setPassed(true);
         this.playSound();
      } else if(!this.birdA.isCollected() && this.birdA.collidesWith(avatar)) {
         this.notifyCoins(1);
         this.birdA.setCollected(true);
         Assets.playSoundIfEnabled(Assets.collectSound);
      } else if(!this.birdB.isCollected() && this.birdB.collidesWith(avatar)) {
         this.notifyCoins(1);
         this.birdB.setCollected(true);
         Assets.playSoundIfEnabled(Assets.collectSound);
      } else if(!this.birdC.isCollected() && this.birdC.collidesWith(avatar)) {
         this.notifyCoins(1);
         this.birdC.setCollected(true);
         Assets.playSoundIfEnabled(Assets.collectSound);
      }

      // Every obstacle is tested here whichever branch above ran.
      if(!this.obstacleA.collidesWith(avatar) && !this.obstacleB.collidesWith(avatar) && !this.obstacleC.collidesWith(avatar)) {
         collided = false;
      }

      return collided;
   }

   public Ground getBottomRight() {
      return this.bottomRight;
   }

   public void advance(float delta) {
      // Moves only the ground strips; obstacles and birds stay put and are not recycled.
      this.scrollGround(delta);
   }

   public Bird getBirdA() {
      return this.birdA;
   }

   public Bird getBirdB() {
      return this.birdB;
   }

   public Bird getBirdC() {
      return this.birdC;
   }

   public Ground getTopLeft() {
      return this.topLeft;
   }

   public Ground getTopRight() {
      return this.topRight;
   }

   public Ground getMiddleLeft() {
      return this.middleLeft;
   }

   public Ground getMiddleRight() {
      return this.middleRight;
   }

   public Obstacle getObstacleA() {
      return this.obstacleA;
   }

   public Obstacle getObstacleB() {
      return this.obstacleB;
   }

   public Obstacle getObstacleC() {
      return this.obstacleC;
   }

   public void reset() {
      // Positive indices go to -1 so the next nextWidth reads slot 0; 0 and negative values,
      // random mode included, are kept.
      if(patternIndex > 0) {
         patternIndex = -1;
      }

      cycle = 0;
      // Speeds from -399 upward return to -333, while a faster speed such as -450 from
      // setScrollSpeed survives reset.
      if(scrollSpeed >= -399) {
         scrollSpeed = -333;
      }

      this.topLeft.setPosition(0.0F, scrollSpeed);
      this.topRight.setPosition(this.topLeft.getRight(), scrollSpeed);
      this.middleLeft.setPosition(0.0F, scrollSpeed / 2);
      this.middleRight.setPosition(this.middleLeft.getRight(), scrollSpeed / 2);
      this.bottomLeft.setPosition(0.0F, scrollSpeed / 3);
      this.bottomRight.setPosition(this.bottomLeft.getRight(), scrollSpeed / 3);
      // resetAt goes through setX, so each obstacle draws fresh pattern slots here, A then B then
      // C.
      this.obstacleA.resetAt(768.0F, scrollSpeed);
      this.obstacleB.resetAt(this.obstacleA.getRight() + 420.0F, scrollSpeed);
      this.obstacleC.resetAt(this.obstacleB.getRight() + 420.0F, scrollSpeed);
      this.birdA.resetAt(this.obstacleA.getRight() + 210.0F, scrollSpeed);
      this.birdB.resetAt(this.obstacleB.getRight() + 210.0F, scrollSpeed);
      this.birdC.resetAt(this.obstacleC.getRight() + 210.0F, scrollSpeed);
   }

   public void clear() {
      // Only horizontal speeds are zeroed, so bird falls and obstacle height and gap changes carry
      // on if update is still called.
      this.topLeft.halt();
      this.topRight.halt();
      this.middleLeft.halt();
      this.middleRight.halt();
      this.bottomLeft.halt();
      this.bottomRight.halt();
      this.obstacleA.halt();
      this.obstacleB.halt();
      this.obstacleC.halt();
      this.birdA.halt();
      this.birdB.halt();
      this.birdC.halt();
   }
}
