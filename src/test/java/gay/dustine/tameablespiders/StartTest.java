/*
 * Runs the game's start and the client entrypoint the way the loader would. It then checks what
 * the mod sets up: the init log line, the saddle model layer, the renderer's saddle feature and
 * texture, and the datagen output. Some of the state these tests touch is static and shared across
 * tests: System.err, system properties and the registry's PROVIDERS map.
 */
package gay.dustine.tameablespiders;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 to 4: the start, the client entrypoint and renderer, and datagen. */
class StartTest {
    @Test
    void theStartRunsTheMainEntrypointWhichLogsTheInitLine() throws Exception {
        // System.err is swapped for an autoflushing stream over a byte buffer and restored in
        // finally. This way a start that throws doesn't leave later tests writing into the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        // The captured log is passed as the failure message, so a missing line shows what was
        // logged instead.
        assertTrue(log.toString().contains("Somewhat Tameable Spiders initialized!"), log.toString());
    }

    @Test
    void theClientEntrypointRegistersTheSaddleLayerWithTheSpiderModelData() throws Exception {
        // PROVIDERS is a static map that earlier runs may have filled. Clearing it means the
        // lookup below can only find what this entrypoint call registered.
        EntityModelLayerRegistry.PROVIDERS.clear();
        FabricLoader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        class_5601 layer = new class_5601(class_2960.method_60656("spider"), "saddle");
        assertInstanceOf(class_5607.class, EntityModelLayerRegistry.PROVIDERS.get(layer).createModelData());
    }

    @Test
    void aSpiderRendererCarriesTheSaddleOnItsOwnModel() {
        class_949<class_1628> renderer = new class_949<>(new class_5617.class_5618(),
            new class_5601(class_2960.method_60656("spider"), "main"));
        // The first class_992 among the renderer's features is taken; orElseThrow fails the test
        // if none was added. assertSame then requires that feature to hold the renderer's own
        // model object.
        class_992<?, ?> saddle = (class_992<?, ?>) renderer.field_4738.stream()
            .filter(feature -> feature instanceof class_992).findFirst().orElseThrow();
        assertSame(renderer.method_4038(), saddle.model);
        class_2960 texture = class_2960.method_60655("somewhat-tameable-spiders", "textures/entity/spider/spider_saddle.png");
        assertEquals(texture, saddle.texture);
        // The texture id must also resolve to a real file under assets on the class path.
        assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
    }

    @Test
    void datagenWritesTheCommittedTags(@TempDir Path out) throws Exception {
        // With fabric-api.datagen set, the start is expected to write the tag files into the JUnit
        // temporary folder.
        System.setProperty("fabric-api.datagen", "");
        System.setProperty("fabric-api.datagen.output-dir", out.toString());
        try {
            Main.main(new String[0]);
        } finally {
            System.clearProperty("fabric-api.datagen");
        }
        Map<String, String> expected = Map.of(
            "data/somewhat-tameable-spiders/tags/item/spider_food.json", """
                {
                  "values": [
                    "minecraft:rotten_flesh",
                    {
                      "id": "#c:foods/raw_meat",
                      "required": false
                    }
                  ]
                }
                """,
            "data/minecraft/tags/entity_type/can_equip_saddle.json", """
                {
                  "values": [
                    "minecraft:spider"
                  ]
                }
                """);
        // Each file is compared both to the fresh output and to the committed copy under
        // src/main/generated. A provider change therefore fails here until the generated files are
        // regenerated and committed.
        for (Map.Entry<String, String> tag : expected.entrySet()) {
            assertEquals(tag.getValue(), Files.readString(out.resolve(tag.getKey())));
            assertEquals(tag.getValue(), Files.readString(Path.of("src/main/generated", tag.getKey())));
        }
    }
}
