// Stand-in for the No Hostiles Around Campfire mod's Util: which entities its campfires keep away.
package com.natamus.nohostilesaroundcampfire_common_fabric.util;

import net.minecraft.class_1297;
import net.minecraft.class_1588;

public class Util {
    public static boolean entityIsHostile(class_1297 entity) {
        return entity instanceof class_1588;
    }
}
