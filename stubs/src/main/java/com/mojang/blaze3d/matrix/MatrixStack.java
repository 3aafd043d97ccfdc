// Stand-in for Minecraft's MatrixStack: only what heaven_block uses.
package com.mojang.blaze3d.matrix;

/** The pose stack handed to render calls. Nothing is drawn, so it carries no transforms. */
public class MatrixStack {

    public MatrixStack() {
    }
}
