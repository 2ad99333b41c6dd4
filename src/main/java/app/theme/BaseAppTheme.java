package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Single shared instance. The private constructor keeps INSTANCE the only one.
 */
public final class BaseAppTheme {
    public static final BaseAppTheme INSTANCE = new BaseAppTheme();

    private BaseAppTheme() {
    }

    /**
     * Reads the AppColors held under getLocalColors from the composer. The startReplaceGroup call
     * on entry and the endReplaceGroup call before return must stay paired, each getter using its own key.
     */
    public final AppColors getColors(Composer composer, int i) {
        composer.startReplaceGroup(-611200960);
        // The trace calls run only while a trace is in progress and reuse the key given to startReplaceGroup.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-611200960, i, -1, "com.garbedor.hedgehog.theme.BaseAppTheme.<get-colors> (BaseAppTheme.kt:36)");
        }
        AppColors appColors = (AppColors) composer.consume(AppColorsKt.getLocalColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return appColors;
    }

    public final BaseShapes getShapes(Composer composer, int i) {
        composer.startReplaceGroup(-1392589122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1392589122, i, -1, "com.garbedor.hedgehog.theme.BaseAppTheme.<get-shapes> (BaseAppTheme.kt:50)");
        }
        BaseShapes baseShapes = (BaseShapes) composer.consume(app.theme.ShapesKt.getLocalShapes());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return baseShapes;
    }

    public final BaseTypography getTypography(Composer composer, int i) {
        composer.startReplaceGroup(-1980422015);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1980422015, i, -1, "com.garbedor.hedgehog.theme.BaseAppTheme.<get-typography> (BaseAppTheme.kt:43)");
        }
        BaseTypography baseTypography = (BaseTypography) composer.consume(TypographyDefaults.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return baseTypography;
    }
}
