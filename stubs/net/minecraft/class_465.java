// Stand-in for Minecraft's HandledScreen: a 176x166 screen over a handler, drawing each of its slots
// relative to its origin.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	private final T handler;
	protected int field_2776;
	protected int field_2800;
	protected class_1735 field_2787;

	public class_465(T handler) {
		this.handler = handler;
	}

	@Override
	public void init(int width, int height) {
		field_2776 = (width - 176) / 2;
		field_2800 = (height - 166) / 2;
	}

	public T method_17577() {
		return handler;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.offsetX = field_2776;
		context.offsetY = field_2800;
		for (class_1735 slot : handler.field_7761) {
			method_2385(context, slot, mouseX, mouseY);
		}
		context.offsetX = context.offsetY = 0;
	}

	private void method_2385(class_332 context, class_1735 slot, int mouseX, int mouseY) {
	}
}
