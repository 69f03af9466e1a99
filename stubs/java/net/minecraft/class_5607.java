// Stand-in for Minecraft 1.21.1's TexturedModelData.
package net.minecraft;

public class class_5607 {
}
