/*
 * Drives WebKeybindings through a fresh client for each test. Each test sets key states, the held
 * item, movement input or a web_sync, then ticks and compares the exact list of payloads the
 * client sent. Together the tests pin down the rules: the shoot key acts once per press and
 * becomes grapple on a second press within 400 ms. Two attack clicks within 350 ms send zipgun
 * only with a web shooter in either hand. Reel and steering go out every tick, but only while
 * connected. Climbing sends its movement every tick, and the use key wallzips once per press.
 * Nothing is sent without a player.
 */
package com.brarerio.client;

import com.brarerio.item.ModItems;
import com.brarerio.network.ClimbMovementPayload;
import com.brarerio.network.WebActionPayload;
import com.brarerio.network.WebMovementPayload;
import com.brarerio.network.WebSyncPayload;
import com.brarerio.web.WallClimbManager;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static com.brarerio.client.ClientHost.tick;
import static com.brarerio.client.ClientHost.waitOutWindows;
import static org.junit.jupiter.api.Assertions.*;

/** Keys and clicks to C2S payloads, through WebKeybindings' END_CLIENT_TICK handler. */
class WebKeybindingsTest {

    @Test
    void keysAndClicksSendWebActions() {
        class_310 client = ClientHost.client();
        // The windows are measured in wall time, not ticks, so only a wait, not ticking, closes a
        // window that may be open before the first press.
        waitOutWindows();
        assertEquals(List.of(action("shoot")), click(client, key("shoot")));
        // The second click lands within 400 ms of the first, so it grapples instead of shooting.
        assertEquals(List.of(action("grapple")), click(client, key("shoot")));

        hold(client, class_1268.field_5808);
        // With a shooter in the main hand, the first attack click only opens a pair; the second
        // sends zipgun.
        assertEquals(List.of(), click(client, client.field_1690.field_1886));
        assertEquals(List.of(action("zipgun")), click(client, client.field_1690.field_1886));

        // Connected (web_sync from the server): Space reels every tick, movement input steers every tick.
        key("reel").setPressed(true);
        // Forward input 1.0 and yaw 90 reappear in the steer payload, with 0.0 between them.
        client.field_1724.field_3913.field_3905 = 1.0f;
        client.field_1724.method_36456(90.0f);
        ClientPlayNetworking.receive(new WebSyncPayload(client.field_1724.method_5667(), true, new class_243(0, 30, 0)));
        WebMovementPayload steer = new WebMovementPayload(1.0f, 0.0f, 90.0f);
        // Within each tick, steering is sent before the reel action.
        assertEquals(List.of(steer, action("reel"), steer, action("reel")), tick(client, 2));
    }

    @Test
    void climbingSendsClimbMovementEveryTickAndUseWallzipsOncePerPress() {
        class_310 client = ClientHost.client();
        class_746 player = ClientHost.climbing(client);
        assertTrue(WallClimbManager.getInstance().isClimbing(player));

        player.field_3913.field_3907 = -1.0f;
        client.field_1690.field_1904.setPressed(true);
        // The payload's second value carries the -1.0 just set on field_3907.
        assertEquals(List.of(new ClimbMovementPayload(0.0f, -1.0f)), tick(client, 1)); // no web shooter: no wallzip
        player.field_3913.field_3907 = 0.0f;
        hold(client, class_1268.field_5808);
        // Use is still held from the tick before. The wallzip goes out on the first tick with the
        // shooter in hand and not on the second, and the climb movement goes out on both ticks,
        // ahead of the wallzip.
        assertEquals(List.of(new ClimbMovementPayload(0, 0), action("wallzip"), new ClimbMovementPayload(0, 0)), tick(client, 2));

        WallClimbManager.getInstance().stopClimbing(player);
        // Once climbing stops, nothing is sent, even with use still held.
        assertEquals(List.of(), tick(client, 1));
    }

    @Test
    void shootKeyActsOnPressEdgesAndDoubleTapsWithin400ms() {
        class_310 client = ClientHost.client();
        class_304 shoot = key("shoot");
        waitOutWindows();
        shoot.setPressed(true);
        assertEquals(List.of(action("shoot")), tick(client, 3)); // held: one press
        shoot.setPressed(false);
        // One tick released, so the next press is a fresh edge.
        tick(client, 1);
        waitOutWindows();
        assertEquals(List.of(action("shoot")), click(client, shoot)); // a slow second tap shoots again
        assertEquals(List.of(action("grapple")), click(client, shoot));
        assertEquals(List.of(action("grapple")), click(client, shoot)); // each quick tap restarts the window
    }

    @Test
    void attackDoubleClicksWithin350msZipOnlyWithTheWebShooter() {
        class_310 client = ClientHost.client();
        class_304 attack = client.field_1690.field_1886;
        waitOutWindows();
        // Clicks made without a shooter don't count toward a pair, so the click after the shooter
        // is taken up, moments later, is only a first click.
        assertEquals(List.of(), click(client, attack));
        assertEquals(List.of(), click(client, attack));

        hold(client, class_1268.field_5810); // the off hand counts too
        assertEquals(List.of(), click(client, attack));
        waitOutWindows();
        assertEquals(List.of(), click(client, attack)); // too slow: starts a new pair
        assertEquals(List.of(action("zipgun")), click(client, attack));
        assertEquals(List.of(), click(client, attack)); // a third click starts a new pair
        assertEquals(List.of(action("zipgun")), click(client, attack));
    }

    @Test
    void attackHeldWhileTheShooterIsPutAwayCountsAgainWhenItReturns() {
        class_310 client = ClientHost.client();
        // Attack stays down for the whole test and is never released.
        client.field_1690.field_1886.setPressed(true);
        waitOutWindows();
        hold(client, class_1268.field_5808);
        // Once the shooter is in hand, the held attack counts as a first click.
        tick(client, 1);
        client.field_1724.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        tick(client, 1);
        hold(client, class_1268.field_5808);
        // When the shooter comes back, the still-held attack counts as a second click within 350
        // ms, so zipgun goes out.
        assertEquals(List.of(action("zipgun")), tick(client, 1));
    }

    @Test
    void reelAndSteeringNeedAConnectionAndMovementInput() {
        class_310 client = ClientHost.client();
        key("reel").setPressed(true);
        client.field_1724.field_3913.field_3905 = 1.0f;
        // Not connected: neither reel nor steering is sent, though both inputs are set.
        assertEquals(List.of(), tick(client, 1));

        ClientPlayNetworking.receive(new WebSyncPayload(client.field_1724.method_5667(), true, new class_243(0, 30, 0)));
        client.field_1724.field_3913.field_3905 = 0.01f; // not above the 0.01 dead zone
        assertEquals(List.of(action("reel")), tick(client, 1)); // the sync is applied first in the tick
    }

    @Test
    void withNoPlayerNothingIsSentAndAHeldKeyActsOnceThePlayerIsBack() {
        class_310 client = ClientHost.client();
        class_746 player = client.field_1724;
        waitOutWindows();
        client.field_1724 = null;
        key("shoot").setPressed(true);
        // The two ticks without a player send nothing and don't use up the pending press.
        assertEquals(List.of(), tick(client, 2));
        client.field_1724 = player;
        assertEquals(List.of(action("shoot")), tick(client, 1));
    }

    private static WebActionPayload action(String action) {
        return new WebActionPayload(action);
    }

    private static class_304 key(String name) {
        String id = "key.spiderman.web_" + name;
        // Throws NoSuchElementException if no binding with that id is registered, rather than
        // returning null.
        return KeyBindingHelper.getBindings().stream().filter(k -> k.getTranslationKey().equals(id)).findFirst().orElseThrow();
    }

    private static void hold(class_310 client, class_1268 hand) {
        client.field_1724.setStackInHand(hand, new class_1799(ModItems.WEB_SHOOTER, 1));
    }

    /** Press for a tick, release for a tick: what was sent. */
    private static List<class_8710> click(class_310 client, class_304 key) {
        key.setPressed(true);
        List<class_8710> sent = new ArrayList<>(tick(client, 1));
        key.setPressed(false);
        sent.addAll(tick(client, 1));
        return sent;
    }
}
