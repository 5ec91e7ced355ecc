// Stand-in for Minecraft's ScreenHandler: its slots, each with its position in the list as id.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();

	public void addSlot(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
	}
}
