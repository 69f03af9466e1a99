// Stand-in for Minecraft 1.21.1's ActionResult.
package net.minecraft;

/**
 * Only three of Minecraft's results are defined here; FAIL, among others, is missing.
 */
public enum class_1269 {
    field_5811, // PASS
    field_5812, // SUCCESS
    field_21466; // CONSUME

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
