// Stand-in for Minecraft 1.21.1's PlayerEntity; a new player joins its world's player list.
package net.minecraft;

/**
 * The constructor puts the player in its world's player list, which the game does only when the
 * player is added to a world.
 */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
        world.players.add(this);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    @Override
    public boolean method_56992() {
        return abilities.field_7477;
    }

    public boolean method_21823() {
        return method_5715();
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 dropped = new class_1542(stack);
        method_37908().droppedItems.add(dropped);
        return dropped;
    }
}
