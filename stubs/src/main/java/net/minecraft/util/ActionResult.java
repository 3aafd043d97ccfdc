// Stand-in for Minecraft's ActionResult: only what heaven_block uses.
package net.minecraft.util;

/** A result type together with a value (e.g. the stack left in the hand). */
public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public ActionResultType func_188397_a() {
        return type;
    }

    public T func_188398_b() {
        return result;
    }

    /** consume */
    public static <T> ActionResult<T> func_226249_b_(T value) {
        return new ActionResult<T>(ActionResultType.CONSUME, value);
    }

    /** fail */
    public static <T> ActionResult<T> func_226251_d_(T value) {
        return new ActionResult<T>(ActionResultType.FAIL, value);
    }
}
