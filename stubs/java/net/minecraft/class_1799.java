// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft;

/**
 * Components come only from the item's defaults, so a stack holds no changes of its own, unlike
 * the game's stacks.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0); // EMPTY
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_57008(int amount, class_1309 entity) {
        if (entity == null || !entity.method_56992()) {
            method_7934(amount);
        }
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(item.toString());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return method_7960() ? null : (T) item.components.get(type);
    }
}
