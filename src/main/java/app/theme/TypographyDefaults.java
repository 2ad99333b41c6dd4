package app.theme;

import X0.r_2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static members; being abstract keeps it from being instantiated directly.
 */
public abstract class TypographyDefaults {
    /**
     * staticCompositionLocalOf does not track individual reads. Providing a different typography
     * therefore recomposes the whole provided subtree, not just the readers, so it fits a value
     * set once near the root. The lambda supplies the value used when no provider has set one.
     */
    private static final ProvidableCompositionLocal LocalTypography = CompositionLocalKt.staticCompositionLocalOf(() -> defaultTypography());

    /**
     * Fallback for LocalTypography when no provider is present. It goes through createTypography,
     * so each call constructs all 59 styles.
     */
    private static final BaseTypography defaultTypography() {
        return createTypography();
    }

    /**
     * Always returns the same local, so a value provided through it is the one read back further
     * down the composition.
     */
    public static final ProvidableCompositionLocal getLocalTypography() {
        return LocalTypography;
    }

    // Shadow offsets are packed as x in the high 32 bits and y in the low 32 bits.
    public static final BaseTypography createTypography() {
        // Each call builds every style anew, so two calls return separate objects with equal
        // values. The shadow offset puts the raw bits of 2.0f, 0x40000000, into both halves,
        // giving 0x4000000040000000, so x and y are both 2. The mask on the low half matters
        // because the int is sign-extended when widened to long. For a negative y such as -2.0f,
        // with bits 0xC0000000, the unmasked value would fill the high 32 bits with ones and
        // overwrite x.
        TextStyle TextStyle = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(2.0f) << 32) | (Float.floatToRawIntBits(2.0f) & 4294967295L)), 4.0f, null), null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16637913, null);
        // Same values as the style above, but a distinct object bound to its own slot, so either
        // can be changed without affecting the other.
        TextStyle TextStyle2 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(2.0f) << 32) | (Float.floatToRawIntBits(2.0f) & 4294967295L)), 4.0f, null), null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16637913, null);
        // The next-to-last argument tracks which optional arguments a row sets. Rows like this
        // one, with neither shadow, decoration nor letter spacing, pass 16646105. Rows with a
        // shadow pass 16637913, which is 8192 less. Rows with a text decoration pass 16642009,
        // which is 4096 less. Setting a letter spacing takes off another 128. When you copy a row
        // and add or drop one of these arguments, take the integer from a row that sets the same
        // ones.
        TextStyle TextStyle3 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.d(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle4 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.g(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle5 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle6 = new TextStyle(0L, TextUnitKt.getSp(32), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(40), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle7 = new TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle8 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle9 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle10 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle11 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle12 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle13 = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle14 = new TextStyle(0L, TextUnitKt.getSp(10), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(12), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle15 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle16 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle17 = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle18 = new TextStyle(0L, TextUnitKt.getSp(10), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(12), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle19 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle20 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle21 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle22 = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle23 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle24 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle25 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle26 = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle27 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle28 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle29 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle30 = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle31 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.g(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(26), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle32 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.g(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle33 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.g(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, TextDecoration.Companion.d(), null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16642009, null);
        TextStyle TextStyle34 = new TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.h(), null, null, X0.l_2.a(r_2.b(R.font.opensans_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle35 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle36 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16646105, null);
        // Uses the larger 2-by-2 shadow with blur 4 like the first two styles, but at 20 sp with a
        // 24 sp line height.
        TextStyle TextStyle37 = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(2.0f) << 32) | (Float.floatToRawIntBits(2.0f) & 4294967295L)), 4.0f, null), null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle38 = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.i(), null, null, X0.l_2.a(r_2.b(R.font.opensans_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16646105, null);
        // Each half of the offset holds the bits of 1.0f, 0x3F800000, giving 0x3F8000003F800000, a
        // shift of 1 in both directions. The blur radius is 1.0 here against 4.0 in the 2-by-2
        // shadows above.
        TextStyle TextStyle39 = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle40 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle41 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle42 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16637913, null);
        // This is the only style that takes its family from FontFamily.Companion instead of a
        // bundled font resource. It sets both a shadow and a letter spacing, so its integer is the
        // shadow value less 128: 16637913 - 128 = 16637785. It is declared between TextStyle42 and
        // TextStyle43 but is passed as the 16th argument.
        TextStyle TextStyle55 = new TextStyle(0L, TextUnitKt.getSp(28), FontWeight.Companion.e(), null, null, FontFamily.Companion.b(), null, TextUnitKt.d(1.2d), null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(35), null, null, null, 0, 0, null, 16637785, null);
        TextStyle TextStyle43 = new TextStyle(0L, TextUnitKt.getSp(17), FontWeight.Companion.d(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle56 = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle44 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16646105, null);
        // Sets a letter spacing with no shadow, so its integer is 128 below the plain rows:
        // 16646105 - 128 = 16645977.
        TextStyle TextStyle45 = new TextStyle(0L, TextUnitKt.getSp(15), FontWeight.Companion.a(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, TextUnitKt.d(1.2d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16645977, null);
        // SpanStyle has no line height, so line spacing comes from whatever paragraph the span
        // sits in. Its integer follows the same letter-spacing rule as the text styles: 65369 is
        // 128 below the 65497 of the next span, which sets no letter spacing.
        SpanStyle SpanStyle = new SpanStyle(0L, TextUnitKt.getSp(15), FontWeight.Companion.a(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, TextUnitKt.d(1.5d), null, null, null, 0L, null, null, null, null, 65369, null);
        SpanStyle SpanStyle2 = new SpanStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, null, 65497, null);
        TextStyle TextStyle46 = new TextStyle(0L, TextUnitKt.getSp(8), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(8), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle47 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.g(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle48 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle49 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle50 = new TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_extrabold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(40), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle51 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.g(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        TextStyle TextStyle52 = new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle53 = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.e(), null, null, X0.l_2.a(r_2.b(R.font.opensans_bold, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, new Shadow(ColorsKt.getE1(), Offset.e(((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L)), 1.0f, null), null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16637913, null);
        TextStyle TextStyle54 = new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(14), null, null, null, 0, 0, null, 16646105, null);
        // Identical in value to TextStyle13, just as TextStyle48 and TextStyle49 match TextStyle20
        // and TextStyle21, and TextStyle56 matches TextStyle39. Each stays a separate object in
        // its own slot, so editing one leaves its twin as it is.
        TextStyle TextStyle57 = new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.f(), null, null, X0.l_2.a(r_2.b(R.font.opensans_medium, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);
        // BaseTypography takes its 59 styles by position, and this list does not follow the
        // variable numbers, so only the order here decides which style fills which slot. All but
        // two arguments are TextStyle, so swapping two of them still compiles and quietly puts a
        // style in the wrong slot. The two SpanStyle values must stay in the 13th and 14th
        // positions. Every local declared above is passed exactly once.
        return new BaseTypography(TextStyle, TextStyle2, TextStyle37, TextStyle3, TextStyle4, TextStyle5, TextStyle39, TextStyle40, TextStyle41, TextStyle56, TextStyle44, TextStyle45, SpanStyle, SpanStyle2, TextStyle42, TextStyle55, TextStyle43, TextStyle57, TextStyle46, TextStyle50, TextStyle6, TextStyle7, TextStyle8, TextStyle9, TextStyle10, TextStyle11, TextStyle12, TextStyle13, TextStyle14, TextStyle15, TextStyle16, TextStyle17, TextStyle18, TextStyle19, TextStyle20, TextStyle21, TextStyle22, TextStyle23, TextStyle24, TextStyle25, TextStyle26, TextStyle27, TextStyle28, TextStyle29, TextStyle30, TextStyle31, TextStyle32, TextStyle33, TextStyle34, TextStyle35, TextStyle36, TextStyle38, TextStyle47, TextStyle48, TextStyle49, TextStyle51, TextStyle52, TextStyle53, TextStyle54);
    }
}
