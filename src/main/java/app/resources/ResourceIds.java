/*
 * Holds integer identifiers grouped by resource kind into static nested classes, each field a
 * public static int, with no methods or logic anywhere in the file. Callers read a field such as
 * ResourceIds.Layout.layout3 and pass the number on; nothing here resolves it or checks it. In
 * every nested class except Styleable, all values share the same upper 16 bits, and no two of
 * those classes share that prefix, so a value from one group never equals a value from another.
 * The one cross-reference is Styleable.attrs, whose last three entries repeat Attr.attr1,
 * Attr.attr2 and Attr.attr6 by value.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one and instances can still be created, though they carry no state
 * because every member is static.
 */
public final class ResourceIds {

    /**
     * Eighteen values in two runs: attr1 and attr2 are consecutive at 0x7f040258 and 0x7f040259,
     * then attr3 through attr18 run without gaps from 0x7f040421 to 0x7f040430. Because of the
     * jump between attr2 and attr3, a field number cannot be turned into its value by adding an
     * offset to attr1.
     */
    public static final class Attr {
        /**
         * These fields are not final, so they are not constant expressions: they cannot appear as
         * switch case labels or annotation arguments, and any code with access can reassign them,
         * after which every later read sees the new value.
         */
        public static int attr1 = 0x7f040258;
        public static int attr2 = 0x7f040259;
        /**
         * Within this run attrN equals 0x7f04041e + N; for example attr10 = 0x7f04041e + 10 =
         * 0x7f040428, matching its declaration.
         */
        public static int attr3 = 0x7f040421;
        public static int attr4 = 0x7f040422;
        public static int attr5 = 0x7f040423;
        /**
         * attr6 (0x7f040424) is one of the three Attr values copied into Styleable.attrs. The
         * array holds the number, not a link to this field, so reassigning attr6 leaves attrs[4]
         * unchanged, and the same holds for attr1 and attr2.
         */
        public static int attr6 = 0x7f040424;
        public static int attr7 = 0x7f040425;
        public static int attr8 = 0x7f040426;
        public static int attr9 = 0x7f040427;
        public static int attr10 = 0x7f040428;
        public static int attr11 = 0x7f040429;
        public static int attr12 = 0x7f04042a;
        public static int attr13 = 0x7f04042b;
        public static int attr14 = 0x7f04042c;
        public static int attr15 = 0x7f04042d;
        public static int attr16 = 0x7f04042e;
        public static int attr17 = 0x7f04042f;
        public static int attr18 = 0x7f040430;
    }
    /**
     * A nested class with a single field; it is the only group using the 0x7f05 prefix, so its
     * value cannot collide with any other group here.
     */
    public static final class Drawable2 {
        public static int drawable1 = 0x7f050006;
    }
    /**
     * Seventeen consecutive values from 0x7f060364 to 0x7f060374 with no gaps, so layoutN equals
     * 0x7f060363 + N; for example layout10 = 0x7f060363 + 10 = 0x7f06036d. That relation must be
     * rechecked if an entry is added or removed.
     */
    public static final class Layout {
        public static int layout1 = 0x7f060364;
        public static int layout2 = 0x7f060365;
        public static int layout3 = 0x7f060366;
        public static int layout4 = 0x7f060367;
        public static int layout5 = 0x7f060368;
        public static int layout6 = 0x7f060369;
        public static int layout7 = 0x7f06036a;
        public static int layout8 = 0x7f06036b;
        public static int layout9 = 0x7f06036c;
        public static int layout10 = 0x7f06036d;
        public static int layout11 = 0x7f06036e;
        public static int layout12 = 0x7f06036f;
        public static int layout13 = 0x7f060370;
        public static int layout14 = 0x7f060371;
        public static int layout15 = 0x7f060372;
        public static int layout16 = 0x7f060373;
        public static int layout17 = 0x7f060374;
    }
    /**
     * Nineteen gap-free values from 0x7f0706cd to 0x7f0706df; anim19 minus anim1 is 0x12, which is
     * 18, one less than the count, confirming that the run has no hole.
     */
    public static final class Anim {
        public static int anim1 = 0x7f0706cd;
        public static int anim2 = 0x7f0706ce;
        public static int anim3 = 0x7f0706cf;
        public static int anim4 = 0x7f0706d0;
        public static int anim5 = 0x7f0706d1;
        public static int anim6 = 0x7f0706d2;
        public static int anim7 = 0x7f0706d3;
        public static int anim8 = 0x7f0706d4;
        public static int anim9 = 0x7f0706d5;
        public static int anim10 = 0x7f0706d6;
        public static int anim11 = 0x7f0706d7;
        public static int anim12 = 0x7f0706d8;
        public static int anim13 = 0x7f0706d9;
        public static int anim14 = 0x7f0706da;
        public static int anim15 = 0x7f0706db;
        public static int anim16 = 0x7f0706dc;
        public static int anim17 = 0x7f0706dd;
        public static int anim18 = 0x7f0706de;
        public static int anim19 = 0x7f0706df;
    }
    /**
     * The largest group, with 209 fields whose values ascend in field order but break into runs
     * separated by gaps, so arithmetic on values only works inside a run. Inside the run from
     * color44 to color172, color44 + 10 = 0x7f08024c, which is color54. Across the boundary after
     * color37 (0x7f080215), the next value is 0x7f080235, not 0x7f080216.
     */
    public static final class Color2 {
        public static int color1 = 0x7f0801b1;
        public static int color2 = 0x7f0801b2;
        /**
         * color3 (0x7f0801be) is twelve above color2 (0x7f0801b2), and color4 jumps again to
         * 0x7f0801d2, so the first five entries do not form one run.
         */
        public static int color3 = 0x7f0801be;
        public static int color4 = 0x7f0801d2;
        public static int color5 = 0x7f0801d3;
        /**
         * color6 through color37 are 32 consecutive values ending at 0x7f080215.
         */
        public static int color6 = 0x7f0801f6;
        public static int color7 = 0x7f0801f7;
        public static int color8 = 0x7f0801f8;
        public static int color9 = 0x7f0801f9;
        public static int color10 = 0x7f0801fa;
        public static int color11 = 0x7f0801fb;
        public static int color12 = 0x7f0801fc;
        public static int color13 = 0x7f0801fd;
        public static int color14 = 0x7f0801fe;
        public static int color15 = 0x7f0801ff;
        public static int color16 = 0x7f080200;
        public static int color17 = 0x7f080201;
        public static int color18 = 0x7f080202;
        public static int color19 = 0x7f080203;
        public static int color20 = 0x7f080204;
        public static int color21 = 0x7f080205;
        public static int color22 = 0x7f080206;
        public static int color23 = 0x7f080207;
        public static int color24 = 0x7f080208;
        public static int color25 = 0x7f080209;
        public static int color26 = 0x7f08020a;
        public static int color27 = 0x7f08020b;
        public static int color28 = 0x7f08020c;
        public static int color29 = 0x7f08020d;
        public static int color30 = 0x7f08020e;
        public static int color31 = 0x7f08020f;
        public static int color32 = 0x7f080210;
        public static int color33 = 0x7f080211;
        public static int color34 = 0x7f080212;
        public static int color35 = 0x7f080213;
        public static int color36 = 0x7f080214;
        public static int color37 = 0x7f080215;
        /**
         * color38 through color43 form a six-value run from 0x7f080235 to 0x7f08023a.
         */
        public static int color38 = 0x7f080235;
        public static int color39 = 0x7f080236;
        public static int color40 = 0x7f080237;
        public static int color41 = 0x7f080238;
        public static int color42 = 0x7f080239;
        public static int color43 = 0x7f08023a;
        /**
         * color44 starts the longest run: 129 consecutive values up to color172 at 0x7f0802c2,
         * since 0x7f0802c2 - 0x7f080242 = 0x80 = 128.
         */
        public static int color44 = 0x7f080242;
        public static int color45 = 0x7f080243;
        public static int color46 = 0x7f080244;
        public static int color47 = 0x7f080245;
        public static int color48 = 0x7f080246;
        public static int color49 = 0x7f080247;
        public static int color50 = 0x7f080248;
        public static int color51 = 0x7f080249;
        public static int color52 = 0x7f08024a;
        public static int color53 = 0x7f08024b;
        public static int color54 = 0x7f08024c;
        public static int color55 = 0x7f08024d;
        public static int color56 = 0x7f08024e;
        public static int color57 = 0x7f08024f;
        public static int color58 = 0x7f080250;
        public static int color59 = 0x7f080251;
        public static int color60 = 0x7f080252;
        public static int color61 = 0x7f080253;
        public static int color62 = 0x7f080254;
        public static int color63 = 0x7f080255;
        public static int color64 = 0x7f080256;
        public static int color65 = 0x7f080257;
        public static int color66 = 0x7f080258;
        public static int color67 = 0x7f080259;
        public static int color68 = 0x7f08025a;
        public static int color69 = 0x7f08025b;
        public static int color70 = 0x7f08025c;
        public static int color71 = 0x7f08025d;
        public static int color72 = 0x7f08025e;
        public static int color73 = 0x7f08025f;
        public static int color74 = 0x7f080260;
        public static int color75 = 0x7f080261;
        public static int color76 = 0x7f080262;
        public static int color77 = 0x7f080263;
        public static int color78 = 0x7f080264;
        public static int color79 = 0x7f080265;
        public static int color80 = 0x7f080266;
        public static int color81 = 0x7f080267;
        public static int color82 = 0x7f080268;
        public static int color83 = 0x7f080269;
        public static int color84 = 0x7f08026a;
        public static int color85 = 0x7f08026b;
        public static int color86 = 0x7f08026c;
        public static int color87 = 0x7f08026d;
        public static int color88 = 0x7f08026e;
        public static int color89 = 0x7f08026f;
        public static int color90 = 0x7f080270;
        public static int color91 = 0x7f080271;
        public static int color92 = 0x7f080272;
        public static int color93 = 0x7f080273;
        public static int color94 = 0x7f080274;
        public static int color95 = 0x7f080275;
        public static int color96 = 0x7f080276;
        public static int color97 = 0x7f080277;
        public static int color98 = 0x7f080278;
        public static int color99 = 0x7f080279;
        public static int color100 = 0x7f08027a;
        public static int color101 = 0x7f08027b;
        public static int color102 = 0x7f08027c;
        public static int color103 = 0x7f08027d;
        public static int color104 = 0x7f08027e;
        public static int color105 = 0x7f08027f;
        public static int color106 = 0x7f080280;
        public static int color107 = 0x7f080281;
        public static int color108 = 0x7f080282;
        public static int color109 = 0x7f080283;
        public static int color110 = 0x7f080284;
        public static int color111 = 0x7f080285;
        public static int color112 = 0x7f080286;
        public static int color113 = 0x7f080287;
        public static int color114 = 0x7f080288;
        public static int color115 = 0x7f080289;
        public static int color116 = 0x7f08028a;
        public static int color117 = 0x7f08028b;
        public static int color118 = 0x7f08028c;
        public static int color119 = 0x7f08028d;
        public static int color120 = 0x7f08028e;
        public static int color121 = 0x7f08028f;
        public static int color122 = 0x7f080290;
        public static int color123 = 0x7f080291;
        public static int color124 = 0x7f080292;
        public static int color125 = 0x7f080293;
        public static int color126 = 0x7f080294;
        public static int color127 = 0x7f080295;
        public static int color128 = 0x7f080296;
        public static int color129 = 0x7f080297;
        public static int color130 = 0x7f080298;
        public static int color131 = 0x7f080299;
        public static int color132 = 0x7f08029a;
        public static int color133 = 0x7f08029b;
        public static int color134 = 0x7f08029c;
        public static int color135 = 0x7f08029d;
        public static int color136 = 0x7f08029e;
        public static int color137 = 0x7f08029f;
        public static int color138 = 0x7f0802a0;
        public static int color139 = 0x7f0802a1;
        public static int color140 = 0x7f0802a2;
        public static int color141 = 0x7f0802a3;
        public static int color142 = 0x7f0802a4;
        public static int color143 = 0x7f0802a5;
        public static int color144 = 0x7f0802a6;
        public static int color145 = 0x7f0802a7;
        public static int color146 = 0x7f0802a8;
        public static int color147 = 0x7f0802a9;
        public static int color148 = 0x7f0802aa;
        public static int color149 = 0x7f0802ab;
        public static int color150 = 0x7f0802ac;
        public static int color151 = 0x7f0802ad;
        public static int color152 = 0x7f0802ae;
        public static int color153 = 0x7f0802af;
        public static int color154 = 0x7f0802b0;
        public static int color155 = 0x7f0802b1;
        public static int color156 = 0x7f0802b2;
        public static int color157 = 0x7f0802b3;
        public static int color158 = 0x7f0802b4;
        public static int color159 = 0x7f0802b5;
        public static int color160 = 0x7f0802b6;
        public static int color161 = 0x7f0802b7;
        public static int color162 = 0x7f0802b8;
        public static int color163 = 0x7f0802b9;
        public static int color164 = 0x7f0802ba;
        public static int color165 = 0x7f0802bb;
        public static int color166 = 0x7f0802bc;
        public static int color167 = 0x7f0802bd;
        public static int color168 = 0x7f0802be;
        public static int color169 = 0x7f0802bf;
        public static int color170 = 0x7f0802c0;
        public static int color171 = 0x7f0802c1;
        public static int color172 = 0x7f0802c2;
        /**
         * color173 stands alone at 0x7f080306; the next value, color174, is five higher.
         */
        public static int color173 = 0x7f080306;
        /**
         * color174 through color181 run without gaps to 0x7f080312, eight values in all.
         */
        public static int color174 = 0x7f08030b;
        public static int color175 = 0x7f08030c;
        public static int color176 = 0x7f08030d;
        public static int color177 = 0x7f08030e;
        public static int color178 = 0x7f08030f;
        public static int color179 = 0x7f080310;
        public static int color180 = 0x7f080311;
        public static int color181 = 0x7f080312;
        /**
         * color182 through color209 close the group with 28 consecutive values from 0x7f08036d to
         * 0x7f080388.
         */
        public static int color182 = 0x7f08036d;
        public static int color183 = 0x7f08036e;
        public static int color184 = 0x7f08036f;
        public static int color185 = 0x7f080370;
        public static int color186 = 0x7f080371;
        public static int color187 = 0x7f080372;
        public static int color188 = 0x7f080373;
        public static int color189 = 0x7f080374;
        public static int color190 = 0x7f080375;
        public static int color191 = 0x7f080376;
        public static int color192 = 0x7f080377;
        public static int color193 = 0x7f080378;
        public static int color194 = 0x7f080379;
        public static int color195 = 0x7f08037a;
        public static int color196 = 0x7f08037b;
        public static int color197 = 0x7f08037c;
        public static int color198 = 0x7f08037d;
        public static int color199 = 0x7f08037e;
        public static int color200 = 0x7f08037f;
        public static int color201 = 0x7f080380;
        public static int color202 = 0x7f080381;
        public static int color203 = 0x7f080382;
        public static int color204 = 0x7f080383;
        public static int color205 = 0x7f080384;
        public static int color206 = 0x7f080385;
        public static int color207 = 0x7f080386;
        public static int color208 = 0x7f080387;
        public static int color209 = 0x7f080388;
    }
    /**
     * id1 through id53 are consecutive from 0x7f0b055e to 0x7f0b0592, so idN = 0x7f0b055d + N in
     * that range; for example id20 = 0x7f0b055d + 20 = 0x7f0b0571. id54 breaks the pattern.
     */
    public static final class Id {
        public static int id1 = 0x7f0b055e;
        public static int id2 = 0x7f0b055f;
        public static int id3 = 0x7f0b0560;
        public static int id4 = 0x7f0b0561;
        public static int id5 = 0x7f0b0562;
        public static int id6 = 0x7f0b0563;
        public static int id7 = 0x7f0b0564;
        public static int id8 = 0x7f0b0565;
        public static int id9 = 0x7f0b0566;
        public static int id10 = 0x7f0b0567;
        public static int id11 = 0x7f0b0568;
        public static int id12 = 0x7f0b0569;
        public static int id13 = 0x7f0b056a;
        public static int id14 = 0x7f0b056b;
        public static int id15 = 0x7f0b056c;
        public static int id16 = 0x7f0b056d;
        public static int id17 = 0x7f0b056e;
        public static int id18 = 0x7f0b056f;
        public static int id19 = 0x7f0b0570;
        public static int id20 = 0x7f0b0571;
        public static int id21 = 0x7f0b0572;
        public static int id22 = 0x7f0b0573;
        public static int id23 = 0x7f0b0574;
        public static int id24 = 0x7f0b0575;
        public static int id25 = 0x7f0b0576;
        public static int id26 = 0x7f0b0577;
        public static int id27 = 0x7f0b0578;
        public static int id28 = 0x7f0b0579;
        public static int id29 = 0x7f0b057a;
        public static int id30 = 0x7f0b057b;
        public static int id31 = 0x7f0b057c;
        public static int id32 = 0x7f0b057d;
        public static int id33 = 0x7f0b057e;
        public static int id34 = 0x7f0b057f;
        public static int id35 = 0x7f0b0580;
        public static int id36 = 0x7f0b0581;
        public static int id37 = 0x7f0b0582;
        public static int id38 = 0x7f0b0583;
        public static int id39 = 0x7f0b0584;
        public static int id40 = 0x7f0b0585;
        public static int id41 = 0x7f0b0586;
        public static int id42 = 0x7f0b0587;
        public static int id43 = 0x7f0b0588;
        public static int id44 = 0x7f0b0589;
        public static int id45 = 0x7f0b058a;
        public static int id46 = 0x7f0b058b;
        public static int id47 = 0x7f0b058c;
        public static int id48 = 0x7f0b058d;
        public static int id49 = 0x7f0b058e;
        public static int id50 = 0x7f0b058f;
        public static int id51 = 0x7f0b0590;
        public static int id52 = 0x7f0b0591;
        public static int id53 = 0x7f0b0592;
        /**
         * id54 at 0x7f0b091c lies far past id53's 0x7f0b0592, so a range test bounded by id1 and
         * id53 excludes it.
         */
        public static int id54 = 0x7f0b091c;
    }
    /**
     * Five consecutive values from 0x7f0c0052 to 0x7f0c0056, numbered by the field names in the
     * same order.
     */
    public static final class Bool {
        public static int bool1 = 0x7f0c0052;
        public static int bool2 = 0x7f0c0053;
        public static int bool3 = 0x7f0c0054;
        public static int bool4 = 0x7f0c0055;
        public static int bool5 = 0x7f0c0056;
    }
    /**
     * Because this class is named Integer, it shadows java.lang.Integer inside ResourceIds and its
     * nested classes. Code placed there that needs the boxed type or Integer.parseInt must write
     * java.lang.Integer in full, and the same applies wherever this nested class is imported by
     * its simple name.
     */
    public static final class Integer {
        public static int integer1 = 0x7f0d000e;
        public static int integer2 = 0x7f0d000f;
    }
    /**
     * Fifteen gap-free values with mipmapN = 0x7f0e011d + N; for example mipmap15 = 0x7f0e011d +
     * 15 = 0x7f0e012c.
     */
    public static final class Mipmap {
        public static int mipmap1 = 0x7f0e011e;
        public static int mipmap2 = 0x7f0e011f;
        public static int mipmap3 = 0x7f0e0120;
        public static int mipmap4 = 0x7f0e0121;
        public static int mipmap5 = 0x7f0e0122;
        public static int mipmap6 = 0x7f0e0123;
        public static int mipmap7 = 0x7f0e0124;
        public static int mipmap8 = 0x7f0e0125;
        public static int mipmap9 = 0x7f0e0126;
        public static int mipmap10 = 0x7f0e0127;
        public static int mipmap11 = 0x7f0e0128;
        public static int mipmap12 = 0x7f0e0129;
        public static int mipmap13 = 0x7f0e012a;
        public static int mipmap14 = 0x7f0e012b;
        public static int mipmap15 = 0x7f0e012c;
    }
    /**
     * Twenty-five consecutive values from 0x7f130243 to 0x7f13025b. Because the class is not named
     * String, it does not shadow java.lang.String the way Integer shadows java.lang.Integer.
     */
    public static final class StringRes {
        public static int string1 = 0x7f130243;
        public static int string2 = 0x7f130244;
        public static int string3 = 0x7f130245;
        public static int string4 = 0x7f130246;
        public static int string5 = 0x7f130247;
        public static int string6 = 0x7f130248;
        public static int string7 = 0x7f130249;
        public static int string8 = 0x7f13024a;
        public static int string9 = 0x7f13024b;
        public static int string10 = 0x7f13024c;
        public static int string11 = 0x7f13024d;
        public static int string12 = 0x7f13024e;
        public static int string13 = 0x7f13024f;
        public static int string14 = 0x7f130250;
        public static int string15 = 0x7f130251;
        public static int string16 = 0x7f130252;
        public static int string17 = 0x7f130253;
        public static int string18 = 0x7f130254;
        public static int string19 = 0x7f130255;
        public static int string20 = 0x7f130256;
        public static int string21 = 0x7f130257;
        public static int string22 = 0x7f130258;
        public static int string23 = 0x7f130259;
        public static int string24 = 0x7f13025a;
        public static int string25 = 0x7f13025b;
    }
    /**
     * Unlike the other groups, the values here do not ascend in field order. style1 to style9 run
     * from 0x7f14029a to 0x7f1402a2, style10 and style11 jump to 0x7f1403a4 and 0x7f1403a5, and
     * style12 then drops back to 0x7f140329.
     */
    public static final class Style {
        public static int style1 = 0x7f14029a;
        public static int style2 = 0x7f14029b;
        public static int style3 = 0x7f14029c;
        public static int style4 = 0x7f14029d;
        public static int style5 = 0x7f14029e;
        public static int style6 = 0x7f14029f;
        public static int style7 = 0x7f1402a0;
        public static int style8 = 0x7f1402a1;
        public static int style9 = 0x7f1402a2;
        /**
         * The step from style9 (0x7f1402a2) to style10 (0x7f1403a4) is 0x102, so offsets computed
         * from style1 stop matching after style9.
         */
        public static int style10 = 0x7f1403a4;
        public static int style11 = 0x7f1403a5;
        public static int style12 = 0x7f140329;
        public static int style13 = 0x7f14032a;
        /**
         * style14 (0x7f14032c) is one above style15 (0x7f14032b), so even neighbouring field
         * numbers do not give value order; sorting these fields by value puts style15 before
         * style14.
         */
        public static int style14 = 0x7f14032c;
        public static int style15 = 0x7f14032b;
        /**
         * style16 and style17 hold the highest values in the group, 0x7f140575 and 0x7f140576.
         */
        public static int style16 = 0x7f140575;
        public static int style17 = 0x7f140576;
    }
    /**
     * Mixes small ints with an array. It is the only nested class whose values do not share one
     * prefix, and the only place where one group's values reappear in another.
     */
    public static final class Styleable {
        /**
         * unsetValue through flagFour hold 0 to 4 in step. Like the other fields they are
         * non-final, so code that compares against them reads whatever was last assigned rather
         * than a fixed literal.
         */
        public static int unsetValue = 0x00000000;
        public static int flagOne = 0x00000001;
        public static int flagTwo = 0x00000002;
        public static int flagThree = 0x00000003;
        public static int flagFour = 0x00000004;
        /**
         * The array has five entries, indices 0 to 4, and entries 2, 3 and 4 equal Attr.attr1,
         * Attr.attr2 and Attr.attr6 by value. The reference is public, static and not final, and
         * Java arrays are mutable, so any caller can replace the whole array or overwrite an
         * element. Every other reader sees that change because they share the one object.
         */
        public static int[] attrs = new int[]{ 0x0101013f, 0x01010140, 0x7f040258, 0x7f040259, 0x7f040424 };
    }
}
