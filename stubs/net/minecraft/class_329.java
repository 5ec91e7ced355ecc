// Stand-in for Minecraft's InGameHud: its render draws the hotbar.
package net.minecraft;

public class class_329 {
	public void render(class_332 context, class_9779 tickCounter) {
		method_1759(context, tickCounter);
	}

	private void method_1759(class_332 context, class_9779 tickCounter) {
	}
}
