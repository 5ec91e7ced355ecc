/*
 * Reads field_7545 of class_1661, which GlowpickClient unmarks each tick as the selected slot.
 */
package bribenia.glowpick.mixin.client;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
	@Accessor("field_7545")
	int getSelectedSlot();
}
