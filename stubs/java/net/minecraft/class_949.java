// Stand-in for Minecraft 1.21.1's SpiderEntityRenderer.
package net.minecraft;

public class class_949<T extends class_1628> extends class_927<T, class_611<T>> {
    public class_949(class_5617.class_5618 ctx, class_5601 layer) {
        // The layer is ignored and no eyes feature is added, unlike the game.
        super(ctx, new class_611<>(), 0.8F);
    }
}
