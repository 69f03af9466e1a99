/*
 * Holds the shared keys the spider code relies on: a tracked byte of extra flags, an item tag for
 * spider food and a one-item taming ingredient. isTrusting lets code that only sees a plain entity
 * test the trusting bit without going through SpiderMixin.
 */
package gay.dustine.tameablespiders;

import net.minecraft.class_1297;
import net.minecraft.class_1628;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

@SuppressWarnings("unused")
public class ModSpiderEntity {
    /**
     * Registered against class_1628, so only that class's tracked data carries it; SpiderMixin
     * adds the entry with value 0 and packs SpiderExtraFlag bits into it.
     */
    public static final class_2940<Byte> EXTRA_SPIDER_FLAGS = class_2945.method_12791(class_1628.class,
        class_2943.field_13319);

    public static final class_6862<class_1792> SPIDER_FOOD = class_6862.method_40092(class_7924.field_41197,
        class_2960.method_60655("somewhat-tameable-spiders", "spider_food"));

    public static final class_1856 IS_SPIDER_TAMING = class_1856.method_8091(class_1802.field_20417);

    public static void initialize() {
        SomewhatTameableSpiders.LOGGER.info(
            "Somewhat Tameable Spiders initialized! (I mean, it's mostly mixins)");
    }

    /**
     * Any entity that is not a class_1628 gives false; for example, flags 0x03 & 0x01 is nonzero,
     * so that spider is trusting.
     */
    public static boolean isTrusting(class_1297 entity) {
        return entity instanceof class_1628 spider && (spider.method_5841()
            .method_12789(EXTRA_SPIDER_FLAGS) & SpiderExtraFlag.TRUSTING.getValue()) != 0;
    }

}
