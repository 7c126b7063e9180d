/*
 * A mob whose only goals are wandering at speed 0.6 (priority 1) and watching entities of the
 * player class within 10 blocks (priority 2). createAttributes starts from the base mob attribute
 * set and overrides three attributes with the values 20.0, 0.3 and 16.0.
 */
package com.zalvatro.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class FakePlayerEntity extends class_1314 {

    public FakePlayerEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        method_5971();
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 16.0);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(1, new class_1394(this, 0.6));
        field_6201.method_6277(2, new class_1361(this, class_1657.class, 10.0f));
    }
}
