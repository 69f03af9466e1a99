// Stand-in for Minecraft 1.21.1's EntityRendererFactory.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class class_5618 {
    }
}
