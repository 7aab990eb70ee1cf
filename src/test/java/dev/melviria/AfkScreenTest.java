/*
 * Tests the AFK menu by finding its widgets by their exact labels, typing into text fields and
 * pressing buttons, then reading the values stored in AfkConfig.INSTANCE. The sizes and block IDs
 * typed into fields reach the config only when a close button is pressed. Buttons act at once, and
 * a button that switches a mode also renames itself. A test can therefore press it a second time
 * only by its new label.
 */
package dev.melviria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AfkScreenTest extends ModTest {
	@BeforeEach
	void open() {
		// The key press is acted on only during the tick, so the screen shows before any widget
		// lookup; without it, widget() has no screen to search.
		openMenu();
	}

	/**
	 * The values typed here stay in the fields until the menu closes.
	 */
	void typeSizes(String width, String length, String height) {
		type("Width", width);
		type("Length", length);
		type("Height", height);
	}

	List<Integer> sizes() {
		return List.of(AfkConfig.INSTANCE.width, AfkConfig.INSTANCE.length, AfkConfig.INSTANCE.height);
	}

	@Test
	void blockIdsAndSizesApplyWhenTheMenuCloses() {
		// Entries are split on commas and trimmed, and blank ones are dropped, so "a, ,b," gives
		// [a, b].
		type("Block IDs", "a, ,b,");
		typeSizes("12", "3", "2");
		// Width is still the default 5 because nothing has been applied yet.
		assertEquals(5, AfkConfig.INSTANCE.width);
		press("Zamknij");
		// A null screen shows that the close button hid the menu.
		assertNull(client.field_1755);
		assertEquals(List.of("a", "b"), AfkConfig.INSTANCE.blockIds);
		assertEquals(List.of(12, 3, 2), sizes());
	}

	@Test
	void sizesAreClampedAndStopAtAFieldThatFailsToParse() {
		// Each size is kept in range: width 40 becomes 16, length 0 becomes 1 and height 9 becomes
		// 8.
		typeSizes("40", "0", "9");
		press("Zapisz i zamknij");
		assertEquals(List.of(16, 1, 8), sizes());
		openMenu();
		typeSizes("12", "abc", "3");
		press("Zamknij");
		// Width 12 is applied, but "abc" fails, so length and height keep the 1 and 8 from the
		// first close.
		assertEquals(List.of(12, 1, 8), sizes());
	}

	@Test
	void areaModeButtonSwitchesModeAndLabel() {
		// The mode starts as dimensions. The second press succeeds only if the button was renamed
		// after the first.
		press("Tryb obszaru: wymiary");
		assertFalse(AfkConfig.INSTANCE.useDimensionArea);
		press("Tryb obszaru: dwa rogi");
		assertTrue(AfkConfig.INSTANCE.useDimensionArea);
	}

	@Test
	void cornerButtonsStoreThePlayersBlockPosition() {
		// The stored corner comes from the block the current player stands on, so the player is
		// replaced before each press.
		client.field_1724 = new class_746(new class_2338(3, 70, -4));
		press("Zapisz róg 1 z pozycji gracza");
		client.field_1724 = new class_746(new class_2338(-9, 12, 8));
		press("Zapisz róg 2 z pozycji gracza");
		AfkConfig c = AfkConfig.INSTANCE;
		assertEquals(List.of(3, 70, -4, -9, 12, 8), List.of(c.corner1X, c.corner1Y, c.corner1Z, c.corner2X, c.corner2Y, c.corner2Z));
	}

	@Test
	void commandIsAddedUnlessBlankNotANumberOrUnderTenSeconds() {
		// Rejected in turn are a blank command, non-numeric seconds and 9 seconds; only "/spawn"
		// with 10 is added.
		for (String[] input : new String[][] {{" ", "60"}, {"/spawn", "x"}, {"/spawn", "9"}, {"/spawn", "10"}}) {
			type("Command", input[0]);
			type("Seconds", input[1]);
			press("Dodaj komendę");
		}
		// A size of 2, with the new entry at index 1, means a fresh AfkConfig already holds one
		// command.
		assertEquals(2, AfkConfig.INSTANCE.commands.size());
		assertEquals("/spawn", AfkConfig.INSTANCE.commands.get(1).command);
		assertEquals(10, AfkConfig.INSTANCE.commands.get(1).intervalSeconds);
	}

	@Test
	void miningAndSchedulerButtonsSwitchOnAndOff() {
		press("Włącz/wyłącz harmonogram komend");
		assertTrue(AfkConfig.INSTANCE.schedulerEnabled);
		press("Włącz/wyłącz harmonogram komend");
		assertFalse(AfkConfig.INSTANCE.schedulerEnabled);

		press("Włącz/wyłącz kopanie");
		assertTrue(AfkConfig.INSTANCE.minerEnabled);
		// The screen is hidden because the miner drops its target while a screen shows.
		client.method_1507(null);
		place(A);
		// The first tick starts breaking A and the second continues it, which counts one hit.
		ticks(2);
		assertEquals(1, client.field_1761.hits);
		// Shown with no tick between, so that only the button can drop the target.
		client.method_1507(new AfkScreen());
		press("Włącz/wyłącz kopanie");
		assertFalse(AfkConfig.INSTANCE.minerEnabled);
		client.method_1507(null);
		// The miner is switched back on directly and not through the button, so the screen stays
		// hidden.
		AfkConfig.INSTANCE.minerEnabled = true;
		client.tick();
		// Had the button kept the target, this tick would have raised hits to 2.
		assertEquals(0, client.field_1761.hits, "breaking starts anew");
	}
}
