// Stand-in for Minecraft 1.21.1's Items: the items this mod meets.
package net.minecraft;

import java.util.Map;

public class class_1802 {
    public static final class_1792 field_20417 = new class_1792("minecraft:honey_bottle",
        Map.of(class_9334.field_50075, new class_4174(6))); // HONEY_BOTTLE
    public static final class_1792 field_8469 = new class_1792("minecraft:glass_bottle", Map.of()); // GLASS_BOTTLE
    public static final class_1792 field_8511 = new class_1792("minecraft:rotten_flesh",
        Map.of(class_9334.field_50075, new class_4174(4))); // ROTTEN_FLESH
    /** SADDLE: saddles a saddleable mob that can take one, using the saddle up. */
    public static final class_1792 field_8175 = new class_1792("minecraft:saddle", Map.of()) {
        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            // No alive check here, unlike Minecraft's saddle.
            if (entity instanceof class_5146 saddleable && !saddleable.method_6725() && saddleable.method_6765()) {
                if (!user.method_37908().field_9236) {
                    saddleable.method_6576(stack, class_3419.field_15254);
                    stack.method_7934(1);
                }
                return class_1269.method_29236(user.method_37908().field_9236);
            }
            return class_1269.field_5811;
        }
    };
}
