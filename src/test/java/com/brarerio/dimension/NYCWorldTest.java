package com.brarerio.dimension;

import com.brarerio.TestHost;
import com.brarerio.world.gen.NYCCityChunkGenerator;

import net.minecraft.class_1972;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The server's NYC world, made from data/spiderman/dimension/new_york_city.json through the registered codec. */
class NYCWorldTest {

    @Test
    void nycWorldIsMadeByTheDecodedCityGenerator() {
        MinecraftServer server = TestHost.server();
        class_3218 nyc = server.method_3847(NYCDimension.NYC_WORLD);

        NYCCityChunkGenerator generator = assertInstanceOf(NYCCityChunkGenerator.class, nyc.getGenerator());
        // RegistryOps.getEntryCodec(PLAINS) takes the server's plains entry, not anything from the JSON
        assertSame(class_1972.field_9451, ((class_6880.class_6883<?>) generator.biomeSource.biome).key());
    }
}
