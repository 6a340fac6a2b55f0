/*
 * Thrown projectile tied to the SPIDER_GRENADE item. On hitting anything it emits particles and a
 * sound, then releases SPIDER_COUNT spiderlings around the impact point. All of these effects run
 * only in the server branch of the hit handler, which then ends the grenade.
 */
package com.brarerio.entity;

import com.brarerio.item.ModItems;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class SpiderGrenadeEntity extends class_3857 {
    
    private static final int SPIDER_COUNT = 5;
    
    /**
     * Constructor taking just the entity type and world, with no owner set.
     */
    public SpiderGrenadeEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    /**
     * Used when a thrower creates the grenade. It always uses the SPIDER_GRENADE_PROJECTILE type
     * and passes the owner to the base class.
     */
    public SpiderGrenadeEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.SPIDER_GRENADE_PROJECTILE, owner, world);
    }
    
    /**
     * Links this projectile to the SPIDER_GRENADE item.
     */
    protected class_1792 method_16942() {
        return ModItems.SPIDER_GRENADE;
    }
    
    @Override
    protected void method_7488(class_239 hitResult) {
        // The base handling runs first on both sides. Everything below runs only where field_9236
        // is false, which is also what makes the cast to class_3218 valid.
        super.method_7488(hitResult);
        
        if (!this.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) this.method_37908();
            
            // Burst particles
            for (int i = 0; i < 20; i++) {
                // Twenty separate calls, each emitting one particle at the grenade's current
                // position.
                serverWorld.method_14199(
                    class_2398.field_11203,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    1,
                    0.5, 0.5, 0.5,
                    0.1
                );
            }
            
            // Play impact sound
            this.method_37908().method_43128(
                null,
                this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_15170,
                class_3419.field_15254,
                1.0f,
                1.2f
            );
            
            // Spawn spiderlings
            for (int i = 0; i < SPIDER_COUNT; i++) {
                SpiderlingEntity spider = new SpiderlingEntity(
                    ModEntities.SPIDERLING,
                    this.method_37908()
                );
                
                // Random position near impact
                double offsetX = (this.method_37908().field_9229.method_43058() - 0.5) * 2;
                double offsetZ = (this.method_37908().field_9229.method_43058() - 0.5) * 2;
                
                spider.method_5814(
                    this.method_23317() + offsetX,
                    this.method_23318(),
                    this.method_23321() + offsetZ
                );
                
                // Each spiderling is added to the server world separately inside the loop.
                serverWorld.method_8649(spider);
            }
            
            // Called only after all spawns, so the grenade ends once per server-side hit.
            this.method_31472();
        }
    }
}
