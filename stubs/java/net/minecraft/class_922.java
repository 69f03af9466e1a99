// Stand-in for Minecraft 1.21.1's LivingEntityRenderer: its model and feature layers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T>
        implements class_3883<T, M> {
    protected M field_4737; // model
    /**
     * Public here; in the game this list is protected.
     */
    public final List<class_3887<T, M>> field_4738 = new ArrayList<>(); // features

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public final boolean method_4046(class_3887<T, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }
}
