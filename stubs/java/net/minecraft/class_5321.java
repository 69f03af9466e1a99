// Stand-in for Minecraft 1.21.1's RegistryKey of a registry: the folder its tags live in.
package net.minecraft;

public record class_5321<T>(String tagFolder) {
}
