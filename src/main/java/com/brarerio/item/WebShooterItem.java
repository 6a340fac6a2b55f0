package com.brarerio.item;

import net.minecraft.class_1792;

/**
 * The web shooter. Holding it in either hand is what lets a player swing; WebManager and WebKeybindings test for it
 * with instanceof.
 */
public class WebShooterItem extends class_1792 {
    public WebShooterItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
