// Stand-in for Minecraft 1.21.1's FoodComponent: its nutrition only.
package net.minecraft;

public record class_4174(int comp_2491) {
}
