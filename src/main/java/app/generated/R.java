package app.generated;

public final class R {
    public static final class Dimens {
        public static int dimenUpperA=0x7f070124;
        public static int dimenUpperA0=0x7f070291;
        public static int dimenUpperB=0x7f070130;
        public static int dimenUpperB0=0x7f070293;
        public static int dimenUpperC=0x7f07013c;
        public static int dimenUpperC0=0x7f070295;
        public static int dimenUpperD=0x7f070148;
        public static int dimenUpperD0=0x7f070297;
        public static int dimenUpperE=0x7f070154;
        public static int dimenUpperE0=0x7f070299;
        public static int dimenUpperF=0x7f070160;
        public static int dimenUpperF0=0x7f07029b;
        public static int dimenUpperG=0x7f07016c;
        public static int dimenUpperG0=0x7f07029d;
        public static int dimenUpperH=0x7f07016e;
        public static int dimenUpperH0=0x7f07029f;
        public static int dimenUpperI=0x7f07017a;
        public static int dimenUpperI0=0x7f0702a1;
        public static int dimenUpperJ=0x7f070186;
        public static int dimenUpperJ0=0x7f0702a3;
        public static int dimenUpperK=0x7f070192;
        public static int dimenUpperK0=0x7f0702a5;
        public static int dimenUpperL=0x7f07019e;
        public static int dimenUpperL0=0x7f0702a7;
        public static int dimenUpperM=0x7f0701aa;
        public static int dimenUpperM0=0x7f0702a9;
        public static int dimenUpperN=0x7f0701b6;
        public static int dimenUpperN0=0x7f0702ab;
        public static int dimenUpperO=0x7f0701c2;
        public static int dimenUpperO0=0x7f0702ad;
        public static int dimenUpperP=0x7f0701ce;
        public static int dimenUpperP0=0x7f0702af;
        public static int dimenUpperQ=0x7f0701da;
        public static int dimenUpperQ0=0x7f0702b1;
        public static int dimenUpperR=0x7f0701e6;
        public static int dimenUpperR0=0x7f0702b3;
        public static int dimenUpperS=0x7f0701e8;
        public static int dimenUpperS0=0x7f0702b5;
        public static int dimenUpperT=0x7f0701f4;
        public static int dimenUpperT0=0x7f0702b7;
        public static int dimenUpperU=0x7f070200;
        public static int dimenUpperU0=0x7f0702b9;
        public static int dimenUpperV=0x7f07020c;
        public static int dimenUpperV0=0x7f0702bb;
        public static int dimenUpperW=0x7f070218;
        public static int dimenUpperX=0x7f070224;
        public static int dimenUpperY=0x7f070230;
        public static int dimenUpperZ=0x7f07023c;
        public static int dimenLowerA=0x7f070001;
        public static int dimenLowerA0=0x7f070248;
        public static int dimenLowerB=0x7f07000c;
        public static int dimenLowerB0=0x7f070254;
        public static int dimenLowerC=0x7f070018;
        public static int dimenLowerC0=0x7f070260;
        public static int dimenLowerD=0x7f070024;
        public static int dimenLowerD0=0x7f070262;
        public static int dimenLowerE=0x7f070030;
        public static int dimenLowerE0=0x7f070265;
        public static int dimenLowerF=0x7f07003c;
        public static int dimenLowerF0=0x7f070267;
        public static int dimenLowerG=0x7f070048;
        public static int dimenLowerG0=0x7f070269;
        public static int dimenLowerH=0x7f070054;
        public static int dimenLowerH0=0x7f07026b;
        public static int dimenLowerI=0x7f070060;
        public static int dimenLowerI0=0x7f07026d;
        public static int dimenLowerJ=0x7f07006c;
        public static int dimenLowerJ0=0x7f07026f;
        public static int dimenLowerK=0x7f070078;
        public static int dimenLowerK0=0x7f070271;
        public static int dimenLowerL=0x7f07007a;
        public static int dimenLowerL0=0x7f070273;
        public static int dimenLowerM=0x7f070086;
        public static int dimenLowerM0=0x7f070275;
        public static int dimenLowerN=0x7f070092;
        public static int dimenLowerN0=0x7f070277;
        public static int dimenLowerO=0x7f07009e;
        public static int dimenLowerO0=0x7f070279;
        public static int dimenLowerP=0x7f0700aa;
        public static int dimenLowerP0=0x7f07027b;
        public static int dimenLowerQ=0x7f0700b6;
        public static int dimenLowerQ0=0x7f07027d;
        public static int dimenLowerR=0x7f0700c2;
        public static int dimenLowerR0=0x7f07027f;
        public static int dimenLowerS=0x7f0700ce;
        public static int dimenLowerS0=0x7f070281;
        public static int dimenLowerT=0x7f0700da;
        public static int dimenLowerT0=0x7f070283;
        public static int dimenLowerU=0x7f0700e6;
        public static int dimenLowerU0=0x7f070285;
        public static int dimenLowerV=0x7f0700f2;
        public static int dimenLowerV0=0x7f070287;
        public static int dimenLowerW=0x7f0700f4;
        public static int dimenLowerW0=0x7f070289;
        public static int dimenLowerX=0x7f070100;
        public static int dimenLowerX0=0x7f07028b;
        public static int dimenLowerY=0x7f07010c;
        public static int dimenLowerY0=0x7f07028d;
        public static int dimenLowerZ=0x7f070118;
        public static int dimenLowerZ0=0x7f07028f;
    }

    public static final class Layouts {
        public static int layoutA=0x7f0b031e;
        public static int layoutB=0x7f0b031f;
        public static int layoutC=0x7f0b0320;
        public static int layoutD=0x7f0b0321;
    }

    public static final class Raws {
        public static int rawA=0x7f0e019c;
        public static int rawB=0x7f0e019d;
    }
}
