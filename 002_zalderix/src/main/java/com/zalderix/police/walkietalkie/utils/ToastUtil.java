/*
 * Shows toasts through the application context, in several styles: default or centered, short or
 * long, a custom layout, a single reused centered toast, and a long toast re-shown for a chosen
 * number of milliseconds. Only showCenterShortsingleToast keeps state between calls, in
 * singleToast.
 */
package com.zalderix.police.walkietalkie.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderix.police.App;
import com.zalderix.police.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
    /**
     * Shared between calls so that repeated messages update one toast instead of creating new
     * ones.
     */
    public static Toast singleToast;

    public static void showShortToast(String msg){
        Toast.makeText(App.getInstance(),msg,Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg){
        Toast.makeText(App.getInstance(),msg,Toast.LENGTH_LONG).show();
    }

    public static void showCenterShortToast(String msg){
        Toast toast ;
        toast = Toast.makeText(App.getInstance(),msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    public static void showCenterShortsingleToast(String msg){
        // Only the first call creates and centers the toast; later calls just change its text and
        // keep that gravity.
        if(singleToast == null){
            singleToast = Toast.makeText(App.getInstance(),msg,Toast.LENGTH_SHORT);
            singleToast.setGravity(Gravity.CENTER,0,0);
        } else {
            singleToast.setText(msg);
        }
        singleToast.show();
    }

    public static void showCenterLongToast(String msg){
        Toast toast ;
        toast = Toast.makeText(App.getInstance(),msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    public static void showCustomShortToast(String msg){
        // Inflates toast_layout without a parent and puts the message into its id_content
        // TextView.
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.toast_layout,null);
        TextView id_content = view.findViewById(R.id.id_content);
        id_content.setText(msg);
        // A bare Toast is used with setView so the custom layout is displayed.
        Toast toast = new Toast(App.getInstance());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(view);
        toast.show();
    }

    /**
     * showtime is in milliseconds. For example, 8000 shows the toast at 0, 3500 and 7000 ms, then
     * cancels it at 8000.
     */
    public static void showCustomTimeShortToast(String msg,int showtime){
        final Toast toast = Toast.makeText(App.getInstance(),msg,Toast.LENGTH_LONG);
        final Timer timer = new Timer();
        // 每3.5秒重复显示，直到showtime毫秒后取消
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        },0,3500);
        final Timer timer1 = new Timer();
        // This one-shot task hides the toast and stops both timers, including its own, so no more
        // repeats are scheduled.
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                timer1.cancel();
            }
        },showtime);
    }
}
