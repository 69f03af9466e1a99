/*
 * Fabric entry point for the common side; onInitialize only logs through
 * ModSpiderEntity.initialize, since the behaviour comes from mixins. The class also owns the
 * shared logger and two tag keys read by SpiderMixin: an item tag for bottled drinks that hand
 * back an item when fed, and an entity type tag that decides which types accept a saddle.
 */
package gay.dustine.tameablespiders;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SomewhatTameableSpiders implements ModInitializer {
    public static final String MOD_ID = "somewhat-tameable-spiders";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_6862<class_1792> DRINK_CONTAINING_BOTTLE = class_6862.method_40092(class_7924.field_41197,
        class_2960.method_60655("c", "drink_containing/bottle"));
    public static final class_6862<class_1299<?>> CAN_EQUIP_SADDLE = class_6862.method_40092(class_7924.field_41266,
        class_2960.method_60655("minecraft", "can_equip_saddle"));

    @Override
    public void onInitialize() {
        ModSpiderEntity.initialize();
    }

}
