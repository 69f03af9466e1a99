// Stand-in for Minecraft 1.21.1's HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /** Asked when a player tries to sleep: an angry hostile nearby forbids it. */
    public boolean method_7076(class_1657 player) {
        return true;
    }
}
