// Stand-in for ML Kit's TextRecognizer (its models need Google Play services, absent under Robolectric): "reads" a picture by answering the text given in the setting mlkit.text (the text the tester or test says the picture shows); without it the recognition fails.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognizer {

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        String text = System.getProperty("mlkit.text");
        if (text == null) {
            return Tasks.forException(new IllegalStateException("no text recognised"));
        }
        return Tasks.forResult(new Text(text));
    }

    public void close() {
    }
}
