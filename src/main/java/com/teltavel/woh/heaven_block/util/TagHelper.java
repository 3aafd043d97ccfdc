/*
 * Gives each entity one nested CompoundNBT under the key "woh:69:heaven_block" in its
 * getPersistentData(), and reads or writes typed values there by tag name. Every accessor goes
 * through getModCompound, so even a read creates the nested compound if it is missing.
 */
package com.teltavel.woh.heaven_block.util;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;

public class TagHelper {
    public static class entityGetOrCreate {
        private static CompoundNBT getModCompound(Entity entity) {
            // When func_74764_b is false for the key, an empty compound is stored first, so the
            // func_74775_l lookup below has an entry to return.
            if (!entity.getPersistentData().func_74764_b("woh:69:heaven_block")) {
                entity.getPersistentData().func_218657_a("woh:69:heaven_block", new CompoundNBT());
            }
            return entity.getPersistentData().func_74775_l("woh:69:heaven_block");
        }

        public static boolean getBoolean(Entity entity, String tag) {
            // Values of all four types share one set of tag names inside the nested compound.
            return getModCompound(entity).func_74767_n(tag);
        }

        public static void putBoolean(Entity entity, String tag, boolean value) {
            getModCompound(entity).func_74757_a(tag, value);
        }

        public static long getLong(Entity entity, String tag) {
            return getModCompound(entity).func_74763_f(tag);
        }

        public static void putLong(Entity entity, String tag, long value) {
            getModCompound(entity).func_74772_a(tag, value);
        }

        public static int getInt(Entity entity, String tag) {
            return getModCompound(entity).func_74762_e(tag);
        }

        public static void putInt(Entity entity, String tag, int value) {
            getModCompound(entity).func_74768_a(tag, value);
        }

        public static short getShort(Entity entity, String tag) {
            return getModCompound(entity).func_74765_d(tag);
        }

        public static void putShort(Entity entity, String tag, short value) {
            getModCompound(entity).func_74777_a(tag, value);
        }
    }
}
