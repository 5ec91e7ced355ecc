/*
 * Picks an ARGB color from a class_1814 value and draws a pulsing dot in that color at a point.
 * getColor maps four constants to fixed opaque colors and maps anything else, including null, to
 * opaque white. draw keeps only the RGB part for two translucent layers and uses the full color
 * for the centre pixel.
 */
package bribenia.glowpick.client;

import net.minecraft.class_1814;
import net.minecraft.class_332;

public final class RarityGlow {
    private RarityGlow() {}

    public static int getColor(class_1814 rarity) {
        if (rarity == null) return 0xFFFFFFFF;
        return switch (rarity) {
            case field_8906 -> 0xFFFFFFFF; // white
            case field_8907 -> 0xFFFFD700; // yellow
            case field_8903 -> 0xFF00BFFF; // aqua
            case field_8904 -> 0xFFA020F0; // purple
            default -> 0xFFFFFFFF; // fallback
        };
    }

    public static void draw(class_332 ctx, int cx, int cy, int color) {
        try {
			// The sine advances 0.0028 rad per ms, so one pulse takes about 2244 ms. At pulse 0.5
			// the halo alpha is 65 and the core alpha is 170.
			float pulse = 0.5f + 0.5f * (float) Math.sin(System.currentTimeMillis() * 0.0028); // pulsating [0..1]
			int rgb = color & 0xFFFFFF;

			int haloAlpha = (int)(40 + 50 * pulse);
			int coreAlpha = (int)(140 + 60 * pulse);

			int halo = (haloAlpha << 24) | rgb;
			int core = (coreAlpha << 24) | rgb;

			// Softer halo: Larger and fainter
			ctx.method_25294(cx - 2, cy - 2, cx + 3, cy + 3, halo);
			// Core dot: Smaller and brighter
			ctx.method_25294(cx - 1, cy - 1, cx + 2, cy + 2, core);
			ctx.method_25294(cx, cy, cx + 1, cy + 1, color);
        } catch (Throwable ignored) {
        }
    }
}
