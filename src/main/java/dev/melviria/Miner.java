/*
 * Each client tick, keeps attacking a remembered target block, or scans the configured area for
 * the next block whose registry ID is wanted and whose centre is within 5 blocks of the eyes.
 * target and scanCursor are static state carried across ticks. The area is a box around the
 * player's block or the box between the two saved corners, and is skipped when it exceeds 4096
 * blocks.
 */
package dev.melviria;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_7923;

public final class Miner {
	private static class_2338 target = null;
	private static int scanCursor = 0;

	private Miner() {
	}

	public static void stop() {
		target = null;
	}

	public static void tick(class_310 client) {
		AfkConfig cfg = AfkConfig.INSTANCE;
		// A missing client part or an open screen drops the target, so mining resumes with a fresh
		// scan.
		if (!cfg.minerEnabled || client.field_1724 == null || client.field_1687 == null || client.field_1761 == null || client.field_1755 != null) {
			target = null;
			return;
		}

		Set<String> wanted = new HashSet<>(cfg.blockIds);
		if (wanted.isEmpty()) return;

		if (target != null) {
			String id = class_7923.field_41175.method_10221(client.field_1687.method_8320(target).method_26204()).toString();
			// The target is kept only while its ID still matches, method_26215 is false, and it
			// stays in range; otherwise the code falls through to a new scan.
			if (wanted.contains(id) && !client.field_1687.method_8320(target).method_26215()) {
				// Keep breaking while the block is within 5 blocks of the player's eyes
				if (client.field_1724.method_33571().method_1025(class_243.method_24953(target)) <= 25.0) {
					client.field_1761.method_2902(target, class_2350.field_11036);
					client.field_1724.method_6104(class_1268.field_5808);
					return;
				}
			}
			target = null;
		}

		int minX;
		int minY;
		int minZ;
		int maxX;
		int maxY;
		int maxZ;
		if (cfg.useDimensionArea) {
			class_2338 p = client.field_1724.method_24515();
			// Dimensions are centred on the player: width 5 at x = 100 gives 98..102, while width
			// 4 gives 98..101, one extra block on the negative side.
			minX = p.method_10263() - Math.max(1, cfg.width) / 2;
			minY = p.method_10264() - Math.max(1, cfg.height) / 2;
			minZ = p.method_10260() - Math.max(1, cfg.length) / 2;
			maxX = minX + Math.max(1, Math.min(16, cfg.width)) - 1;
			maxY = minY + Math.max(1, Math.min(8, cfg.height)) - 1;
			maxZ = minZ + Math.max(1, Math.min(16, cfg.length)) - 1;
		} else {
			minX = Math.min(cfg.corner1X, cfg.corner2X);
			minY = Math.min(cfg.corner1Y, cfg.corner2Y);
			minZ = Math.min(cfg.corner1Z, cfg.corner2Z);
			maxX = Math.max(cfg.corner1X, cfg.corner2X);
			maxY = Math.max(cfg.corner1Y, cfg.corner2Y);
			maxZ = Math.max(cfg.corner1Z, cfg.corner2Z);
		}

		int sx = maxX - minX + 1;
		int sy = maxY - minY + 1;
		int sz = maxZ - minZ + 1;
		long volume = (long) sx * sy * sz;
		// With two far-apart corners, for example 20×20×20 = 8000 blocks, nothing is scanned at
		// all.
		if (sx <= 0 || sy <= 0 || sz <= 0 || volume > 4096) return;

		// Round-robin scan of the area, resuming where the previous tick stopped
		for (int n = 0; n < volume; n++) {
			// floorMod keeps the index within 0..volume-1 even when the area size changes between
			// ticks or scanCursor wraps to negative.
			int i = Math.floorMod(scanCursor++, (int) volume);
			// The index runs x fastest, then z, then y. With sx = sz = 5, index 27 gives an x
			// offset of 2, a z offset of 0 and a y offset of 1.
			class_2338 pos = new class_2338(minX + i % sx, minY + i / (sx * sz), minZ + (i / sx) % sz);
			String id = class_7923.field_41175.method_10221(client.field_1687.method_8320(pos).method_26204()).toString();
			if (!wanted.contains(id) || client.field_1724.method_33571().method_1025(class_243.method_24953(pos)) > 25.0) continue;
			target = pos.method_10062();
			// The first hit on a new target uses method_2910; later ticks on the same target go
			// through method_2902 above.
			client.field_1761.method_2910(target, class_2350.field_11036);
			client.field_1724.method_6104(class_1268.field_5808);
			return;
		}
	}
}
