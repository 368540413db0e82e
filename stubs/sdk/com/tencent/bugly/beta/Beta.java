// Stand-in for the Bugly SDK's Beta (an upgrade service): counts the upgrade checks asked in `checkCount`;
// no upgrade is ever offered.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoCheckUpgrade = true;
    public static boolean showInterruptedStrategy = true;
    public static int checkCount;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        checkCount++;
    }
}
