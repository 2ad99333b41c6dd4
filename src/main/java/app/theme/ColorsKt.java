/*
 * Builds a fixed palette of Compose colors as static final long fields, each made once when the
 * class loads by passing an ARGB number to ColorKt.Color. The static getters only return a stored
 * field, so there is no shared mutable state and no call order to respect once the class is
 * initialized. The class is abstract and every member is static, so it is used through its class
 * name and never instantiated. A suffix such as _2 or _3 marks another field built from exactly
 * the same literal as the field without the suffix.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Constantes de color del tema, nombradas por su valor ARGB.
 */
public abstract class ColorsKt {

    /**
     * Every field is static final and set once when the class loads, so each getter returns a
     * stored value and never recomputes it. Literals passed to Color(long) carry an L and exceed
     * Integer.MAX_VALUE (2147483647). The four passed to Color(int) are plain int literals below
     * that limit.
     */
    private static final long colorFF151970 = ColorKt.Color(4279572848L);
    /**
     * To read a literal, subtract the opaque alpha part and split the rest into bytes: 4279769754
     * - 4278190080 (0xFF000000) = 1579674 = 0x181A9A, giving alpha 0xFF, red 0x18, green 0x1A and
     * blue 0x9A. The hex digits in the field name match.
     */
    private static final long colorFF181A9A = ColorKt.Color(4279769754L);
    private static final long colorFF1B1CC5 = ColorKt.Color(4279966917L);
    private static final long colorFF1E1EF0 = ColorKt.Color(4280164080L);
    private static final long colorFF6262F5 = ColorKt.Color(4284637941L);
    private static final long colorFFA5A5F9 = ColorKt.Color(4289046009L);
    private static final long colorFFBCBCFB = ColorKt.Color(4290559227L);
    private static final long colorFFD2D2FC = ColorKt.Color(4292006652L);
    private static final long colorFFE9E9FE = ColorKt.Color(4293519870L);
    private static final long colorFFF3F3FE = ColorKt.Color(4294177790L);
    private static final long colorFF3D8439 = ColorKt.Color(4282221625L);
    private static final long colorFF50B446 = ColorKt.Color(4283479110L);
    /**
     * From here the dark and neutral greys follow, built the same way. Each has an alpha byte of
     * 0xFF, so each literal is at least 4278190080 and needs the long overload.
     */
    private static final long colorFF0F151A = ColorKt.Color(4279178522L);
    private static final long colorFF21272B = ColorKt.Color(4280362795L);
    private static final long colorFF2E3237 = ColorKt.Color(4281217591L);
    private static final long colorFF4D5054 = ColorKt.Color(4283256916L);
    private static final long colorFF76777A = ColorKt.Color(4285953914L);
    private static final long colorFFA0A0A2 = ColorKt.Color(4288716962L);
    private static final long colorFFC8C8C8 = ColorKt.Color(4291348680L);
    private static final long colorFFE4E4E4 = ColorKt.Color(4293190884L);
    private static final long colorFFEBEBEB = ColorKt.Color(4293651435L);
    private static final long colorFFEDEDED = ColorKt.Color(4293783021L);
    private static final long colorFFF8F8F8 = ColorKt.Color(4294506744L);
    /**
     * 4294967295 is 2^32 - 1, the largest value that fits in 32 bits. With all four bytes at 0xFF
     * it is opaque white, and no larger ARGB literal exists.
     */
    private static final long colorFFFFFFFF = ColorKt.Color(4294967295L);
    private static final long colorFFE32424 = ColorKt.Color(4293076004L);
    private static final long colorFFE95050 = ColorKt.Color(4293480528L);
    /**
     * This field repeats the literal of colorFFE9E9FE, so the two hold equal colors. Editing one
     * literal does not change the other, so a shade change must be made in both places to keep
     * them in step.
     */
    private static final long colorFFE9E9FE_2 = ColorKt.Color(4293519870L);
    private static final long colorFF535A86 = ColorKt.Color(4283652742L);
    /**
     * An int literal is enough here: 1258291199 is below 2147483647, unlike the long literals
     * given to Color(long).
     */
    private static final long color4AFFFFFF = ColorKt.Color(1258291199);
    /**
     * 1428327202 = 0x55 * 16777216 (1426063360) + 0x228B22 (2263842). The alpha is 0x55 = 85 of
     * 255, about one third opaque. The value stays below 2^31 because the top alpha bit is clear.
     */
    private static final long color55228B22 = ColorKt.Color(1428327202);
    /**
     * The alpha 0xAA = 170 is at least 0x80, which sets bit 31. Worked out: 170 * 16777216 =
     * 2852126720, plus 0x87CEFA (8900346), gives 2861027066. That is above Integer.MAX_VALUE, so
     * the long form is required.
     */
    private static final long colorAA87CEFA = ColorKt.Color(2861027066L);
    private static final long colorFFFDFDFD = ColorKt.Color(4294835709L);
    private static final long colorFFC8C8C8_2 = ColorKt.Color(4291348680L);
    private static final long colorFFA0A0A2_2 = ColorKt.Color(4288716962L);
    private static final long colorFF76777A_2 = ColorKt.Color(4285953914L);
    private static final long colorFF2E3237_2 = ColorKt.Color(4281217591L);
    /**
     * 16711680 is 0x00FF0000: red is at full strength but the alpha byte is 0. The resulting color
     * is fully transparent whatever its RGB bytes hold.
     */
    private static final long color00FF0000 = ColorKt.Color(16711680);
    private static final long colorFF006400 = ColorKt.Color(4278215680L);
    private static final long colorFF640000 = ColorKt.Color(4284743680L);
    private static final long colorFF87CEFA = ColorKt.Color(4287090426L);
    private static final long colorFFFFFF00 = ColorKt.Color(4294967040L);
    /**
     * 3741319168 is 0xDF * 16777216 with all RGB bytes zero. The result is black at alpha 223 of
     * 255, roughly 87% opaque.
     */
    private static final long colorDF000000 = ColorKt.Color(3741319168L);
    private static final long colorFFFFCCCB = ColorKt.Color(4294954187L);
    private static final long colorFF8B3A3A = ColorKt.Color(4287314490L);
    private static final long colorFFA5D6A7 = ColorKt.Color(4289058471L);
    private static final long colorFF1B5E20 = ColorKt.Color(4279983648L);
    private static final long colorFFEF9A9A = ColorKt.Color(4293892762L);
    private static final long colorFFB71C1C = ColorKt.Color(4290190364L);
    /**
     * This holds the same literal 4287090426 as colorFF87CEFA, and so does colorFF87CEFA_3 further
     * down. The getters for _2 and _3 therefore return equal values.
     */
    private static final long colorFF87CEFA_2 = ColorKt.Color(4287090426L);
    private static final long colorFF455A64 = ColorKt.Color(4282735204L);
    private static final long colorFF88918C = ColorKt.Color(4287140236L);
    private static final long colorFF386037 = ColorKt.Color(4281884727L);
    private static final long colorFF97C7B3 = ColorKt.Color(4288137139L);
    private static final long colorFF93A9B0 = ColorKt.Color(4287867312L);
    /**
     * Both this field and the next repeat colorFFFDFDFD's literal 4294835709. Each is a separate
     * constant, so editing one leaves the others at the old shade.
     */
    private static final long colorFFFDFDFD_2 = ColorKt.Color(4294835709L);
    private static final long colorFFFDFDFD_3 = ColorKt.Color(4294835709L);
    private static final long colorFF222222 = ColorKt.Color(4280427042L);
    private static final long colorFF4A4A4A = ColorKt.Color(4283058762L);
    /**
     * 1998725666 = 0x77 * 16777216 (1996488704) + 0x222222 (2236962). An alpha of 0x77 is below
     * 0x80, so the value fits in an int. This is the translucent form of the opaque colorFF222222.
     */
    private static final long color77222222 = ColorKt.Color(1998725666);
    /**
     * This field and the next set only the alpha byte and leave RGB at zero. 0xAA * 16777216 =
     * 2852126720 and 0xBB * 16777216 = 3137339392, giving two strengths of translucent black.
     */
    private static final long colorAA000000 = ColorKt.Color(2852126720L);
    private static final long colorBB000000 = ColorKt.Color(3137339392L);
    private static final long colorFF000080 = ColorKt.Color(4278190208L);
    private static final long colorFF0000CC = ColorKt.Color(4278190284L);
    private static final long colorFF0000FF = ColorKt.Color(4278190335L);
    private static final long colorFF6699FF = ColorKt.Color(4284914175L);
    private static final long colorFFCCE5FF = ColorKt.Color(4291618303L);
    private static final long colorFF800000 = ColorKt.Color(4286578688L);
    private static final long colorFFCC0000 = ColorKt.Color(4291559424L);
    private static final long colorFFFF0000 = ColorKt.Color(4294901760L);
    private static final long colorFFFF6666 = ColorKt.Color(4294927974L);
    private static final long colorFFFFCCCC = ColorKt.Color(4294954188L);
    private static final long colorFFE6EEF5 = ColorKt.Color(4293324533L);
    private static final long colorFF1565C0 = ColorKt.Color(4279592384L);
    private static final long colorFF1E88E5 = ColorKt.Color(4280191205L);
    private static final long colorFF64B5F6 = ColorKt.Color(4284790262L);
    /**
     * 0xAA003366 = 2852126720 + 0x3366 (13158) = 2852139878. It shares its RGB bytes with
     * colorFF003366 but is only partly opaque.
     */
    private static final long colorAA003366 = ColorKt.Color(2852139878L);
    private static final long colorAA87CEFA_2 = ColorKt.Color(2861027066L);
    private static final long colorFF1976D2 = ColorKt.Color(4279858898L);
    private static final long colorFFD32F2F = ColorKt.Color(4292030255L);
    private static final long colorFF388E3C = ColorKt.Color(4281896508L);
    private static final long colorFFF57C00 = ColorKt.Color(4294278144L);
    private static final long colorFF7B1FA2 = ColorKt.Color(4286259106L);
    private static final long colorFF0288D1 = ColorKt.Color(4278356177L);
    private static final long colorFFC2185B = ColorKt.Color(4290910299L);
    private static final long colorFF689F38 = ColorKt.Color(4285046584L);
    private static final long colorFF00796B = ColorKt.Color(4278221163L);
    private static final long colorFFFFA000 = ColorKt.Color(4294942720L);
    private static final long colorFF303F9F = ColorKt.Color(4281352095L);
    private static final long colorFF795548 = ColorKt.Color(4286141768L);
    private static final long colorFFFBC02D = ColorKt.Color(4294688813L);
    private static final long colorFFE64A19 = ColorKt.Color(4293282329L);
    private static final long colorFF757575 = ColorKt.Color(4285887861L);
    private static final long colorFF512DA8 = ColorKt.Color(4283510184L);
    private static final long colorFF1E88E5_2 = ColorKt.Color(4280191205L);
    private static final long colorFFFF7043 = ColorKt.Color(4294930499L);
    private static final long colorFF9E9D24 = ColorKt.Color(4288584996L);
    private static final long colorFF6A1B9A = ColorKt.Color(4285143962L);
    private static final long colorFFFFFFFF_2 = ColorKt.Color(4294967295L);
    /**
     * This literal is 15 below colorFF87CEFA's 4287090426, which is exactly 0xFA - 0xEB. The two
     * differ only in the blue byte, so they are distinct colors and not copies.
     */
    private static final long colorFF87CEEB = ColorKt.Color(4287090411L);
    private static final long colorFFFFFF00_2 = ColorKt.Color(4294967040L);
    private static final long colorFFB8860B = ColorKt.Color(4290283019L);
    private static final long colorFFDAA520 = ColorKt.Color(4292519200L);
    private static final long colorFFFFE4C4 = ColorKt.Color(4294960324L);
    private static final long colorFF7A5E45 = ColorKt.Color(4286209605L);
    private static final long colorFFE0FFF0 = ColorKt.Color(4292935664L);
    private static final long colorFFFF0000_2 = ColorKt.Color(4294901760L);
    private static final long colorFFF5F5F5 = ColorKt.Color(4294309365L);
    private static final long colorFF8B008B = ColorKt.Color(4287299723L);
    private static final long colorFF808080 = ColorKt.Color(4286611584L);
    private static final long colorFFFF4500 = ColorKt.Color(4294919424L);
    private static final long colorFF4B0082 = ColorKt.Color(4283105410L);
    private static final long colorFF2F4F4F = ColorKt.Color(4281290575L);
    private static final long colorFF311B92 = ColorKt.Color(4281408402L);
    /**
     * 4278190080 is 255 * 16777216, with only the alpha byte set. It is opaque black, the
     * counterpart of the transparent color00FF0000, which has a zero alpha byte.
     */
    private static final long colorFF000000 = ColorKt.Color(4278190080L);
    private static final long colorFF171717 = ColorKt.Color(4279703319L);
    private static final long colorFF262626 = ColorKt.Color(4280690214L);
    private static final long colorFF2E2E2E = ColorKt.Color(4281216558L);
    private static final long colorFF4B4B4B = ColorKt.Color(4283124555L);
    private static final long colorFF696969 = ColorKt.Color(4285098345L);
    private static final long colorFF228B22 = ColorKt.Color(4280453922L);
    private static final long colorFF008000 = ColorKt.Color(4278222848L);
    private static final long colorFF006400_2 = ColorKt.Color(4278215680L);
    private static final long colorFF003366 = ColorKt.Color(4278203238L);
    private static final long colorFF005400 = ColorKt.Color(4278211584L);
    private static final long colorFF455A64_2 = ColorKt.Color(4282735204L);
    private static final long colorFF0000FF_2 = ColorKt.Color(4278190335L);
    private static final long colorFF00008B = ColorKt.Color(4278190219L);
    private static final long colorFF2196F3 = ColorKt.Color(4280391411L);
    private static final long colorFF87CEFA_3 = ColorKt.Color(4287090426L);
    private static final long colorFF4169E1 = ColorKt.Color(4282477025L);
    private static final long colorFFADD8E6 = ColorKt.Color(4289583334L);
    private static final long colorFFBFEFFF = ColorKt.Color(4290768895L);
    private static final long colorFF039BE5 = ColorKt.Color(4278426597L);
    private static final long colorFFCC0000_2 = ColorKt.Color(4291559424L);
    private static final long colorFFFFE4B5 = ColorKt.Color(4294960309L);

    /**
     * Each getter returns its field unchanged, so repeated calls give the same value. Compose
     * keeps a color as a packed long of its own, so callers should pass the result to Compose APIs
     * rather than compare it with the decimal ARGB literal.
     */
    public static final long getColorAA000000() { return colorAA000000; }
    public static final long getColorBB000000() { return colorBB000000; }
    public static final long getColorFF696969() { return colorFF696969; }
    public static final long getColorFF222222() { return colorFF222222; }
    public static final long getColor77222222() { return color77222222; }
    public static final long getColorFF93A9B0() { return colorFF93A9B0; }
    public static final long getColorFF97C7B3() { return colorFF97C7B3; }
    public static final long getColorFF455A64() { return colorFF455A64; }
    public static final long getColorFF386037() { return colorFF386037; }
    /**
     * Returns the _2 copy. It is equal to colorFF87CEFA and to the _3 copy returned by
     * getColorFF87CEFA_3.
     */
    public static final long getColorFF87CEFA_2() { return colorFF87CEFA_2; }
    public static final long getColorFF808080() { return colorFF808080; }
    public static final long getColorFF008000() { return colorFF008000; }
    public static final long getColorFF0F151A() { return colorFF0F151A; }
    /**
     * getColorFFFFFFFF_2 further down returns the separate _2 field, which holds the same white.
     * Either getter gives an equal value until one of the two literals is edited.
     */
    public static final long getColorFFFFFFFF() { return colorFFFFFFFF; }
    public static final long getColorFFF8F8F8() { return colorFFF8F8F8; }
    public static final long getColorFFEDEDED() { return colorFFEDEDED; }
    public static final long getColorFFC8C8C8() { return colorFFC8C8C8; }
    public static final long getColorFFA0A0A2() { return colorFFA0A0A2; }
    public static final long getColorFF76777A() { return colorFF76777A; }
    public static final long getColorFFFF6666() { return colorFFFF6666; }
    public static final long getColorFFCCE5FF() { return colorFFCCE5FF; }
    public static final long getColorFFE0FFF0() { return colorFFE0FFF0; }
    public static final long getColorFF4B0082() { return colorFF4B0082; }
    public static final long getColorFFADD8E6() { return colorFFADD8E6; }
    public static final long getColorFF039BE5() { return colorFF039BE5; }
    public static final long getColorFFE6EEF5() { return colorFFE6EEF5; }
    public static final long getColorFFFFE4C4() { return colorFFFFE4C4; }
    public static final long getColorFFFFCCCB() { return colorFFFFCCCB; }
    public static final long getColorFF000000() { return colorFF000000; }
    public static final long getColorFF87CEFA_3() { return colorFF87CEFA_3; }
    public static final long getColorFF2E2E2E() { return colorFF2E2E2E; }
    public static final long getColorFFBFEFFF() { return colorFFBFEFFF; }
    public static final long getColorFF262626() { return colorFF262626; }
    /**
     * Returns the _2 copy, built from the same literal 2861027066 as colorAA87CEFA, so it is the
     * same partly opaque light blue.
     */
    public static final long getColorAA87CEFA_2() { return colorAA87CEFA_2; }
    public static final long getColorFF171717() { return colorFF171717; }
    public static final long getColorAA003366() { return colorAA003366; }
    public static final long getColorFF0000FF_2() { return colorFF0000FF_2; }
    public static final long getColorFF4B4B4B() { return colorFF4B4B4B; }
    public static final long getColorFF64B5F6() { return colorFF64B5F6; }
    public static final long getColorFFFFE4B5() { return colorFFFFE4B5; }
    public static final long getColorFF1E88E5() { return colorFF1E88E5; }
    public static final long getColorFF2F4F4F() { return colorFF2F4F4F; }
    public static final long getColorFF1565C0() { return colorFF1565C0; }
    public static final long getColorFFFF4500() { return colorFFFF4500; }
    /**
     * Returns the _2 copy, which equals colorFF455A64, the value getColorFF455A64 returns. Callers
     * of the two getters see the same color.
     */
    public static final long getColorFF455A64_2() { return colorFF455A64_2; }
    /**
     * Returns the _2 copy, which holds the same literal 4294901760 as colorFFFF0000. That literal
     * is 0xFF000000 + 0xFF0000, opaque red.
     */
    public static final long getColorFFFF0000_2() { return colorFFFF0000_2; }
    public static final long getColorFF4A4A4A() { return colorFF4A4A4A; }
    public static final long getColorFF4169E1() { return colorFF4169E1; }
    public static final long getColorFFB71C1C() { return colorFFB71C1C; }
    public static final long getColorFF87CEEB() { return colorFF87CEEB; }
    public static final long getColorFFEF9A9A() { return colorFFEF9A9A; }
    public static final long getColorFFFFFFFF_2() { return colorFFFFFFFF_2; }
    public static final long getColorFF1B5E20() { return colorFF1B5E20; }
    public static final long getColorFFF5F5F5() { return colorFFF5F5F5; }
    public static final long getColorFFA5D6A7() { return colorFFA5D6A7; }
    /**
     * The alpha byte is 0x4A = 74 of 255, about 29% opaque. The color is white, built through the
     * int overload because the value is below 2^31.
     */
    public static final long getColor4AFFFFFF() { return color4AFFFFFF; }
    public static final long getColorFF535A86() { return colorFF535A86; }
    public static final long getColorFFFDFDFD() { return colorFFFDFDFD; }
    public static final long getColorFF88918C() { return colorFF88918C; }
    /**
     * Returns the _2 copy, equal to colorFFFFFF00. 4294967040 is 255 below full white, so the blue
     * byte is 0.
     */
    public static final long getColorFFFFFF00_2() { return colorFFFFFF00_2; }
    public static final long getColorFF311B92() { return colorFF311B92; }
    public static final long getColorFF7A5E45() { return colorFF7A5E45; }
    public static final long getColorFF005400() { return colorFF005400; }
    public static final long getColorFFB8860B() { return colorFFB8860B; }
    /**
     * Returns the _2 copy, built from 4278215680 = 4278190080 + 0x6400 (25600). That gives green
     * 0x64 with red and blue at zero, equal to colorFF006400.
     */
    public static final long getColorFF006400_2() { return colorFF006400_2; }
    public static final long getColorFF8B008B() { return colorFF8B008B; }
    public static final long getColorFF8B3A3A() { return colorFF8B3A3A; }
    /**
     * Returns the _2 copy, which holds 4291559424 = 4278190080 + 0xCC0000 (13369344), the same red
     * as colorFFCC0000.
     */
    public static final long getColorFFCC0000_2() { return colorFFCC0000_2; }
    /**
     * Returns the opaque form of 0x003366: 4278190080 + 13158 = 4278203238. colorAA003366 holds
     * the same RGB bytes at alpha 0xAA.
     */
    public static final long getColorFF003366() { return colorFF003366; }

}
