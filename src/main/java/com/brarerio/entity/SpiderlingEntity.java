/*
 * Short-lived hostile mob released by the spider grenade. It hunts other class_1588 mobs, and a
 * per-instance tick counter removes it at 200 ticks, or earlier by chance once 100 ticks have
 * passed.
 */
package com.brarerio.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class SpiderlingEntity extends class_1588 {
    
    private int lifeTicks = 0;
    private static final int MAX_LIFE_TICKS = 200; // 10 seconds
    
    public SpiderlingEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    /**
     * Goal priorities run from 1 to 4, and lower numbers take precedence.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(4, new class_1376(this));
        
        this.field_6185.method_6277(1, new class_1399(this));
        // Targets any class_1588 except other spiderlings. This includes VenomEntity, since it
        // also extends class_1588.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1588.class, true, 
            entity -> !(entity instanceof SpiderlingEntity)));
    }
    
    public static class_5132.class_5133 createSpiderlingAttributes() {
        // Starts from class_1588.method_26918, whereas VenomEntity starts from
        // class_1308.method_26828.
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 6.0)
            .method_26868(class_5134.field_23719, 0.4)
            .method_26868(class_5134.field_23721, 3.0)
            .method_26868(class_5134.field_23717, 16.0);
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // The counter lives only in this field, so each new instance starts from 0.
        lifeTicks++;
        
        // Neither check returns early, so at tick 200 both can call method_31472 on the same tick.
        if (lifeTicks >= MAX_LIFE_TICKS) {
            this.method_31472();
        }
        
        // Chance to despawn before max time
        if (lifeTicks > 100 && this.field_5974.method_43048(100) < 2) {
            this.method_31472();
        }
    }
    
    /**
     * Both of these overrides return false unconditionally.
     */
    public boolean method_17326() {
        return false;
    }
    
    public boolean method_5947() {
        return false;
    }
}
