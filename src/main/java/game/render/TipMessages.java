/*
 * Returns one line of a three-line tip for a key. A few keys map to fixed early tips, and any
 * other key gets a random late tip that stays the same while that key is passed again. Every
 * caller shares the random pick and the last key.
 */
package game.render;

import java.util.Random;

public class TipMessages {

	// indexed by tip, then by line
	
	final static String[][] earlyTips = new String[][] {
		{"Tap", "anywhere", "to fly"},
		{"Don't", "hit the", "spikes"},
		{"I said", "don't hit", "the spikes"},
		{"You have", "more lives", "than a cat"},
		{"I think", "you're", "addicted!"},
		{"You must", "love them", "Spikes!"},
		{"Thingy", "loves your", "dedication"}
	};
	/**
	 * One entry appears twice, so it is twice as likely to be picked as the others.
	 */
	final static String[][] lateTips = new String[][] {
		{"Thingy", "loves your", "dedication"},
		{"Wow, you", "have played", "this a lot"},
		{"Spikes", "hurt", "a lot"},
		{"Any idea", "what Thingy", "is?"},
		{"Those", "spikes", "hurt"},
		{"Spikes", "are just", "mean"},
		{"Spikes", "are not", "your friend"},
		{"Can you", "beat the", "top score?"},
		{"Played", "Dave", "Dangerous?"},
		{"Played", "Lost Little", "Spaceman?"},
		{"Keep going", "you're", "doing great"},
		{"Don't", "forget to", "rate me"},
		{"Thanks", "for", "playing"},
		{"Played", "Lost Little", "Spaceman?"},
		{"Played", "100", "Platforms?"}
	};
	
	private static Random random = new Random();
	private static int tipIndex = random.nextInt(lateTips.length);
	
	/**
	 * Keys 0 to 2 return fixed tips before the comparison below, so the first call with any other
	 * key always makes a new pick.
	 */
	private static int lastKey = 0;
	
	// Fixed tips for certain keys; otherwise a random tip, picked again whenever the key changes.
	public static String getTip(int key, int line) {
		// line must be 0 to 2, or the array lookup throws. Keys 0, 1 and 2 share the first tip,
		// and for example key 9 gives earlyTips[3].
		switch (key) {
			case 0: return earlyTips[0][line];
			case 1: return earlyTips[0][line];
			case 2: return earlyTips[0][line];
			case 3: return earlyTips[1][line];
			case 4: return earlyTips[2][line];
			case 9: return earlyTips[3][line];
			case 19: return earlyTips[4][line];
			case 49: return earlyTips[5][line];
			case 99: return earlyTips[6][line];
		}

		// Keys 5, 5, 6 pick at random on the first 5, reuse that tip for the second 5, and pick
		// again for 6. The new pick may be the same tip.
		if (lastKey != key) {
			tipIndex = random.nextInt(lateTips.length);
			lastKey = key;
		}
    	return lateTips[tipIndex][line];       
    }
}
