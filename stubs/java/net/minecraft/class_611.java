// Stand-in for Minecraft 1.21.1's SpiderEntityModel.
package net.minecraft;

public class class_611<T extends class_1297> extends class_583<T> {
    /**
     * Gives empty data, unlike Minecraft, which builds the spider's parts.
     */
    public static class_5607 method_32054() {
        return new class_5607();
    }
}
