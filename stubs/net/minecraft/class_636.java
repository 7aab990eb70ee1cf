// Stand-in for Minecraft's interaction manager: prints what the mod asks, and a block breaks on the
// third continue-breaking call after breaking it starts.
package net.minecraft;

public class class_636 {
	private final class_638 world;
	public class_2338 breaking;
	public int hits;

	public class_636(class_638 world) {
		this.world = world;
	}

	public boolean method_2910(class_2338 pos, class_2350 side) {
		System.out.println("[game] starts breaking " + world.method_8320(pos).method_26204().id() + " at " + pos);
		breaking = pos;
		hits = 0;
		return true;
	}

	public boolean method_2902(class_2338 pos, class_2350 side) {
		if (!pos.equals(breaking)) return method_2910(pos, side);
		// Every block takes the same count; in vanilla, progress depends on hardness and tool.
		if (++hits < 3) return true;
		System.out.println("[game] broke " + world.method_8320(pos).method_26204().id() + " at " + pos);
		world.setBlock(pos, "minecraft:air");
		breaking = null;
		return true;
	}
}
