package app.theme;

import X.H_2;
import X.a1_2;

import f1.h_2;

public abstract class ShapesKt {
    private static final a1_2 LocalShapes = H_2.j(() -> defaultShapes());

    private static final BaseShapes defaultShapes() {
        return createDefaultShapes();
    }

    public static final a1_2 getLocalShapes() {
        return LocalShapes;
    }

    public static final BaseShapes createDefaultShapes() {
        // size feeds the third shape and both leading arguments of the fourth, so changing it
        // resizes both.
        float size = 10;
        return new BaseShapes(G.g_2.c(h_2.k(3)), G.g_2.c(h_2.k(7)), G.g_2.c(h_2.k(size)), G.g_2.e(h_2.k(size), h_2.k(size), 0.0F, 0.0F, 12, null), G.g_2.c(h_2.k(14)), G.g_2.c(h_2.k(16)), G.g_2.c(h_2.k(20)));
    }
}
