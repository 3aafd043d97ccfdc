// Stand-in for Minecraft's ITooltipFlag: only what heaven_block uses.
package net.minecraft.client.util;

/** Whether a tooltip is shown in normal or advanced (F3+H) form. */
public interface ITooltipFlag {

    boolean isAdvanced();

    enum TooltipFlags implements ITooltipFlag {
        /**
         * ADVANCED absent here.
         */
        NORMAL(false);

        private final boolean advanced;

        TooltipFlags(boolean advanced) {
            this.advanced = advanced;
        }

        @Override
        public boolean isAdvanced() {
            return advanced;
        }
    }
}
