// Stand-in for Minecraft 1.21.1's SaddleFeatureRenderer: keeps its model and texture.
package net.minecraft;

public class class_992<T extends class_1297 & class_5146, M extends class_583<T>> extends class_3887<T, M> {
    public final M model;
    public final class_2960 texture;

    public class_992(class_3883<T, M> context, M model, class_2960 texture) {
        super(context);
        this.model = model;
        this.texture = texture;
    }
}
