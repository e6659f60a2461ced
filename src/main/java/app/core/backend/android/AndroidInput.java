/*
 * Turns Android touch events and the Activity's key events into InputProcessor calls. Events
 * arrive on the UI thread, but nothing is delivered there. Each is wrapped in a runnable and
 * posted to AndroidApplication, which runs it at the start of the next frame on the render thread,
 * so the processor and game state are only touched from that thread. The processor is looked up
 * when the runnable runs, so a processor set after an event still receives it, and with none set
 * the event is dropped.
 */
package app.core.backend.android;

import android.view.MotionEvent;
import android.view.View;

import app.core.InputProcessor;
import app.core.KeyInputBase;

/**
 * Hands touches and keys to the current InputProcessor on the render thread's next frame.
 */
public class AndroidInput extends KeyInputBase implements View.OnTouchListener {
    private final AndroidApplication app;
    private InputProcessor processor;

    public AndroidInput(AndroidApplication app) {
        this.app = app;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    /**
     * Touches come in screen pixels with their pointer; a move reports every pointer.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index from the action, leaving DOWN, POINTER_DOWN,
        // MOVE, UP and so on.
        final int action = event.getActionMasked();
        for (int index = 0; index < event.getPointerCount(); index++) {
            // Only a move covers every pointer; other actions concern just the pointer at
            // getActionIndex. Example: a second finger lands, giving POINTER_DOWN with action
            // index 1, so only index 1 is posted, with that finger's pointer id.
            if (action != MotionEvent.ACTION_MOVE && index != event.getActionIndex())
                continue;
            // Positions are truncated to whole pixels and copied into finals for the runnable,
            // since the MotionEvent may be reused after onTouch returns.
            final int x = (int) event.getX(index);
            final int y = (int) event.getY(index);
            final int pointer = event.getPointerId(index);
            app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (processor == null)
                        return;
                    // Button is always 0, and CANCEL ends the touch like an up. Actions not listed
                    // post a runnable that does nothing.
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            processor.touchDown(x, y, pointer, 0);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            processor.touchDragged(x, y, pointer);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_CANCEL:
                            processor.touchUp(x, y, pointer, 0);
                            break;
                    }
                }
            });
        }
        // Returning true claims the gesture, so the view keeps receiving its later moves and ups.
        return true;
    }

    /**
     * A key with a character is also typed.
     */
    void onKey(final int keycode, final boolean down, final char character) {
        app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The key state is recorded before the processor check, so it stays current even
                // while no processor is set.
                setKeyState(keycode, down);
                if (processor == null)
                    return;
                if (!down) {
                    processor.keyUp(keycode);
                } else {
                    processor.keyDown(keycode);
                    if (character != 0)
                        processor.keyTyped(character);
                }
            }
        });
    }
}
