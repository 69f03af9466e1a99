// Stand-in for Minecraft 1.21.1's start with Fabric's part in it: runs the mods' entrypoints (with
// -Dfabric-api.datagen, their data generators instead), then plays one short scene as the game would.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_5146;

public class Main {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator generator = new FabricDataGenerator(
                Path.of(System.getProperty("fabric-api.datagen.output-dir")));
            FabricLoader.invokeEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class,
                entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            generator.run();
            // Returns before any scene is played, as a data generation run of the game ends once
            // the generators finish.
            return;
        }
        FabricLoader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        FabricLoader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        System.out.println("Model layers: " + EntityModelLayerRegistry.PROVIDERS.keySet());

        class_1937 world = new class_1937(false, class_1267.field_5802);
        class_1657 player = new class_1657(world);
        class_1628 spider = new class_1628(class_1299.field_6079, world);
        class_1268 hand = class_1268.field_5808;
        class_1799 honey = new class_1799(class_1802.field_20417, 64);
        player.method_6122(hand, honey);
        // Repeats until isTrusting holds or honey.method_7960() is true, printing the last world
        // status after each use.
        while (!isTrusting(spider) && !honey.method_7960()) {
            String answer = answer(spider.method_5688(player, hand));
            System.out.println("Honey bottle: " + answer + ", status " + world.statuses.get(world.statuses.size() - 1)
                + ", trusting " + isTrusting(spider) + ", bottles back " + player.method_31548().field_7547.size());
        }
        class_1799 saddle = new class_1799(class_1802.field_8175);
        player.method_6122(hand, saddle);
        String saddling = answer(saddle.method_7909().method_7847(saddle, player, spider, hand));
        System.out.println("Saddle: " + saddling + ", saddled " + ((class_5146) spider).method_6725());
        String mounting = answer(spider.method_5688(player, hand));
        System.out.println("Mount: " + mounting + ", controlled by the player " + (spider.method_5642() == player));
        player.field_6250 = 1.0F;
        player.method_36456(30.0F);
        spider.method_6091(class_243.field_1353);
        System.out.println("Travel forward: velocity " + spider.method_18798() + ", yaw " + spider.method_36454());
    }

    private static boolean isTrusting(class_1628 spider) {
        return spider.method_5647(new class_2487()).method_10577("Trusting");
    }

    private static String answer(class_1269 result) {
        // Any result other than field_5811 is reported as taken.
        return result == class_1269.field_5811 ? "passed" : "taken";
    }
}
