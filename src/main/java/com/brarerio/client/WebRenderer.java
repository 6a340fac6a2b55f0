/*
 * Hooks world rendering after entities. For each player in the client world that has a connection
 * in WebManager, it draws a strand from a point at 70% of the player's height to the connection's
 * attachment point. Both ends are made relative to the camera position, and the strand is built
 * from a few thin line segments in a fixed off-white color.
 */
package com.brarerio.client;

import com.brarerio.web.WebConnection;
import com.brarerio.web.WebManager;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

/**
 * Renders webs between players and their web attachment points
 * Uses simple strand rendering for active swings
 */
public class WebRenderer {
    
    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(WebRenderer::renderWebs);
    }
    
    private static void renderWebs(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        
        // Render web for local player
        renderWebForPlayer(context, client.field_1724);
        
        // Render webs for other players
        for (class_1657 player : client.field_1687.method_18456()) {
            // The local player was drawn above, so it is skipped here and its strand is drawn only
            // once.
            if (player != client.field_1724) {
                renderWebForPlayer(context, player);
            }
        }
    }
    
    private static void renderWebForPlayer(WorldRenderContext context, class_1657 player) {
        WebConnection connection = 
            WebManager.getInstance().getConnection(player);
        if (connection == null) return;
        
        class_243 attachPoint = connection.getAttachmentPoint();
        class_243 cameraPos = context.camera().method_19326();
        
        // Calculate player hand position
        float tickDelta = context.tickCounter().method_60637(true);
        // The position is interpolated with the partial tick, so the strand start follows the
        // player's smoothly rendered position between ticks.
        class_243 playerPos = player.method_30950(tickDelta);
        class_243 handPos = playerPos.method_1031(0, player.method_17682() * 0.7, 0);
        
        // Relative positions for rendering
        class_243 renderStart = handPos.method_1020(cameraPos);
        // Subtracting the camera position gives camera-relative coordinates, and the vertices
        // below are written straight from these offsets.
        class_243 renderEnd = attachPoint.method_1020(cameraPos);
        
        class_4587 matrices = context.matrixStack();
        // The matrix stack is pushed here and popped after drawing, so it is left as it was found.
        matrices.method_22903();
        
        // Render web strand
        renderWebLine(matrices, context.consumers(), renderStart, renderEnd);
        
        matrices.method_22909();
    }
    
    /**
     * Renders a web strand from start to end in an off-white color
     */
    private static void renderWebLine(class_4587 matrices, class_4597 consumers, class_243 start, class_243 end) {
        // Draws nothing when the render context supplies no consumers.
        if (consumers == null) return;
        
        Matrix4f matrix = matrices.method_23760().method_23761();
        // Vertices are added in start/end pairs, one pair per segment.
        class_4588 buffer = consumers.getBuffer(class_1921.method_23594());
        
        float r = 0.9f;
        float g = 0.9f;
        float b = 0.95f;
        
        // Thick web strand - 3 parallel lines to simulate a rope/bundle
        int width = 3;
        float spacing = 0.02f;
        float alpha = 1.0f;
        
        for (int i = 0; i < width; i++) {
            // For i = 0, 1, 2, off is -0.02, 0 and 0.02. On the middle pass both the horizontal
            // and vertical copies lie on the centre line, so six segments are written and two of
            // them coincide.
            float off = (i - 1) * spacing;
            
            // Horizontal offset
            buffer.method_22918(matrix, (float)start.field_1352 + off, (float)start.field_1351, (float)start.field_1350)
                  .method_22915(r, g, b, alpha).method_22914(0, 1, 0);
            buffer.method_22918(matrix, (float)end.field_1352 + off, (float)end.field_1351, (float)end.field_1350)
                  .method_22915(r, g, b, alpha).method_22914(0, 1, 0);
                  
            // Vertical offset
            buffer.method_22918(matrix, (float)start.field_1352, (float)start.field_1351 + off, (float)start.field_1350)
                  .method_22915(r, g, b, alpha).method_22914(0, 1, 0);
            buffer.method_22918(matrix, (float)end.field_1352, (float)end.field_1351 + off, (float)end.field_1350)
                  .method_22915(r, g, b, alpha).method_22914(0, 1, 0);
        }
    }

}
