// Stand-in for Minecraft's Registries: only the block registry, which gives a block's id.
package net.minecraft;

public final class class_7923 {
	public static final class_7923 field_41175 = new class_7923();

	public String method_10221(class_2248 block) {
		// The id is returned as a String, whereas vanilla returns an Identifier.
		return block.id();
	}
}
