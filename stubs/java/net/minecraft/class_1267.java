// Stand-in for Minecraft 1.21.1's Difficulty.
package net.minecraft;

/**
 * Only two of Minecraft's four difficulties are defined here.
 */
public enum class_1267 {
    field_5801, // PEACEFUL
    field_5802 // NORMAL
}
