// Stand-in for libGDX's GlyphLayout: the text's width and height, at the font's scale.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width;
    public float height;

    /**
     * Width is the widest line's sum of xadvance times scaleX. It uses no kerning and no glyph
     * offsets as libGDX does, and a character without a glyph adds 0.
     */
    public GlyphLayout(BitmapFont font, CharSequence text) {
        BitmapFont.BitmapFontData data = font.getData();
        // The limit of -1 keeps trailing empty lines, so "a\n" counts as two lines for height.
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines) {
            float lineWidth = 0;
            for (int index = 0; index < line.length(); index++) {
                lineWidth += data.advances.getOrDefault(line.charAt(index), 0);
            }
            width = Math.max(width, lineWidth * data.scaleX);
        }
        height = lines.length * data.lineHeight * data.scaleY;
    }
}
