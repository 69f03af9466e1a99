// Stand-in for Minecraft 1.21.1's Saddleable.
package net.minecraft;

public interface class_5146 {
    boolean method_6765();

    void method_6576(class_1799 stack, class_3419 soundCategory);

    boolean method_6725();
}
