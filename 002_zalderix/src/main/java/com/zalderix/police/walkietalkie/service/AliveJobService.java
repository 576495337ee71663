/*
 * Keeps WalkieTalkieService running by checking it each time the scheduler runs this job.
 * onStartJob stores the instance in a static field and posts the job parameters to mHandler. On
 * the main thread, the handler shows a toast if WalkieTalkieService exposes a handler, or starts
 * that service if not. It then ends the job.
 */
package com.zalderix.police.walkietalkie.service;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

public class AliveJobService extends JobService {

    private static final String TAG = "KeepAliveService";
    private static final int MESSAGE_ID_TASK = 1;
    private static volatile Service mKeepAliveService;


    /**
     * A null handler from WalkieTalkieService is taken to mean the service is not running.
     */
    private Handler mHandler = new Handler(message -> {
        if (WalkieTalkieService.getHandler()!=null){
            Toast.makeText(getApplicationContext(), "service还活着", Toast.LENGTH_SHORT).show();
        }else {
            startService(new Intent(getApplicationContext(),WalkieTalkieService.class));
            Log.e("devuser" + "WalkieTalkieService", "1111111111");
        }
        // Passing false tells the scheduler not to reschedule this run.
        jobFinished((JobParameters) message.obj, false);
        return true;
    });

    /**
     * Becomes true once onStartJob has run, and nothing shown resets it.
     */
    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }



    @Override
    public boolean onStartJob(JobParameters params) {
        mKeepAliveService = this;
        Message m = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(m);
        // Returning true keeps the job open until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        mHandler.removeMessages(MESSAGE_ID_TASK);
        // Drops a check that has not run yet. Returning false asks the scheduler not to retry.
        return false;
    }
    // 发送消息

    private void sendServiceMsg(int msg,String data,String data1) {
        Intent intent = new Intent();
        intent.putExtra("msg", msg);
        intent.putExtra("data",data);
        intent.putExtra("data1",data1);
        intent.setAction("com.longli.client.service.WalkieTalkieService");
        sendBroadcast(intent);
    }

    /**
     * Broadcasts with this fixed action, so only receivers registered for it get msg and data.
     */
    public void sendServiceMsg(int msg,String data) {
        Intent intent = new Intent();
        intent.putExtra("msg", msg);
        intent.putExtra("data",data);
        intent.setAction("com.longli.client.service.WalkieTalkieService");
        sendBroadcast(intent);
    }



}
