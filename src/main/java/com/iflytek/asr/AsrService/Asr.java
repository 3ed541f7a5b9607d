/*
 * Static wrapper around a native speech-recognition engine. create loads the model assets and
 * builds the engine instance. The grammar, lexicon, scene and parameter calls configure it,
 * putAudio feeds audio, and recognize starts the native task. onCallMessage forwards a status code
 * to the one static listener. onCallResult reads every result, slot and item through the Jni
 * getters, adds each non-null item text to the AsrRecognizer singleton, re-sorts, exits the
 * instance and then sends RECOGNIZER_MSG_RESULT. Messages are dropped until
 * setOnAsrMessageListener has installed a listener.
 */
package com.iflytek.asr.AsrService;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.RecognitionItem;

import java.io.FileDescriptor;
import java.io.IOException;

	public class Asr {
		
		//接收的参数
		public static final int PARAM_SENSITIVITY = 1;
		/**
		 * Parameter ids passed as ParamID to setParam; each wrapper setter below maps to one of
		 * them, e.g. setResponseTimeout uses 2 and setAudioDiscard uses 5.
		 */
		public static final int PARAM_RESPONSETIMEOUT = 2;
		public static final int PARAM_SPEECHTIMEOUT = 3;
		public static final int PARAM_SPEECHNOTIFY = 4;
		public static final int PARAM_AUDIODISCARD = 5;
		public static final int PARAM_ENHANCEVAD = 6;
		public static final int PARAM_DISABLEVAD = 7;
	
		/**
		 * Asset subfolder holding the model files; create opens each entry as SRCFILES + "/" +
		 * name.
		 */
		private static final String SRCFILES = "resource";
		/**
		 * Order matters: startoff[i] is the offset of mResource[i], and only the descriptor of
		 * entry 0 is handed to JniCreate, so create returns -1 if the first file cannot be opened.
		 */
		private static String[] mResource = { "ivModel.mp3", "ivVadModels.mp3",
				"ivCMNParam.mp3", "ivFiller.mp3", "normModel.mp3",
				"VTSGMM.mp3", "ivDTree.mp3", "grm.mp3", "VoiceTagGrm.mp3"};

		private static final String TAG = "Asr";
		private static final int TIMEOUT_WAIT_QUEUE = 2000;
		/**
		 * Single process-wide listener shared by every message path here; a later
		 * setOnAsrMessageListener replaces the previous one.
		 */
		private static OnAsrMessageListener mOnAsrMessageListener = null;

		static {
			// Loaded when the class initializes, so every Jni method needs this library present;
			// if it is missing, class use fails with UnsatisfiedLinkError.
			System.loadLibrary("Aitalk4");
		}

	//asr 引擎回调接口
	public interface OnAsrMessageListener
	{
		public void onMessage(int msg);
	}

	/*
	 * 设置监听器
	 */
	public static void setOnAsrMessageListener(OnAsrMessageListener listener)
	{
		mOnAsrMessageListener = listener;
	}
	
	/**
	 * Forwards the code unchanged if a listener is set and always returns 0, whether or not anyone
	 * received it.
	 */
	public static int onCallMessage(int code){
		if (mOnAsrMessageListener != null) {			
			mOnAsrMessageListener.onMessage(code);
		}
		return 0;
	}
	
	public static int onCallResult(){
		AsrRecognizer asr = AsrRecognizer.GetInstance();		
		// 获取结果个数：识别一次可能会有多个结果
		int iResCount = JniGetResCount();
		for (int i = 0; i < iResCount; i++) { // 大循环处理每个结果
			// 获取结果的句子id，即使用的哪个语法文件
			int nGrmId = JniGetSentenceId(i);
			// 获取结果中槽个数
			int nSlotCount = JniGetSlotNumber(i);
			// 获取结果中的可信度
			int iConfidence = JniGetConfidence(i);
			// Logs the 1-based result number, so result index 0 prints as "res:1".
			VLog.debug(TAG , "onCallResult res:" + (i + 1) + " sentenceId:"
					+ nGrmId + "  confidence:" + iConfidence + " SlotCount:"
					+ nSlotCount);
			// 打印每个槽的内容
			for (int j = 0; j < nSlotCount; j++) {
				// 获取槽的元素个数
				int iItemCount = JniGetItemNumber(i, j);
				// 获取ID与Text
				if (iItemCount > 0) {
						int[] ia_Items = new int[iItemCount];
						String[] sa_Texts = new String[iItemCount];
						for (int k = 0; k < iItemCount; k++) {
							ia_Items[k] = JniGetItemId(i, j, k);
							sa_Texts[k] = JniGetItemText(i, j, k);
							// Only non-null texts become RecognitionItems, and each carries the
							// confidence of its whole result. Example: result 0 has confidence 60
							// and one slot with 3 items, giving three AddResult calls, all with
							// confidence 60.
							if (null != sa_Texts[k]) {
								VLog.debug(TAG,"mConfidence="+iConfidence +" "+sa_Texts[k]);
							}
							if (null != sa_Texts[k]) {
								asr.AddResult(new RecognitionItem(iConfidence,sa_Texts[k]));
							}
						}
				} else {
					// Reached when the item count is 0 or below; that slot contributes nothing and
					// the loop moves on.
					VLog.error(TAG,"Error iItemCount < 0");
				}
			}
		}
		// Runs only after every result has been added, so the listener below sees the complete,
		// re-sorted list.
		asr.ReSortResult();
		// The native instance is exited before the RESULT message is sent, so the handler runs
		// with the engine already closed.
		exit();
		VLog.debug(TAG,"MSG_HAVE_RESULT");
		if (mOnAsrMessageListener != null) {			
			// With AsrRecognizer's listener installed, this reaches handleAsrMessage and then
			// onResult.
			mOnAsrMessageListener
					.onMessage(AsrRecognizer.RECOGNIZER_MSG_RESULT);
		}
		return 0;
	}
	
	/**
	 * 创建语音识别引擎
	 * @param context 上下文
	 * @param fileDir 文件路径名
	 * @return 创建结果
	 */
	public static int create(Context context,String fileDir){
		VLog.debug(TAG,"Asr create");
		// Destroying first means a repeated create tears down any earlier engine before building a
		// new one.
		JniDestroy();
		// Byte offset of each asset inside its packaged file; the slot stays 0 when openFd fails.
		long[] startoff = new long[mResource.length];
        AssetFileDescriptor[] afdArr = new AssetFileDescriptor[mResource.length];

        for(int i=0; i<mResource.length; i++) {
        	try {
                // An IOException is logged and leaves afdArr[i] null; the loop goes on to the
                // remaining files.
                afdArr[i] = context.getResources().getAssets().openFd(SRCFILES + "/" + mResource[i]);
				if(afdArr[i]!=null){
				    startoff[i] = afdArr[i].getStartOffset();
				}		    
			} catch (IOException e) {					
				VLog.error(TAG,Log.getStackTraceString(e));
			}
        }
        
		// Passes fileDir with a trailing slash, the first asset's descriptor and all offsets;
		// returns -1 without calling the engine if that first descriptor is missing.
		int ret = afdArr[0] == null ? -1 : JniCreate(fileDir + "/",
				                afdArr[0].getFileDescriptor(), startoff);
		 try {
			// Pauses 300 ms before the descriptors are closed; an interrupt ends the pause early
			// and is swallowed.
			Thread.sleep(300);
		} catch (InterruptedException e1) {
		}		
		 // Closes every descriptor that was opened; a close failure is logged and not thrown, so
		 // ret is still returned.
		 for(int i=0; i<afdArr.length; i++) {
			    try {
					if(afdArr[i]!=null) afdArr[i].close();
				} catch (IOException e) {
					VLog.error(TAG,Log.getStackTraceString(e));
				}
		   }
		return ret;
	}
	
	/**
	 * The lexicon and voice-tag calls pass straight through and return the native status
	 * unchanged.
	 */
	public static int createLexicon(String dir){
		return JniLexiconCreate(dir);
	}

	public static int addLexiconItem(String sceneId,String word, int formId){
		return JniLexiconInsertItem(sceneId,word,formId);
	}

	public static int updateLexicon(String sceneId){
		return JniLexiconUpdate(sceneId);
	}

	public static int makeVoiceTag(String tag,String path, byte[] data, int length){
		return JniMakeVoiceTag(tag,path,data,length);
	}


	public static void putAudio(byte [] data, int len)
	{
		// Passes len bytes of data to the engine.
		JniAppendData(data, len);
	}

	//设置参数
	public static int setParam(int ParamID, int ParamValue)
	{
		// Every parameter setter funnels through here and returns the native status.
		return JniSetParam(ParamID, ParamValue);
	}
	//设置场景
	public static int setScene(String sceneId){
		// Selects the scene through JniStart; AsrRecognizer.Start calls this before starting the
		// base recognizer.
		return JniStart(sceneId);
	}
   //默认设置参数
	public static void setDefaultParams()
	{
		try {
			// Only this call is wrapped in a catch; any exception is logged and the default is
			// skipped.
			setParam(PARAM_RESPONSETIMEOUT, 5000);
		} catch (Exception e) {
			VLog.error(TAG, e.toString());
		}		
	}
	//设置静音过滤
	public static int setAudioDiscard(long timeouts){
		// The narrowing cast keeps the low 32 bits, e.g. 4294967296L becomes 0.
		return setParam(PARAM_AUDIODISCARD, (int)timeouts);
	}
	//设置vad识别
	public static int setEnhanceVAD(boolean enabled){
		// The boolean is sent as 1 for true and 0 for false.
		return setParam(PARAM_ENHANCEVAD, enabled?1:0);
	}
    //设置是否关闭vad
	public static int setVAD(boolean enabled){
		return setParam(PARAM_DISABLEVAD, enabled?1:0);
	}
	//设置识别时间
	public static int setResponseTimeout(long timeouts){
		return setParam(PARAM_RESPONSETIMEOUT, (int)timeouts);
	}
	//设置敏感度
	public static int setSensitivity(int sensitivityLevel){
		return setParam(PARAM_SENSITIVITY, sensitivityLevel);
	}
	public int setSpeechTimeout(long timeouts){
		return setParam(PARAM_SPEECHTIMEOUT, (int)timeouts);
	}
	//开始识别
	public static void recognize(AsrRecognizer asr){
		// Every run resets the response timeout to 5000 and turns enhanced VAD on, replacing
		// values set earlier through setResponseTimeout or setEnhanceVAD.
		setDefaultParams();
		setEnhanceVAD(true);
		VLog.debug(TAG, "AsrRunThread to start");
		// A nonzero start status is reported as RECOGNIZER_MSG_RESPONSE_TIMEOUT; AsrRecognizer
		// turns that into onError(9).
		if(JniRunTask()!=0){	 
				VLog.debug(TAG, "AsrRunThread Start Error!");
				if (mOnAsrMessageListener != null) {			
					mOnAsrMessageListener
							.onMessage(AsrRecognizer.RECOGNIZER_MSG_RESPONSE_TIMEOUT);}
		}
		// Logged on both the success and the failure path.
		VLog.debug(TAG, "AsrRunThread run complete ok ");
	}

	public static void stop(){
		VLog.debug(TAG,"stop");
		// Stopping also exits the instance; destory is still needed to release the engine itself.
		JniStop();
		exit();
	}

	//销毁识别引擎
	public static void destory(){
		VLog.debug(TAG," ASR engine destoryed!");
		JniDestroy();
	}
	// 关闭识别实例
	public static void exit(){
		JniExit();
	}

	//获取结果个数：
	public static int getResultCount(){
		return JniGetResCount();
	}
	public static String getResultText(int i){
		// Returns only the first item of the first slot of result i.
		return JniGetItemText(i, 0, 0);
	}
		/**
		 * 语法编译
		 * 
		 * @param data
		 *            语法数据
		 * @param len
		 *            语法数据长度
		 * @return 编译结果
		 */
		public static int buildGrammar(byte [] data,int len) {
			// Returns the native status; AsrRecognizer.SetGrammar treats 0 as success.
			return JniBuildGrammar(data, len);
		}

		/**
		 * 上传数据
		 * 
		 * @param p_Buffer
		 *            存储读入的语音数据
		 * @param iDataLength
		 *            数据的长度
		 */
		private static native int JniAppendData(byte[] p_Buffer, int iDataLength);

		/**
		 * 语法编译
		 * 
		 * @param data
		 *            正则文法数据
		 * @param length
		 *            正则文法长度
		 * @return 编译返回值
		 */
		private static native int JniBuildGrammar(byte [] data,int length);

		/**
		 * 创建识别实例
		 * 
		 * @param path
		 *            模型文件路径
		 * @return 创建结果
		 */
		private static native int JniCreate(String path, FileDescriptor property,long[] startoff);

		/**
		 * 销毁识别实例
		 * 
		 * @return 返回值
		 */
		private static native int JniDestroy();

		/**
		 * 关闭识别实例
		 * 
		 * @return 返回值
		 */
		private static native int JniExit();

		/**
		 * 获取可信度
		 * 
		 * @param iNBest
		 *            第几个结果（从0开始）
		 * @return
		 */
		private static native int JniGetConfidence(int iNBest);

		/**
		 * 获取一个槽的元素ID
		 * 
		 * @param iNBest
		 *            第几个结果（从0开始）
		 * @param iSlotOrder
		 *            槽的顺序
		 * @return
		 */
		private static native int JniGetItemId(int iNBest, int iSlotOrder,
				int iItemOrder);

		/**
		 * 获取一个槽的元素个数
		 * 
		 * @param iNBest
		 *            第几个结果（从0开始）
		 * @param iSlotOrder
		 *            槽的顺序
		 * @return
		 */
		private static native int JniGetItemNumber(int iNBest, int iSlotOrder);

		/**
		 * 获取一个槽的元素Text
		 * 
		 * @param iNBest
		 *            第几个结果（从0开始）
		 * @param iSlotOrder
		 *            槽的顺序
		 * @return
		 */
		private static native String JniGetItemText(int iNBest, int iSlotOrder,
				int iItemOrder);

		/**
		 * 获取输入的结果数量
		 * 
		 * @return
		 */
		private static native int JniGetResCount();

		/**
		 * 获得结果的句子ID
		 * 
		 * @param iNBest
		 *            第几个结果（从0开始）
		 * @return
		 */
		private static native int JniGetSentenceId(int iNBest);

		/**
		 * 获取槽的个数
		 * 
		 * @param iNBest
		 *            第几个结果（从0开始）
		 **/
		private static native int JniGetSlotNumber(int iNBest);

		/**
		 * 获取版本号
		 * 
		 * @return 版本号
		 */
		public native static int JniGetVersion();

		/**
		 * 创建选词空间
		 * 
		 * @param dir
		 *            选词文件路径
		 * @return int 编译的状态
		 */
		private native static int JniLexiconCreate(String dir);

		/**
		 * 添加选词词条
		 * 
		 * @param word
		 *            添加的词
		 * @param formId 词类
		 * @return int 编译的状态
		 */
		private native static int JniLexiconInsertItem(String sceneId,String word, int formId);

		/**
		 * 上传指定选词空间
		 * 
		 * @param sceneId 选词空间标示
		 * @return int 编译的状态
		 */
		private native static int JniLexiconUpdate(String sceneId);

        /**
         * 释放指定选词空间
         *
         * @param sceneId 选词空间标示
         * @return int 编译的状态
         */
        private native static int JniLexiconUnload(String sceneId);

		/**
		 * 生成标签
		 * 
		 * @param grmPath
		 *            语法路径
		 * @param audioPath
		 *            语法音频路径
		 * @param src_data
		 *            语音数据
		 * @param SrcLen 数据长度
		 * @return 标签结果
		 */
		private native static int JniMakeVoiceTag(String grmPath,
				String audioPath, byte[] src_data, int SrcLen);

		/**
		 * 设置参数
		 * 
		 * @param iItem
		 *            参数
		 * @param iInfo
		 *            值
		 * @return 值
		 */
		private static native int JniSetParam(int iItem, int iInfo);

		/**
		 * 设置场景
		 * 
		 * @param sceneId
		 *            场景id
		 * @return
		 */
		private native static int JniStart(String sceneId);

		/**
		 * 开始识别
		 * 
		 * @return int 启动状态 0 -- 成功 非0 -- 失败
		 */
		private static native int JniRunTask();

		/**
		 * 停止识别
		 * 
		 * @return int 结束状态
		 */
		private static native int JniStop();

		
}
