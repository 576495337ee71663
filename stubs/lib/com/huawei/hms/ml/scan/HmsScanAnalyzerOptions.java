// Stand-in for Huawei scan kit HmsScanAnalyzerOptions (not served): the scan options, of which the stand-in scan screen needs none.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
