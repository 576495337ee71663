// Stand-in for ML Kit's ChineseTextRecognizerOptions (the Chinese recognizer is not served): the options object the callers build.
package com.google.mlkit.vision.text.chinese;

public class ChineseTextRecognizerOptions {

    private ChineseTextRecognizerOptions() {
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
