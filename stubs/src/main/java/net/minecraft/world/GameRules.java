// Stand-in for Minecraft's GameRules: only what heaven_block uses.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** One world's game rules. Only boolean rules are modelled. */
public class GameRules {
    /** mobGriefing */
    public static final RuleKey<BooleanValue> field_223599_b = new RuleKey<BooleanValue>("mobGriefing", true);
    /** keepInventory */
    public static final RuleKey<BooleanValue> KEEP_INVENTORY = new RuleKey<BooleanValue>("keepInventory", false);
    /** doMobLoot */
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<BooleanValue>("doMobLoot", true);
    /** doDaylightCycle */
    public static final RuleKey<BooleanValue> DO_DAYLIGHT_CYCLE = new RuleKey<BooleanValue>("doDaylightCycle", true);

    private final Map<RuleKey<BooleanValue>, BooleanValue> values = new HashMap<RuleKey<BooleanValue>, BooleanValue>();

    /** The value holder of a rule (its default until set). */
    public synchronized BooleanValue getValue(RuleKey<BooleanValue> key) {
        BooleanValue value = values.get(key);
        if (value == null) {
            value = new BooleanValue(key.defaultValue);
            values.put(key, value);
        }
        return value;
    }

    /** getBoolean */
    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return getValue(key).get();
    }

    public void setBoolean(RuleKey<BooleanValue> key, boolean value) {
        getValue(key).set(value);
    }

    /** The name and default of a rule. */
    public static final class RuleKey<T> {
        private final String name;
        private final boolean defaultValue;

        public RuleKey(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A boolean rule's current value. */
    public static class BooleanValue {
        private boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
