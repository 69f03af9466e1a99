// Stand-in for Minecraft 1.21.1's MobEntityRenderer.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    protected class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    /**
     * Always false; the game checks name tags.
     */
    protected boolean method_4071(class_1308 mob) {
        return false;
    }

    protected float method_55833(class_1308 mob) {
        return field_4673;
    }
}
