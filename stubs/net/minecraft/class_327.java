// Stand-in for Minecraft's TextRenderer: there is no renderer, so it holds nothing.
package net.minecraft;

public class class_327 {
}
