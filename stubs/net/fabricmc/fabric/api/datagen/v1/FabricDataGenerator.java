// Stand-in for Fabric API's FabricDataGenerator: keeps the packs it creates and runs their providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
	private final List<Pack> packs = new ArrayList<>();

	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	public void run() {
		for (int i = 0; i < packs.size(); i++) {
			Pack pack = packs.get(i);
			pack.providers.forEach(Runnable::run);
			System.out.println("pack " + (i + 1) + ": " + pack.providers.size() + " providers");
		}
	}

	public static final class Pack {
		public final List<Runnable> providers = new ArrayList<>();
	}
}
