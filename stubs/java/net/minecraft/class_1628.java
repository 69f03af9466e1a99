// Stand-in for Minecraft 1.21.1's SpiderEntity: its flags, goals and climbing.
package net.minecraft;

/**
 * Only the player target goal is registered, and its method_6264 leaves out the game's rule that
 * spiders do not start targeting in bright light.
 */
public class class_1628 extends class_1588 {
    private static final class_2940<Byte> SPIDER_FLAGS = class_2945.method_12791(class_1628.class, class_2943.field_13319);

    public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(SPIDER_FLAGS, (byte) 0);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(2, new class_1631<>(this, class_1657.class));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            method_7166(field_5976);
        }
    }

    public boolean method_7167() {
        return (field_6011.method_12789(SPIDER_FLAGS) & 1) != 0;
    }

    public void method_7166(boolean climbing) {
        byte flags = field_6011.method_12789(SPIDER_FLAGS);
        field_6011.method_12778(SPIDER_FLAGS, (byte) (climbing ? flags | 1 : flags & ~1));
    }

    /** The spider's own target goal. */
    static class class_1631<T extends class_1309> extends class_1400<T> {
        class_1631(class_1628 spider, Class<T> targetClass) {
            super(spider, targetClass, true);
        }

        @Override
        public boolean method_6264() {
            return super.method_6264();
        }
    }
}
