// Stand-in for Minecraft 1.21.1's SimpleParticleType.
package net.minecraft;

public class class_2400 implements class_2394 {
}
