package app.theme;

import X.m_2;
import X.w_2;

/**
 * Single shared instance. The private constructor keeps INSTANCE the only one.
 */
public final class AppTheme {
    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    /**
     * Reads the DayNightMode held under getLocalColors from the composer. The U call on entry and
     * the J call before return must stay paired, each getter using its own key.
     */
    public final DayNightMode getColors(m_2 composer, int i) {
        composer.U(-611200960);
        // The w_2 calls run only when w_2.L() is true and reuse the same key passed to U.
        if (w_2.L()) {
            w_2.U(-611200960, i, -1, "com.garbedor.hedgehog.theme.BaseAppTheme.<get-colors> (BaseAppTheme.kt:36)");
        }
        DayNightMode dayNightMode = (DayNightMode) composer.k(DayNightModeKt.getLocalColors());
        if (w_2.L()) {
            w_2.T();
        }
        composer.J();
        return dayNightMode;
    }

    public final BaseShapes getShapes(m_2 composer, int i) {
        composer.U(-1392589122);
        if (w_2.L()) {
            w_2.U(-1392589122, i, -1, "com.garbedor.hedgehog.theme.BaseAppTheme.<get-shapes> (BaseAppTheme.kt:50)");
        }
        BaseShapes baseShapes = (BaseShapes) composer.k(app.theme.ShapesKt.getLocalShapes());
        if (w_2.L()) {
            w_2.T();
        }
        composer.J();
        return baseShapes;
    }

    public final BaseTypography getTypography(m_2 composer, int i) {
        composer.U(-1980422015);
        if (w_2.L()) {
            w_2.U(-1980422015, i, -1, "com.garbedor.hedgehog.theme.BaseAppTheme.<get-typography> (BaseAppTheme.kt:43)");
        }
        BaseTypography baseTypography = (BaseTypography) composer.k(TypographyDefaults.getLocalTypography());
        if (w_2.L()) {
            w_2.T();
        }
        composer.J();
        return baseTypography;
    }
}
