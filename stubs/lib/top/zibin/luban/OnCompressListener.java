// Stand-in for Luban's OnCompressListener (not served): told on the main thread when a file's compression starts, what file came out, or what went wrong.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
