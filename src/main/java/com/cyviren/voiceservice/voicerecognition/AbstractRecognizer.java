/*
 * Base for a speech recognizer that runs each session on its own worker thread. Start picks or
 * keeps an audio source, prepares it and launches a RecognizerThread. That thread arms a timeout
 * Timer and calls the subclass hook DoRecognize. Stop cancels the timer, stops the audio, calls
 * DoStop and waits briefly for the worker to exit. Audio arrives through a listener adapter that
 * calls PutAudio, and onResult or onError cancel the timer before informing the caller's callback.
 * The pending flag, the thread field and the timer are shared with RecognizerThread and
 * RecognizerTimeoutTask.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.content.Context;
import android.util.Log;

import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.AudioSourceListener;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.core.voicecore.ResultComparator;
import com.cyviren.voice.MicrophoneVoiceRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

/**
 * 
 * 语音识别公用类 <br>
 * 
 */
public abstract class AbstractRecognizer {
    /** LOG标签 */
    private static final String TAG = "AbstractRecognizer";

    /** 语音识别线程 */
    protected Thread mRecognizerThread = null;
    /** 声明回调接口函数 */
    protected RecognizerCallback mVoiceRecognizerCallback = null;
    /** App的Context */
    protected Context mContext = null;
    /** 语音识别结果 */
    protected ArrayList<RecognitionItem> mRecognitionResult = new ArrayList<RecognitionItem>();
    /** 声音的句柄 */
    protected AudioSource mVoiceRecord = null;
    /** 语音识别resource文件路径 */
    protected String mRecognizerResourcePath = null;
    /** 识别线程定时器，发送超时停止消息 */
    protected Timer mRecognizeWorkerThreadTimer = null;
    /** 语音识别超时时间 */
    protected int mRecognizeTimeout = 20000;
    /** 语音识别开始延迟标志，true：延迟中，false：不在延迟 */
    protected boolean mIsRecognizeStartPending = false;
    /** 语音识别线程停止句柄 */
    final Object waitForRecognizerThreadStop = new Object();
    /** 声音数据交互函数 */
    private AudioSourceListener mVoiceRecordCallback = new VoiceRecordCallbackAdapter(this);

    // 以下语音识别接口需要子类实现
    /** 设置语法 */
    public abstract void SetGrammar(String contact);
    /** 开始识别 */
    public abstract void DoRecognize();
    /** 停止识别 */
    public abstract void DoStop();
    /** 音频输入结束的处理 */
    public abstract void OnAudioStop();
    /** 销毁识别资源 */
    public abstract void DoDestroy();
    /** 输出音频数据 */
    public abstract void PutAudio(byte[] buffer, int size);

    /**
     * 初始化，需要Context和resource文件路径 <br>
     */
    public void Init(Context context, String resourcePath) {
        mContext = context;
        mRecognizerResourcePath = resourcePath;
    }
    
    /**
     * 设置AudioSource Object <br>
     */
    public void setVoiceRecord(AudioSource voiceRecord) {
        // Registers this recognizer's adapter as the source's listener, so recorded audio reaches
        // PutAudio and record start and stop reach the callback; voiceRecord must not be null.
        mVoiceRecord = voiceRecord;
        mVoiceRecord.setListener(mVoiceRecordCallback);
    }

    /**
     * 创建默认Voice Record执行对象。 <br>
     */
    public void setDefaultVoiceRecord() {
        // Falls back to the MicrophoneVoiceRecord instance; Start uses this when no source was set
        // or after Stop cleared it.
        mVoiceRecord = MicrophoneVoiceRecord.getInstance();
        setVoiceRecord(mVoiceRecord);
    }

    /**
     * 开始语音识别，此函数会创建语音识别线程 <br>
     * 参数：回调函数 <br>
     */
    public void Start(RecognizerCallback callback) {
        VLog.debug(TAG, "Start recognition");

        // Re-entry guard: a second Start while one is pending returns at once. The flag is cleared
        // by RecognizerThread when DoRecognize returns, by RecognizerTimeoutTask, or by
        // MscRecognizer.clearStartPending.
        if (mIsRecognizeStartPending) {
            VLog.debug(TAG, "Start, mIsRecognizeStartPending");
            return;
        }
        mIsRecognizeStartPending = true;
        // A worker still alive from an earlier session also blocks a new start.
        if (mRecognizerThread != null) {
            VLog.debug(TAG, "Start, mRecognizerThread != null");
            return;
        }

        this.mVoiceRecognizerCallback = callback;
        // Results of the previous session are dropped before the new worker can add any.
        this.mRecognitionResult.clear();

        if (this.mVoiceRecord == null) {
        	setDefaultVoiceRecord();
        }
        // The source is prepared on the caller's thread before the worker exists; MscRecognizer
        // starts the actual recording later, inside DoRecognize.
        mVoiceRecord.prepareRecord();            

        final Object setFlag = new Object();
        mRecognizerThread = new Thread(new RecognizerThread(this, setFlag));
        mRecognizerThread.start();
        // Blocks the caller up to 300 ms until RecognizerThread.run signals that it has begun; if
        // that signal is sent before this block is entered, it is missed and the full 300 ms
        // elapses.
        synchronized (setFlag) {
            try {
                setFlag.wait(300L);
            } catch (InterruptedException e) {
                VLog.error(TAG, Log.getStackTraceString(e));
            }
        }
        CommonUtil.wait(50);

        return;
    }

    /**
     * 停止语音识别 <br>
     *   停止语音交互
     *   结束识别后处理
     */
    public void Stop() {
        VLog.debug(TAG, "Stop recognition");

        // Cancelled first so no later timeout fires for this session.
        stopRecognizeWorkerThreadTimer();

        if (mVoiceRecord != null) {
        	mVoiceRecord.stopRecord();
            // Clearing the source means the next Start uses the microphone default unless
            // setVoiceRecord is called again.
            mVoiceRecord = null;
        }

        if (mRecognizerThread != null) {
            // DoStop has to make DoRecognize return so the worker can exit; the wait then lasts at
            // most 300 ms and ends early when RecognizerThread clears mRecognizerThread and
            // notifies.
            DoStop();
            waitForWorkerThreadExit();
        }
    }

    /**
     * 等待语音交互后期处理线程结束
     */
    private void waitForWorkerThreadExit() {
        synchronized (waitForRecognizerThreadStop) {
            try {
                // Checked under the same lock the worker holds when it nulls the field, so a
                // worker that has already exited causes no wait.
                if (mRecognizerThread != null) {
                    waitForRecognizerThreadStop.wait(300L);
                }
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 销毁语音识别
     */
    public void Destroy() {
        VLog.debug(TAG, "Destroy");
        DoDestroy();
    }

    /**
     * 发送得到结果消息
     * <p/>
     */
    protected void onResult() {
        // The timer is cancelled before the callback, so a timeout cannot report an error after a
        // result was delivered.
        stopRecognizeWorkerThreadTimer();

        if (mVoiceRecognizerCallback != null) {
        	mVoiceRecognizerCallback.onResult(this);
        }
    }

    /**
     * 发送错误消息
     * <p/>
     */
    protected void onError(int errorCode) {
        stopRecognizeWorkerThreadTimer();

        if (mVoiceRecognizerCallback != null) {
        	mVoiceRecognizerCallback.onError(this, errorCode);
        }
    }

    /** 获得识别结果 */
    public ArrayList<RecognitionItem> GetResults() {
        // Returns the live list, not a copy; ReSortResult and the next Start change what holders
        // of it see.
        return mRecognitionResult;
    }

    /** 重新排序 */
    public void ReSortResult() {
    	// Sorts a copy in an array with ResultComparator, then refills the same list object, so
    	// references obtained from GetResults stay valid.
    	RecognitionItem[] recognition = new RecognitionItem[mRecognitionResult.size()];
        mRecognitionResult.toArray(recognition);
        Arrays.sort(recognition, new ResultComparator());

        mRecognitionResult.clear();
        for (RecognitionItem result : recognition) {
        	mRecognitionResult.add(result);
        }
    }

    /**
     * 语音识别服务 注意：此方法在独立的worker线程中被调用
     */
    final synchronized void recognizeWorkerThread() {
        // Runs on the worker thread and holds this object's monitor for as long as DoRecognize
        // blocks.
        DoRecognize();
    }

    /**
     * 停止识别线程定时器
     */
    final void stopRecognizeWorkerThreadTimer() {
        // Repeated calls do nothing further, because the field is nulled after cancel.
        if (mRecognizeWorkerThreadTimer != null) {
        	mRecognizeWorkerThreadTimer.cancel();
        	mRecognizeWorkerThreadTimer = null;
        }
    }

    /**
     * 获取语音接口 AudioSource
     * @return AudioSource
     */
    public AudioSource GetVoiceRecord() {
    	return this.mVoiceRecord;
    }
}
