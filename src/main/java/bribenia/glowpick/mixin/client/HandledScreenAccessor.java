/*
 * Exposes field_2787 and the two int fields that GlowpickClient subtracts from the mouse position
 * to get slot-relative coordinates.
 */
package bribenia.glowpick.mixin.client;

import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
	@Accessor("field_2787")
	class_1735 getFocusedSlot();

	@Accessor("field_2776")
	int glowpick$getGuiX();

	@Accessor("field_2800")
	int glowpick$getGuiY();
}
