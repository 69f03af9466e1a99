// Stand-in for Minecraft 1.21.1's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11201 = new class_2400(); // HEART
    public static final class_2400 field_11251 = new class_2400(); // SMOKE
    public static final class_2400 field_11203 = new class_2400(); // POOF
}
