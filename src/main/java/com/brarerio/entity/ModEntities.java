/*
 * Builds the mod's seven entity types as static fields under the spiderman namespace and registers
 * them into class_7923.field_41177 while the class initialises. Each type comes from its entity
 * constructor, a class_1311 group, a size pair and a method_27299 value. register then attaches
 * default attributes to six of them.
 */
package com.brarerio.entity;

import com.brarerio.SpidermanMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {

    /**
     * Car, pedestrian and police share the field_6294 group, while spiderling, criminal and venom
     * share field_6302.
     */
    public static final class_1299<NYPDCarEntity> NYPD_CAR = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "nypd_car"),
            class_1299.class_1300.method_5903(NYPDCarEntity::new, class_1311.field_6294)
                    .method_17687(2.5f, 1.5f)
                    .method_27299(64)
                    .build()
    );

    public static final class_1299<SpiderlingEntity> SPIDERLING = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "spiderling"),
            class_1299.class_1300.method_5903(SpiderlingEntity::new, class_1311.field_6302)
                    .method_17687(0.5f, 0.4f)
                    .method_27299(32)
                    .build()
    );

    public static final class_1299<PedestrianEntity> PEDESTRIAN = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "pedestrian"),
            class_1299.class_1300.method_5903(PedestrianEntity::new, class_1311.field_6294)
                    .method_17687(0.6f, 1.8f)
                    .method_27299(48)
                    .build()
    );

    public static final class_1299<PoliceEntity> POLICE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "police"),
            class_1299.class_1300.method_5903(PoliceEntity::new, class_1311.field_6294)
                    .method_17687(0.6f, 1.95f)
                    .method_27299(48)
                    .build()
    );

    /**
     * Uses the same size pair and 48 value as PEDESTRIAN but the field_6302 group; CriminalSpawner
     * creates instances through method_5883 on this type.
     */
    public static final class_1299<CriminalEntity> CRIMINAL = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "criminal"),
            class_1299.class_1300.method_5903(CriminalEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.8f)
                    .method_27299(48)
                    .build()
    );

    public static final class_1299<VenomEntity> VENOM = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "venom"),
            class_1299.class_1300.method_5903(VenomEntity::new, class_1311.field_6302)
                    .method_17687(0.7f, 2.0f)
                    .method_27299(64)
                    .build()
    );

    /**
     * This is the only type in field_17715 and the only one given method_27300, here 10; the
     * explicit type argument fixes the builder's generic type for the constructor reference.
     */
    public static final class_1299<SpiderGrenadeEntity> SPIDER_GRENADE_PROJECTILE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("spiderman", "spider_grenade_projectile"),
            class_1299.class_1300.<SpiderGrenadeEntity>method_5903(SpiderGrenadeEntity::new, class_1311.field_17715)
                    .method_17687(0.25f, 0.25f)
                    .method_27299(64)
                    .method_27300(10)
                    .build()
    );

    /**
     * Calling this static method initialises the class first, so every type is already registered
     * before its attributes are attached.
     */
    public static void register() {
        SpidermanMod.LOGGER.info("Registering mod entities");
        
        FabricDefaultAttributeRegistry.register(NYPD_CAR, NYPDCarEntity.createCarAttributes());
        FabricDefaultAttributeRegistry.register(SPIDERLING, SpiderlingEntity.createSpiderlingAttributes());
        FabricDefaultAttributeRegistry.register(PEDESTRIAN, PedestrianEntity.createPedestrianAttributes());
        FabricDefaultAttributeRegistry.register(POLICE, PoliceEntity.createPoliceAttributes());
        FabricDefaultAttributeRegistry.register(CRIMINAL, CriminalEntity.createCriminalAttributes());
        // SPIDER_GRENADE_PROJECTILE gets no attributes here; each of the other six takes its
        // builder from its own entity class.
        FabricDefaultAttributeRegistry.register(VENOM, VenomEntity.createVenomAttributes());
    }
}
