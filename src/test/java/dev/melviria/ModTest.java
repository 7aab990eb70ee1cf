/*
 * Base for all the mod tests. Before each test it deletes the config file, resets
 * AfkConfig.INSTANCE and the miner, and starts a fresh ExampleGame client. Helpers drive that
 * client by ticks, the menu key, widget labels and placed cobblestone.
 */
package dev.melviria;

import java.nio.file.Files;
import java.nio.file.Path;

import example.ExampleGame;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeEach;

/** Each test starts a new game, with no config file, in target/ where the tests run. */
abstract class ModTest {
	/**
	 * The relative path matches the config folder that FabricLoader gives under the working
	 * directory, so the mod reads the file the tests write.
	 */
	static final Path CONFIG = Path.of("config", "afk-assistant.json");
	/**
	 * A and B lie one block east and west of the player's feet, inside the default box and within
	 * reach.
	 */
	static final class_2338 A = new class_2338(1, 64, 0);
	static final class_2338 B = new class_2338(-1, 64, 0);
	class_310 client;

	@BeforeEach
	void newGame() throws Exception {
		Files.deleteIfExists(CONFIG);
		AfkConfig.INSTANCE = new AfkConfig();
		// Miner.stop is a static call, so a new client does not reset the miner and it has to be
		// reset here.
		Miner.stop();
		start();
	}

	void start() throws Exception {
		// Registrations go into static lists, so without clearing them an old game's listener and
		// binding would also run on every tick and key press.
		ClientTickEvents.END_CLIENT_TICK.listeners.clear();
		KeyBindingHelper.BINDINGS.clear();
		client = ExampleGame.start();
	}

	void startWith(String config) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		start();
	}

	void ticks(int count) {
		for (int tick = 0; tick < count; tick++) client.tick();
	}

	void openMenu() {
		// Key 344 is right shift. The binding only counts the press, and the menu opens on the
		// tick.
		client.pressKey(344);
		client.tick();
	}

	void type(String label, String text) {
		((class_342) widget(label)).method_1852(text);
	}

	void press(String label) {
		((class_4185) widget(label)).press();
	}

	class_339 widget(String label) {
		// Labels must match exactly, and a screen must be showing. If no widget matches,
		// orElseThrow fails the test.
		return client.field_1755.children.stream().filter(w -> w.label.string().equals(label)).findFirst().orElseThrow();
	}

	void place(class_2338... positions) {
		for (class_2338 pos : positions) client.field_1687.setBlock(pos, "minecraft:cobblestone");
	}
}
