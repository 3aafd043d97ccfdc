// Stand-in for Minecraft's IRecipeType: only what heaven_block uses.
package net.minecraft.item.crafting;

/** A kind of recipe (the furnace kinds ask items for their burn time). */
public interface IRecipeType<T> {
    IRecipeType<Object> SMELTING = IRecipeType.register("smelting");

    /** A recipe type named name. */
    static <T> IRecipeType<T> register(final String name) {
        return new IRecipeType<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
