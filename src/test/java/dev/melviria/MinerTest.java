/*
 * Tests the block miner that runs at the end of each client tick. The miner attacks a wanted
 * block, cobblestone by default, that lies inside the area box and within five blocks of the eyes.
 * It keeps calling continue-breaking until the block is gone, then takes another. The box is
 * either a size centred on the player or two corners, and a box above 4096 blocks makes the miner
 * do nothing. The interaction manager's breaking and hits fields show the current target and its
 * progress. Each block breaks on the third continue call after its start call.
 */
package dev.melviria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The player stands at 0 64 0, with its eyes at 0.5 65.62 0.5. */
class MinerTest extends ModTest {
	@BeforeEach
	void enable() {
		// The miner is off in a fresh config.
		AfkConfig.INSTANCE.minerEnabled = true;
	}

	/** Places cobblestone at the positions, mines for 200 ticks and gives those that were broken. */
	Set<class_2338> mined(class_2338... positions) {
		place(positions);
		ticks(200);
		// A block that was broken reads as air afterwards.
		return Stream.of(positions).filter(p -> client.field_1687.method_8320(p).method_26215()).collect(Collectors.toSet());
	}

	void corners(int x1, int y1, int z1, int x2, int y2, int z2) {
		AfkConfig c = AfkConfig.INSTANCE;
		// False selects the two-corner box.
		c.useDimensionArea = false;
		c.corner1X = x1;
		c.corner1Y = y1;
		c.corner1Z = z1;
		c.corner2X = x2;
		c.corner2Y = y2;
		c.corner2Z = z2;
	}

	@Test
	void attacksAWantedBlockKeepsBreakingItThenTakesTheNext() {
		place(A, B);
		// Dirt is not a wanted block, so it must never become the target.
		client.field_1687.setBlock(new class_2338(0, 64, 1), "minecraft:dirt");
		client.tick();
		// The test does not fix whether A or B is taken first, so it takes the order from the
		// first target.
		class_2338 first = client.field_1761.breaking;
		assertTrue(Set.of(A, B).contains(first));
		// Tick 1 starts at 0 hits, ticks 2 and 3 give 1 and 2, and tick 4 reaches 3 and breaks the
		// block.
		ticks(2);
		assertEquals(2, client.field_1761.hits);
		client.tick();
		assertTrue(client.field_1687.method_8320(first).method_26215());
		client.tick();
		assertEquals(first.equals(A) ? B : A, client.field_1761.breaking);
	}

	@Test
	void dimensionBoxIsCentredOnThePlayerAndEvenSizesLeanLow() {
		AfkConfig.INSTANCE.width = 4;
		AfkConfig.INSTANCE.length = 5;
		AfkConfig.INSTANCE.height = 2;
		// Width 4 around x 0 covers -2 to 1, length 5 covers z -2 to 2, and height 2 covers y 63
		// to 64. An even size puts the extra block on the low side.
		class_2338 low = new class_2338(-2, 63, -2);
		class_2338 high = new class_2338(1, 64, 2);
		assertEquals(Set.of(low, high), mined(low, high, new class_2338(2, 64, 0), new class_2338(0, 62, 0),
			new class_2338(0, 65, 0), new class_2338(0, 64, 3)));
	}

	@Test
	void cornerBoxSpansCornersGivenInAnyOrder() {
		// Corners are given high x first, and the box still spans min to max on each axis: x
		// -1..2, y 63..64, z -1..1.
		corners(2, 64, -1, -1, 63, 1);
		class_2338 low = new class_2338(-1, 63, -1);
		class_2338 high = new class_2338(2, 64, 1);
		assertEquals(Set.of(low, high), mined(low, high, new class_2338(3, 64, 0), new class_2338(0, 65, 0), new class_2338(0, 64, 2)));
	}

	@Test
	void blocksBeyondFiveBlocksOfTheEyesAreNotTakenNorKept() {
		// A 16 by 16 box puts the test block inside the box, so only reach can exclude it.
		AfkConfig.INSTANCE.width = 16;
		AfkConfig.INSTANCE.length = 16;
		// The block's centre at 5.5 64.5 3.5 is about 5.9 blocks from the eyes.
		place(new class_2338(5, 64, 3));
		client.tick();
		assertNull(client.field_1761.breaking);
		place(A);
		ticks(2);
		// From eyes at -3.5 65.62 0.5, A's centre is about 5.1 away, so the miner stops continuing
		// it.
		client.field_1724 = new class_746(new class_2338(-4, 64, 0));
		client.tick();
		assertEquals(1, client.field_1761.hits, "a target out of reach is left");
	}

	@Test
	void boxOverFourThousandNinetySixBlocksDoesNothing() {
		// 16 × 16 × 16 = 4096 blocks is allowed.
		corners(-8, 56, -8, 7, 71, 7);
		assertEquals(Set.of(A), mined(A));
		// x now spans 17 blocks, so 17 × 16 × 16 = 4352 is over the limit.
		corners(-8, 56, -8, 8, 71, 7);
		assertEquals(Set.of(), mined(B));
	}

	@Test
	void openScreenOrAChangedBlockDropsTheTarget() {
		place(A, B);
		ticks(2);
		client.method_1507(new class_437(class_2561.method_43470("Other")) {
		});
		// One tick with a screen showing is enough to drop the target.
		client.tick();
		client.method_1507(null);
		client.tick();
		assertEquals(0, client.field_1761.hits, "breaking starts anew");
		class_2338 target = client.field_1761.breaking;
		// Stone is not wanted, so the next tick must turn to the other cobblestone.
		client.field_1687.setBlock(target, "minecraft:stone");
		client.tick();
		assertEquals(target.equals(A) ? B : A, client.field_1761.breaking);
	}
}
