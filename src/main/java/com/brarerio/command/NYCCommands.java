/*
 * Registers three Brigadier commands through Fabric's command registration callback and holds
 * their handlers. /nyc and /leave_nyc move the calling player between the world found under
 * NYCDimension.NYC_WORLD and the spawn of the world from method_30002. /spiderman prints a fixed
 * help list. Each handler returns 1 on success. A handler that stops early returns 0 after sending
 * a red error line back to the source.
 */
package com.brarerio.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.brarerio.SpidermanMod;
import com.brarerio.dimension.NYCDimension;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.class_7157;

public class NYCCommands {

    /**
     * Only hooks registerCommands onto the callback, so the commands are added later, when Fabric
     * fires it with a dispatcher; it must run before that happens.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register(NYCCommands::registerCommands);
        SpidermanMod.LOGGER.info("Registered NYC Commands");
    }

    /**
     * Each literal gets only an executes handler, with no arguments and no requires check, so any
     * source may run it; registryAccess and environment are not read.
     */
    private static void registerCommands(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess,
            class_2170.class_5364 environment) {

        // /nyc command - Teleport to NYC
        dispatcher.register(class_2170.method_9247("nyc")
                .executes(NYCCommands::teleportToNYC));

        // /leave_nyc command - Return to Overworld
        dispatcher.register(class_2170.method_9247("leave_nyc")
                .executes(NYCCommands::leaveNYC));

        // /spiderman command - Show info about the mod
        dispatcher.register(class_2170.method_9247("spiderman")
                .executes(NYCCommands::showInfo));
    }

    /**
     * Both guards return 0 before any teleport happens: one when the source yields no player, and
     * one when the server finds no world under the NYC_WORLD key.
     */
    private static int teleportToNYC(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();

        if (player == null) {
            source.method_9226(() -> class_2561.method_43470("§cThis command can only be used by players!"), false);
            return 0;
        }

        // A null result here means the server holds no world under NYC_WORLD, which the next check
        // reports instead of teleporting.
        class_3218 nycWorld = source.method_9211().method_3847(NYCDimension.NYC_WORLD);

        if (nycWorld == null) {
            source.method_9226(() -> class_2561.method_43470("§cNYC Dimension is not loaded!"), false);
            return 0;
        }

        // Fixed arrival point in the NYC dimension
        class_2338 spawnPos = new class_2338(0, 65, 0);

        // Only the world and position are new; the player's own values from method_18798,
        // method_36454 and method_36455 are passed through, so they carry over into the target.
        class_5454 target = new class_5454(
                nycWorld,
                spawnPos.method_46558(),
                player.method_18798(),
                player.method_36454(),
                player.method_36455(),
                class_5454.field_52245
        );

        player.method_5731(target);

        // The § prefixes are Minecraft formatting codes that set each line's colour.
        source.method_9226(() -> class_2561.method_43470("§9✦ Welcome to New York City! ✦"), false);
        source.method_9226(() -> class_2561.method_43470("§7Time to swing through the skyscrapers!"), false);

        // Returning 1 tells Brigadier the command succeeded once.
        return 1;
    }

    /**
     * Mirrors teleportToNYC, but the target is the world from method_30002 and that world's spawn
     * position, so only the player guard can make it return 0.
     */
    private static int leaveNYC(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();

        if (player == null) {
            source.method_9226(() -> class_2561.method_43470("§cThis command can only be used by players!"), false);
            return 0;
        }

        // Teleport to Overworld spawn
        class_3218 overworld = source.method_9211().method_30002();
        // The spawn is read on every call, so a changed world spawn is used the next time the
        // command runs.
        class_2338 spawnPos = overworld.method_43126();

        class_5454 target = new class_5454(
                overworld,
                spawnPos.method_46558(),
                player.method_18798(),
                player.method_36454(),
                player.method_36455(),
                class_5454.field_52245
        );

        player.method_5731(target);

        source.method_9226(() -> class_2561.method_43470("§aYou have left New York City."), false);

        return 1;
    }

    /**
     * Unlike the teleport handlers it has no player check, so any source can run it and it always
     * returns 1.
     */
    private static int showInfo(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        source.method_9226(() -> class_2561.method_43470("§c§l━━━ Spider-Man Mod ━━━"), false);
        source.method_9226(() -> class_2561.method_43470("§9/nyc §7- Teleport to New York City"), false);
        source.method_9226(() -> class_2561.method_43470("§9/leave_nyc §7- Return to Overworld"), false);
        source.method_9226(() -> class_2561.method_43470(""), false);
        source.method_9226(() -> class_2561.method_43470("§cNYC Features:"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Manhattan skyscrapers"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Empire State Building"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Flat Iron Building"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Chrysler Building"), false);
        source.method_9226(() -> class_2561.method_43470("§7• One World Trade Center"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Central Park"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Statue of Liberty"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Brooklyn Bridge"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Metropolitan Opera"), false);
        source.method_9226(() -> class_2561.method_43470("§7• Wall Street & Stock Exchange"), false);

        return 1;
    }
}
