package app.ui;

/**
 * The members match the calls MenuScreen makes on getPlatform().
 */
public interface GameHost {
    void setStringInt(String id, int value);

	void setString(String id);
	void setInt(int samples);
	void setCount(int count);
	void reset();
	boolean isReady();
	void showAds();
	boolean isSignedIn();
	boolean isConnected();
	void start();
	int getState();
}
