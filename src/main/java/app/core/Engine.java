/*
 * Holds platform services in public static fields, each null until assigned; ApplicationAdapter
 * reads audio and AndroidGameApp reads app.
 */
package app.core;

import app.core.opengl.GL;
import app.core.opengl.Graphics;

public class Engine {

    public static GL gl;

    public static GL gl20;

    public static Graphics graphics;

    public static Audio audio;

    public static PlatformFiles files;

    public static FileTextureLoader textures;

    public static Input input;

    public static ApplicationPlatform app;


}
