// Stand-in for Minecraft's TranslationTextComponent: only what heaven_block uses.
package net.minecraft.util.text;

import java.util.Arrays;

/** Text looked up by a translation key in the packs' language files (LanguageMap); the key where none holds it. */
public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key) {
        this(key, new Object[0]);
    }

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getUnformattedText() {
        // The args are never filled into the text here, unlike Minecraft.
        return LanguageMap.translate(key);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        TranslationTextComponent other = (TranslationTextComponent) o;
        return key.equals(other.key) && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + key.hashCode()) + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "TranslatableComponent{key='" + key + "', args=" + Arrays.toString(args) + ", siblings=" + siblings
                + ", style=" + getStyle() + "}";
    }
}
