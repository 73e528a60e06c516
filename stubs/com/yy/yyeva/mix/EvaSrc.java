// Stand-in for YYEVA's replaceable source (com.yy.yyeva.mix.EvaSrc): only its fit type, which the code names.
package com.yy.yyeva.mix;

public class EvaSrc {
    public enum FitType { FIT_XY, CENTER_FULL }
}
