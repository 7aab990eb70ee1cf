// Stand-in for Minecraft's BlockState: only the block it is of.
package net.minecraft;

public record class_2680(class_2248 block) {
	static final class_2680 AIR = new class_2680(new class_2248("minecraft:air"));

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_26215() {
		// Only minecraft:air counts here; vanilla also treats cave and void air as air.
		return block.equals(AIR.block);
	}
}
