// Stand-in for Minecraft's Block: only its id, such as minecraft:cobblestone.
package net.minecraft;

public record class_2248(String id) {
}
