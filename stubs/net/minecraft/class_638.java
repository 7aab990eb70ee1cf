// Stand-in for Minecraft's client world: the blocks the host places, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
	private final Map<class_2338, class_2680> blocks = new HashMap<>();

	public class_2680 method_8320(class_2338 pos) {
		// Any height reads as air here; vanilla gives void air out of bounds.
		return blocks.getOrDefault(pos, class_2680.AIR);
	}

	public void setBlock(class_2338 pos, String id) {
		blocks.put(pos, new class_2680(new class_2248(id)));
	}
}
