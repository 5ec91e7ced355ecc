// Stand-in for Minecraft's client main: creates the client, calls the mod's entrypoints as Fabric Loader
// does, then plays the game by typed commands, one a line, on a 320x240 scaled screen.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class Main {
	private static final String USAGE = "commands: join leave tick select pickup creative open close render quit";

	public static void main(String[] args) throws Exception {
		class_310 client = new class_310();
		JsonObject entrypoints;
		try (Reader in = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream("fabric.mod.json"))) {
			entrypoints = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (Object entrypoint : create(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
		if (System.getProperty("fabric-api.datagen") != null) {
			FabricDataGenerator generator = new FabricDataGenerator();
			for (Object entrypoint : create(entrypoints, "fabric-datagen")) {
				((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
			}
			generator.run();
			return;
		}
		for (Object entrypoint : create(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();

		class_329 hud = new class_329();
		class_636 interactionManager = new class_636();
		class_437 screen = null;
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) {
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
					case "join" -> client.field_1724 = new class_746();
					case "leave" -> client.field_1724 = null;
					case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
					case "select" -> client.field_1724.method_31548().select(Integer.parseInt(words[1]));
					case "pickup" -> client.field_1724.method_31548().method_7394(stack(words, 1));
					case "creative" -> interactionManager.method_2909(stack(words, 2), Integer.parseInt(words[1]));
					case "open" -> {
						screen = new class_465<class_1703>(client.field_1724.playerScreenHandler);
						screen.init(320, 240);
						ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 320, 240);
					}
					case "close" -> screen = null;
					case "render" -> {
						class_332 context = new class_332(320, 240);
						int mouseX = words.length > 2 ? Integer.parseInt(words[1]) : 0;
						int mouseY = words.length > 2 ? Integer.parseInt(words[2]) : 0;
						if (screen == null) {
							hud.render(context, new class_9779());
						} else {
							screen.method_25394(context, mouseX, mouseY, 0);
							ScreenEvents.afterRender(screen).invoker().afterRender(screen, context, mouseX, mouseY, 0);
						}
					}
					default -> System.out.println(USAGE);
				}
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
		}
	}

	private static class_1799 stack(String[] words, int at) {
		class_1814 rarity = words.length > at + 2 ? class_1814.values()[List.of("common", "uncommon", "rare", "epic").indexOf(words[at + 2])] : null;
		return new class_1799(words[at], Integer.parseInt(words[at + 1]), rarity);
	}

	private static List<Object> create(JsonObject entrypoints, String key) throws Exception {
		List<Object> created = new ArrayList<>();
		// Gson's getAsJsonArray gives null for a missing key, so here the loop throws, while
		// Fabric Loader treats a missing key as no entrypoints.
		for (JsonElement name : entrypoints.getAsJsonArray(key)) {
			// Each name is taken as a class with a no-argument constructor; Fabric Loader's
			// default adapter also accepts Class::member references and object entries naming an
			// adapter, which this stub does not.
			created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
		}
		return created;
	}
}
