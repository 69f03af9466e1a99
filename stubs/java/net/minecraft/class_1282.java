// Stand-in for Minecraft 1.21.1's DamageSource.
package net.minecraft;

/**
 * Holds nothing, unlike Minecraft's damage source, which carries a type and attackers.
 */
public class class_1282 {
}
