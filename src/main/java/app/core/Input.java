/*
 * Input contract that holds the current InputProcessor and defines enums for screen orientation
 * and keyboard input types.
 */
package app.core;

public interface Input {

    public enum Orientation {
        Landscape, Portrait
    }

    public enum TextInputType {
        Default,
        NumberPad,
        PhonePad,
        Email,
        Password,
        URI
    }

    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();
}
