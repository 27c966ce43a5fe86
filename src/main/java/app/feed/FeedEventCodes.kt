/*
 * Holds integer code constants, each named after its own value, plus a nested group ExtraCodes,
 * where two aliases repeat an existing value. Being const val, every value is inlined at compile
 * time into the code that reads it, so a changed number takes effect only where callers are
 * recompiled.
 */
package app.feed

/**
 * 整型常量码。
 */
object FeedEventCodes {
    /**
     * Declarations are not ordered by value; keep each name equal to its number so a code can be
     * found by name.
     */
    const val CODE_139 = 139
    const val CODE_312 = 312
    const val CODE_140 = 140
    const val CODE_313 = 313
    const val CODE_201 = 201
    const val CODE_314 = 314
    const val CODE_202 = 202
    const val CODE_315 = 315
    const val CODE_203 = 203
    const val CODE_316 = 316
    const val CODE_210 = 210
    const val CODE_319 = 319
    const val CODE_204 = 204
    const val CODE_320 = 320
    const val CODE_205 = 205
    /**
     * Four-digit codes such as 2102 are separate values, not derived here from 210 or 102 by any
     * arithmetic.
     */
    const val CODE_2102 = 2102
    const val CODE_206 = 206
    const val CODE_2041 = 2041
    const val CODE_207 = 207
    const val CODE_217 = 217
    const val CODE_208 = 208
    const val CODE_2201 = 2201
    const val CODE_209 = 209
    const val CODE_2105 = 2105
    const val CODE_211 = 211
    /**
     * 109 sits among the 2xx and 5xx entries, so nothing here groups codes by range or checks for
     * a gap or repeat.
     */
    const val CODE_109 = 109
    const val CODE_212 = 212
    const val CODE_510 = 510
    const val CODE_213 = 213
    const val CODE_214 = 214
    const val CODE_215 = 215
    const val CODE_216 = 216
    const val CODE_220 = 220
    const val CODE_500 = 500
    const val CODE_501 = 501
    const val CODE_502 = 502
    const val CODE_503 = 503
    const val CODE_504 = 504
    const val CODE_506 = 506
    const val CODE_5021 = 5021
    const val CODE_124 = 124
    const val CODE_101 = 101
    const val CODE_2101 = 2101
    const val CODE_108 = 108
    const val CODE_2042 = 2042
    const val CODE_110 = 110
    const val CODE_218 = 218
    const val CODE_111 = 111
    const val CODE_2104 = 2104
    const val CODE_112 = 112
    const val CODE_2103 = 2103
    const val CODE_113 = 113
    const val CODE_219 = 219
    const val CODE_114 = 114
    const val CODE_2106 = 2106
    const val CODE_115 = 115
    const val CODE_2107 = 2107
    const val CODE_116 = 116
    const val CODE_2203 = 2203
    const val CODE_120 = 120
    const val CODE_2204 = 2204
    const val CODE_121 = 121
    const val CODE_2205 = 2205
    const val CODE_122 = 122
    const val CODE_321 = 321
    const val CODE_123 = 123
    const val CODE_9001 = 9001
    const val CODE_125 = 125
    const val CODE_9002 = 9002
    const val CODE_128 = 128
    const val CODE_141 = 141
    const val CODE_131 = 131
    const val CODE_117 = 117
    const val CODE_132 = 132
    const val CODE_1170 = 1170
    const val CODE_133 = 133
    const val CODE_118 = 118
    const val CODE_152 = 152
    const val CODE_119 = 119
    const val CODE_153 = 153
    /**
     * Alias of CODE_141, so both are 141: a comparison against one also matches the other, and a
     * when listing both repeats the same label.
     */
    const val CODE_141_ALT = CODE_141
    const val CODE_134 = 134
    const val CODE_607 = 607
    const val CODE_135 = 135
    const val CODE_606 = 606
    const val CODE_136 = 136
    /**
     * Largest value here, 999999; like every constant it is a plain Int, well inside Int range.
     */
    const val CODE_999999 = 999999
    const val CODE_137 = 137
    const val CODE_301 = 301
    const val CODE_138 = 138
    const val CODE_311 = 311

    /**
     * Nested group of codes from 1000 to 1046, reached as FeedEventCodes.ExtraCodes; 1030 and 1036
     * have no constant.
     */
    object ExtraCodes {
        const val CODE_1025 = 1025
        const val CODE_1026 = 1026
        const val CODE_1027 = 1027
        const val CODE_1028 = 1028
        const val CODE_1029 = 1029
        const val CODE_1031 = 1031
        const val CODE_1032 = 1032
        const val CODE_1033 = 1033
        const val CODE_1034 = 1034
        const val CODE_1035 = 1035
        const val CODE_1037 = 1037
        const val CODE_1038 = 1038
        const val CODE_1039 = 1039
        const val CODE_1040 = 1040
        const val CODE_1041 = 1041
        const val CODE_1042 = 1042
        const val CODE_1043 = 1043
        const val CODE_1044 = 1044
        const val CODE_1045 = 1045
        const val CODE_1046 = 1046
        /**
         * Alias of CODE_1045, so both equal 1045 and cannot be told apart at runtime.
         */
        const val CODE_1045_ALT = CODE_1045

        /**
         * The 1000–1024 run has no gaps and sits below the 1025–1046 run declared above it.
         */
        const val CODE_1000 = 1000
        const val CODE_1001 = 1001
        const val CODE_1002 = 1002
        const val CODE_1003 = 1003
        const val CODE_1004 = 1004
        const val CODE_1005 = 1005
        const val CODE_1006 = 1006
        const val CODE_1007 = 1007
        const val CODE_1008 = 1008
        const val CODE_1009 = 1009
        const val CODE_1010 = 1010
        const val CODE_1011 = 1011
        const val CODE_1012 = 1012
        const val CODE_1013 = 1013
        const val CODE_1014 = 1014
        const val CODE_1015 = 1015
        const val CODE_1016 = 1016
        const val CODE_1017 = 1017
        const val CODE_1018 = 1018
        const val CODE_1019 = 1019
        const val CODE_1020 = 1020
        const val CODE_1021 = 1021
        const val CODE_1022 = 1022
        const val CODE_1023 = 1023
        const val CODE_1024 = 1024
    }
}
