// Stand-in of the game for running the mod here.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static boolean m_135830_(String id) { return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+"); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
