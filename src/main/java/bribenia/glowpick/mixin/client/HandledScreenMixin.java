/*
 * Adds two behaviours, both driven by NewItemTracker, to class_465 screens. At the start of
 * method_25394 the main-inventory slot under the mouse is unmarked, so hovering clears a mark
 * before the slots are drawn. After a slot is drawn, through whichever of the two optional
 * slot-drawing targets exists, a marked, non-empty main-inventory slot gets a RarityGlow dot
 * coloured by its item's rarity component. Player slots are recognised as the last CAPACITY
 * entries of the handler's list whose method_34266 index is within 0..35.
 */
package bribenia.glowpick.mixin.client;

import bribenia.glowpick.client.NewItemTracker;
import bribenia.glowpick.client.RarityGlow;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {
	@Shadow protected int field_2776;
	@Shadow protected int field_2800;

    @Shadow public abstract class_1703 method_17577();

    /**
     * Both tests must pass: a slot near the end of the list whose index falls outside 0..35 is
     * rejected, and so is a slot earlier in the list.
     */
    @Unique
    private boolean glowpick$isPlayerInvSlot(class_1735 slot) {
        var handler = this.method_17577();
        if (handler == null) return false;
        int slotCount = handler.field_7761.size();
        int idx = slot.method_34266();
        return slot.field_7874 >= slotCount - NewItemTracker.CAPACITY && idx >= 0 && idx < NewItemTracker.CAPACITY;
    }

	@Inject(at = @At("HEAD"), method = "method_25394")
	private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        try {
            if (NewItemTracker.isEmpty()) return;
            var handler = this.method_17577();
            if (handler == null) return;
			int relX = mouseX - this.field_2776;
			int relY = mouseY - this.field_2800;
            for (class_1735 slot : handler.field_7761) {
                if (!glowpick$isPlayerInvSlot(slot)) continue;
                if (relX >= slot.field_7873 && relX < slot.field_7873 + 16 && relY >= slot.field_7872 && relY < slot.field_7872 + 16) {
                    NewItemTracker.removeSlot(slot.method_34266());
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
	}

	// Older slot-drawing signature (non-required)
	@Inject(at = @At("TAIL"), method = "drawSlot(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/screen/slot/Slot;)V", require = 0, expect = 0)
	private void onDrawSlotOld(class_332 context, class_1735 slot, CallbackInfo ci) {
		glowpick$tryDrawIndicator(context, slot);
	}

	// Alternate signature across versions (non-required)
	@Inject(at = @At("TAIL"), method = "method_2385", require = 0, expect = 0)
	private void onDrawSlotNew(class_332 context, class_1735 slot, int mouseX, int mouseY, CallbackInfo ci) {
		glowpick$tryDrawIndicator(context, slot);
	}

	/**
	 * The cheapest check runs first, so an empty tracker returns before any slot or stack is read.
	 */
	@Unique
	private void glowpick$tryDrawIndicator(class_332 context, class_1735 slot) {
		try {
			if (NewItemTracker.isEmpty()) return;
            if (!glowpick$isPlayerInvSlot(slot)) return;
            if (!NewItemTracker.isNew(slot.method_34266())) return;
			class_1799 stack = slot.method_7677();
			if (stack.method_7960()) return;
            // A missing component falls back to field_8906, which getColor maps to opaque white.
            class_1814 rarity = stack.method_58695(class_9334.field_50073, class_1814.field_8906);
			int color = RarityGlow.getColor(rarity);
			// The dot is centred 3 pixels right and 3 pixels down from the slot's field_7873 and
			// field_7872 position.
			RarityGlow.draw(context, slot.field_7873 + 3, slot.field_7872 + 3, color);
		} catch (Throwable ignored) {
		}
	}
}
