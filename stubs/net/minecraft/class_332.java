// Stand-in for Minecraft's DrawContext: prints each fill, moved by the current offset, instead of drawing it.
package net.minecraft;

public class class_332 {
	private final int width;
	private final int height;
	int offsetX;
	int offsetY;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d %d %d %d #%08X%n", x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color);
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}
}
