/*
 * Hostile mob with a goal list, a player-only target selector and attributes far above the
 * spiderling's. VenomSpawner adds it near players in the NYC dimension.
 */
package com.brarerio.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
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

public class VenomEntity extends class_1588 {
    
    public VenomEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    protected void method_5959() {
        // Goals run lowest number first, so class_1347 at priority 1 comes before the attack goal
        // at 2.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.9));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 16.0f));
        this.field_6201.method_6277(5, new class_1376(this));
        
        this.field_6185.method_6277(1, new class_1399(this));
        // Unlike the spiderling, it picks only players as targets, and this selector ranks after
        // the class_1399 goal at 1.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
    
    public static class_5132.class_5133 createVenomAttributes() {
        // Built from class_1308.method_26828 with six attributes set. The slots the spiderling
        // also sets get 150, 0.35, 10 and 40 here, against its 6, 0.4, 3 and 16.
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 150.0)
            .method_26868(class_5134.field_23719, 0.35)
            .method_26868(class_5134.field_23721, 10.0)
            .method_26868(class_5134.field_23717, 40.0)
            .method_26868(class_5134.field_23718, 0.5)
            .method_26868(class_5134.field_23724, 4.0);
    }
    
    // Never despawns on distance
    public boolean method_5974(double distanceSquared) { return false; }

}
