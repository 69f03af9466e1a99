// Stand-in for Minecraft 1.21.1's RegistryKeys.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_1792> field_41197 = new class_5321<>("item");
    public static final class_5321<class_1299<?>> field_41266 = new class_5321<>("entity_type");
}
