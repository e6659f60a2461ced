// Stand-in for libGDX's BitmapFont as this game calls it: reads the .fnt file and its page image,
// keeps each glyph's advance for GlyphLayout, and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import app.core.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\"?([^\\s\"]*)\"?");

    /**
     * Unlike libGDX, this keeps only scale, line height and a map of advances; there are no glyph
     * offsets, kerning or cap height.
     */
    public class BitmapFontData {
        public float scaleX = 1;
        public float scaleY = 1;
        public float lineHeight;
        final Map<Character, Integer> advances = new HashMap<>();

        /**
         * Only stores the scale. libGDX's setScale also rescales lineHeight and other metrics, so
         * GlyphLayout here multiplies by the scale itself.
         */
        public void setScale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    private final BitmapFontData data = new BitmapFontData();
    private final TextureRegion region;
    public boolean disposed;

    public BitmapFont(FileHandle fontFile) {
        String page = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.read(), StandardCharsets.UTF_8))) {
            // Reads only three kinds of entry: lineHeight from common, the file of each page, and
            // id and xadvance of each char. The kerning and glyph offsets that libGDX loads are
            // skipped.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Map<String, String> fields = new HashMap<>();
                Matcher matcher = FIELD.matcher(line);
                while (matcher.find()) {
                    fields.put(matcher.group(1), matcher.group(2));
                }
                if (line.startsWith("common ")) {
                    data.lineHeight = Integer.parseInt(fields.get("lineHeight"));
                } else if (line.startsWith("page ")) {
                    // A later page line overwrites this one, so only the last page is loaded.
                    // libGDX loads every page.
                    page = fields.get("file");
                } else if (line.startsWith("char ")) {
                    data.advances.put((char) Integer.parseInt(fields.get("id")), Integer.parseInt(fields.get("xadvance")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load font " + fontFile.path(), e);
        }
        if (page == null) {
            throw new IllegalArgumentException("No page in font " + fontFile.path());
        }
        // The page image is resolved next to the .fnt file, as in libGDX.
        region = new TextureRegion(new Texture(fontFile.sibling(page)));
    }

    /** The font's data, which holds its scale. */
    public BitmapFontData getData() {
        return data;
    }

    /** The page image's region. */
    public TextureRegion getRegion() {
        return region;
    }

    /**
     * Colour calls are ignored here, and draw renders nothing.
     */
    public void setColor(float r, float g, float b, float a) {
    }

    public void setColor(Color color) {
    }

    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
    }

    public void draw(SpriteBatch batch, GlyphLayout layout, float x, float y) {
    }

    /** Disposes the page texture. */
    public void dispose() {
        region.getTexture().dispose();
        // disposed is this stub's own flag, which lets callers check whether dispose ran; libGDX
        // has no such field.
        disposed = true;
    }
}
