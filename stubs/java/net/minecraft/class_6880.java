// Stand-in for Minecraft 1.21.1's RegistryEntry.
package net.minecraft;

public class class_6880<T> {
}
