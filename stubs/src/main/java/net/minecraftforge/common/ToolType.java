// Stand-in for Forge's ToolType: only what heaven_block uses.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

/** A kind of harvesting tool; one object per name. */
public final class ToolType {
    private static final Map<String, ToolType> VALUES = new HashMap<String, ToolType>();

    public static final ToolType AXE = get("axe");
    public static final ToolType HOE = get("hoe");
    public static final ToolType PICKAXE = get("pickaxe");
    public static final ToolType SHOVEL = get("shovel");

    private final String name;

    private ToolType(String name) {
        this.name = name;
    }

    /** The tool type of that name, made on first request. */
    public static ToolType get(String name) {
        synchronized (VALUES) {
            ToolType type = VALUES.get(name);
            // Any name is accepted here, though Forge throws for a malformed one.
            if (type == null) {
                type = new ToolType(name);
                VALUES.put(name, type);
            }
            return type;
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
