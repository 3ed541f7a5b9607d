package com.cyviren.voiceservice.voicerecognition;

/**
 * 识别模块对外回调接口
 */
public interface RecognizerCallback {

    /**
     * 录音开始调用
     * <p/>
     * 无参数
     */
    void onRecordStart();
	
	/**
     * 录音停止时调用
     * <p/>
     * 无参数
     */
    void onRecordStop();

    /**
     * 识别到结果时调用
     * <p/>
     * recognizer: 识别模块实例
     */
	void onResult(AbstractRecognizer recognizer);
	
	/**
     * 识别失败时调用
     * <p/>
     * recognizer: 识别模块实例
     * <p/>
     * errorCode:  错误码
     */
	void onError(AbstractRecognizer recognizer, int errorCode);
}
