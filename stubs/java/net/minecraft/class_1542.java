// Stand-in for Minecraft 1.21.1's ItemEntity: the stack dropped into a world.
package net.minecraft;

public record class_1542(class_1799 method_6983) {
}
