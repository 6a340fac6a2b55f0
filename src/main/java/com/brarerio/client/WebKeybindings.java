/*
 * Registers two key bindings (K and Space) and a client end-of-tick handler that turns key and
 * mouse state into packets for the server. It sends movement input while tethered or climbing, and
 * named web actions: shoot, grapple, reel, zipgun and wallzip. New presses are found by comparing
 * each tick's key state with the flag from the previous tick, and double taps by comparing
 * System.currentTimeMillis with the time of the last press. All state is static, so one client has
 * a single set of flags, and register must run before any tick reads the keys.
 */
package com.brarerio.client;

import com.brarerio.item.WebShooterItem;
import com.brarerio.network.ClimbMovementPayload;
import com.brarerio.network.WebActionPayload;
import com.brarerio.network.WebMovementPayload;
import com.brarerio.web.WallClimbManager;
import com.brarerio.web.WebManager;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side keybindings for web controls
 */
public class WebKeybindings {
    /**
     * Null until register runs. onClientTick reads these directly.
     */
    private static class_304 webShootKey;
    private static class_304 webReelKey;
    
    private static boolean wasShootPressed = false;
    private static boolean wasReelPressed = false;
    private static boolean wasLeftClickPressed = false;
    private static boolean wasRightClickPressed = false;
    /**
     * Time of the previous K press, 0 before any press. With 0 stored, the difference equals the
     * full current time, far above the window, so the first press counts as a single tap.
     */
    private static long lastShootTime = 0;
    private static long lastLeftClickTime = 0;
    
    // Time window for double-tap detection (in milliseconds)
    private static final long DOUBLE_TAP_WINDOW = 400;
    private static final long DOUBLE_CLICK_WINDOW = 350;
    
    public static void register() {
        // Web shoot/swing - K key
        webShootKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.spiderman.web_shoot",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_K,
            "category.spiderman.controls"
        ));
        
        // Web reel in (shorten tether) - Space
        webReelKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.spiderman.web_reel",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_SPACE,
            "category.spiderman.controls"
        ));
        
        // Register tick handler
        ClientTickEvents.END_CLIENT_TICK.register(WebKeybindings::onClientTick);
    }
    
    private static void onClientTick(class_310 client) {
        // Skips ticks while the client has no player or no world loaded.
        if (client.field_1724 == null || client.field_1687 == null) return;
        
        boolean isConnected = WebManager.getInstance().isConnected(client.field_1724);
        
        // Send swing movement direction for active webs
        if (isConnected) {
            float forward = client.field_1724.field_3913.field_3905;
            float strafe = client.field_1724.field_3913.field_3907;
            float yaw = client.field_1724.method_36454();
            
            // Only send if there's actual input
            if (Math.abs(forward) > 0.01f || Math.abs(strafe) > 0.01f) {
                ClientPlayNetworking.send(new WebMovementPayload(forward, strafe, yaw));
            }
        }
        
        // Handle K key - detect double-tap for grapple, single tap for shoot
        boolean shootPressed = webShootKey.method_1434();
        // Acts only on the tick the key goes from up to down, so holding K fires one action.
        if (shootPressed && !wasShootPressed) {
            long currentTime = System.currentTimeMillis();
            
            // Presses under 400 ms apart send grapple, e.g. presses at 1000 and 1300 ms give 300 <
            // 400. The first press of the pair has already sent shoot, so a double tap sends
            // shoot, then grapple.
            if (currentTime - lastShootTime < DOUBLE_TAP_WINDOW) {
                // Double-tap - grapple/tether
                ClientPlayNetworking.send(new WebActionPayload("grapple"));
            } else {
                // Single tap - shoot web
                ClientPlayNetworking.send(new WebActionPayload("shoot"));
            }
            
            // This is updated on every press, including a grapple one, so a third quick press (at
            // 1600 ms in the example) sends grapple again.
            lastShootTime = currentTime;
        }
        wasShootPressed = shootPressed;
        
        // Handle Space - reel in tether
        boolean reelPressed = webReelKey.method_1434();
        // Unlike K, reel fires on every tick that Space is held while tethered, not only on a new
        // press.
        if (reelPressed && isConnected) {
            ClientPlayNetworking.send(new WebActionPayload("reel"));
        }
        wasReelPressed = reelPressed;
        
        // Check for Web Shooter in hand for Zipgun and Wallzip
        boolean holdingWebShooter = isHoldingWebShooter(client);
        
        if (holdingWebShooter) {
            // Left click double-tap for Zipgun
            boolean leftClickPressed = client.field_1690.field_1886.method_1434();
            // The first click only records its time. A second new click within 350 ms sends
            // zipgun.
            if (leftClickPressed && !wasLeftClickPressed) {
                long currentTime = System.currentTimeMillis();
                
                if (currentTime - lastLeftClickTime < DOUBLE_CLICK_WINDOW) {
                    // Double-click - Zipgun!
                    ClientPlayNetworking.send(new WebActionPayload("zipgun"));
                    lastLeftClickTime = 0; // Reset to prevent triple-click
                } else {
                    lastLeftClickTime = currentTime;
                }
            }
            wasLeftClickPressed = leftClickPressed;
        } else {
            // Clearing the flag while not holding the item means a button already held when the
            // item comes into hand counts as a new click.
            wasLeftClickPressed = false;
        }
        
        // Wall Climb Movement - send player input to server
        boolean isClimbing = WallClimbManager.getInstance().isClimbing(client.field_1724);
        if (isClimbing) {
            // Get movement input
            float forward = client.field_1724.field_3913.field_3905;
            float strafe = client.field_1724.field_3913.field_3907;
            // Climb input is sent on every climbing tick, even when both values are zero, unlike
            // the tethered movement above.
            ClientPlayNetworking.send(new ClimbMovementPayload(forward, strafe));
            
            // Wallzip - Right click while climbing
            if (holdingWebShooter) {
                boolean rightClickPressed = client.field_1690.field_1904.method_1434();
                // Wallzip is edge-triggered like K, so holding the button sends it once.
                if (rightClickPressed && !wasRightClickPressed) {
                    ClientPlayNetworking.send(new WebActionPayload("wallzip"));
                }
                wasRightClickPressed = rightClickPressed;
            }
        } else {
            wasRightClickPressed = false;
        }
    }
    
    /**
     * Checks if the player is holding a Web Shooter in either hand
     */
    private static boolean isHoldingWebShooter(class_310 client) {
        if (client.field_1724 == null) return false;
        
        class_1799 mainHand = client.field_1724.method_6047();
        class_1799 offHand = client.field_1724.method_6079();
        
        // The instanceof check means subclasses of WebShooterItem count as well.
        return mainHand.method_7909() instanceof WebShooterItem ||
               offHand.method_7909() instanceof WebShooterItem;
    }
}
