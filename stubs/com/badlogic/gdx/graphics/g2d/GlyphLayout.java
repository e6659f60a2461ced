// Stand-in for libGDX's GlyphLayout: b is the text's width and c its height, at the font's scale.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float b;
    public float c;

    public GlyphLayout(BitmapFont font, CharSequence text) {
        BitmapFont.BitmapFontData data = font.o();
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines) {
            float width = 0;
            for (int index = 0; index < line.length(); index++) {
                width += data.advances.getOrDefault(line.charAt(index), 0);
            }
            b = Math.max(b, width * data.scaleX);
        }
        c = lines.length * data.lineHeight * data.scaleY;
    }
}
