/*
 * Tests the client entrypoint as ExampleGame.start runs it. On start the entrypoint loads
 * config/afk-assistant.json into AfkConfig.INSTANCE, registers one key binding and one end-tick
 * listener, and later saves menu changes to the same file. A file that cannot be parsed leaves all
 * defaults and writes one message to System.err. The key opens the menu only while no other screen
 * is showing.
 */
package dev.melviria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class MelviRiaClientTest extends ModTest {
	@Test
	void startLoadsConfigAndRegistersKeyAndTickHandler() throws Exception {
		// startWith writes the file before the entrypoint runs, so start reads it. Fields not in
		// the file keep their defaults.
		startWith("{\"minerEnabled\": true, \"blockIds\": [\"minecraft:stone\"]}");
		assertTrue(AfkConfig.INSTANCE.minerEnabled);
		assertEquals(List.of("minecraft:stone"), AfkConfig.INSTANCE.blockIds);
		// ModTest.start empties both static lists before each start, so 1 means exactly one
		// registration.
		assertEquals(1, KeyBindingHelper.BINDINGS.size());
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
	}

	@Test
	void menuChangesAreSavedAndReadByTheNextStart() throws Exception {
		openMenu();
		type("Width", "7");
		press("Włącz/wyłącz kopanie");
		press("Zamknij");
		// Resetting INSTANCE to defaults proves that width 7 and the miner flag come back from the
		// saved file.
		AfkConfig.INSTANCE = new AfkConfig();
		start();
		assertEquals(7, AfkConfig.INSTANCE.width);
		assertTrue(AfkConfig.INSTANCE.minerEnabled);
	}

	@Test
	void configLoadFallsBackToDefaults() throws Exception {
		// System.err is captured so the error message can be checked, and it is restored in
		// finally even if an assertion fails.
		PrintStream err = System.err;
		ByteArrayOutputStream message = new ByteArrayOutputStream();
		System.setErr(new PrintStream(message, true));
		try {
			// An empty file gives defaults and prints nothing, as the check of the captured output
			// confirms.
			startWith("");
			assertEquals(5, AfkConfig.INSTANCE.width);
			// Lists given as null become empty lists, while width 9 is still read.
			startWith("{\"width\": 9, \"blockIds\": null, \"commands\": null}");
			assertEquals(9, AfkConfig.INSTANCE.width);
			assertEquals(List.of(), AfkConfig.INSTANCE.blockIds);
			assertEquals(List.of(), AfkConfig.INSTANCE.commands);
			assertEquals("", message.toString());
			// A cut-off document fails to parse, so even defaults such as the cobblestone block ID
			// come back.
			startWith("{\"width\": ");
		} finally {
			System.setErr(err);
		}
		assertEquals(5, AfkConfig.INSTANCE.width);
		assertEquals(List.of("minecraft:cobblestone"), AfkConfig.INSTANCE.blockIds);
		assertTrue(message.toString().startsWith("[AFK Assistant] Config load failed: "), message.toString());
	}

	@Test
	void rightShiftOpensTheMenuOnlyWhenNoScreenIsShowing() {
		openMenu();
		assertInstanceOf(AfkScreen.class, client.field_1755);

		// The class is subclassed anonymously because the screen constructor is protected.
		class_437 other = new class_437(class_2561.method_43470("Other")) {
		};
		client.method_1507(other);
		client.pressKey(344);
		openMenu();
		assertSame(other, client.field_1755);
		client.method_1507(null);
		// Had the earlier presses been queued, this tick would open the menu.
		client.tick();
		assertNull(client.field_1755, "presses made while another screen showed are not kept");
	}
}
