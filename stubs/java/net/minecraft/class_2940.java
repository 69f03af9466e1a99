// Stand-in for Minecraft 1.21.1's TrackedData: a key into a data tracker.
package net.minecraft;

public final class class_2940<T> {
}
