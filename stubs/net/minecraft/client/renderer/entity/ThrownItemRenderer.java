// Stand-in of the game for running the mod here.
package net.minecraft.client.renderer.entity;

public class ThrownItemRenderer {
    public ThrownItemRenderer(EntityRenderers.Context context) {}
}
