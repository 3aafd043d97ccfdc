// Stand-in for Forge's (MCP's) MethodsReturnNonnullByDefault: only what heaven_block uses.
package mcp;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Says the methods in scope return non-null values. No @Target: the mod puts it on types and on methods. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodsReturnNonnullByDefault {
}
