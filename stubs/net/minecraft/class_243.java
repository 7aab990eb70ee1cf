// Stand-in for Minecraft's Vec3d: a point, a block's centre and the squared distance between points.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public static class_243 method_24953(class_2338 pos) {
		return new class_243(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
	}

	public double method_1025(class_243 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
