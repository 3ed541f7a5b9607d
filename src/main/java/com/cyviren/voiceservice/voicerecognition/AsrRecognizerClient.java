/*
 * Recognizes speech against a local grammar built from a contact-name lexicon. The constructor
 * cleans the names, keeps only those with Chinese characters and maps changed names back to their
 * originals. Init hands that map to the AsrRecognizer and rebuilds the grammar only when an MD5 of
 * the lexicon differs from the one saved in default SharedPreferences. refresh compiles the
 * grammar and keeps a backup copy of the grammar file, so a failed build restores the last good
 * file.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.iflytek.asr.AsrService.AsrRecognizer;
import com.cyviren.utils.MD5Hash;
import com.cyviren.utils.StringUtil;
import com.cyviren.utils.VLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** 语法识别语音识别 <br>
 */
public class AsrRecognizerClient extends RecognizerClient{
	
    public final static String GRAMMAR_CONTACT_FILE_NAME = "contact_";
	
    public final static String GRAMMAR_CONTACT_BACKUP_FILE_NAME = "contact_.bk";
	
	public final static String GRAMMAR = "csearch";
    
    /** <语音识别语法, 语音内容> Map */
    private Map<String, String> dictionaryMap = new HashMap<String, String>();

	public AsrRecognizerClient(HashSet<String> lexicon) {
		super(lexicon);
		
        if (lexicon != null) {
	        HashSet<String> contactGrammararray = new HashSet<String>();
	        for (String l : super.lexicon) {
	            // 去掉GRAMMAR中不允许的特殊字符
	            String ln = l.replaceAll("[\\\\\\~!\\@\\#\\$\\%\\^\\&\\*_+\\-=,<\\.>/|:;'\"\\[\\]\\{\\}\\(\\)]", "");
	            if (!ln.isEmpty()) {
	                // 去掉特殊字符和原名不同的放进对应表
	                if (ln.compareTo(l) != 0) {
	                    // Example: "A.B" becomes "AB", so "AB" maps to "A.B". When two names clean
	                    // to the same string, the set keeps one entry and the map keeps whichever
	                    // original came last in the set's unordered iteration.
	                    dictionaryMap.put(ln, l);
	                }
	                // 去掉没有中文字符的名字
	                if (StringUtil.hasChinese(ln)) {
	                    contactGrammararray.add(ln);
	                }
	            }
	        }
	        // Replaces the caller's set with the filtered copy; with a null lexicon the field
	        // stays null and Init reports failure.
	        super.lexicon = contactGrammararray;
        }
	}

	@Override
	public void Init(Context context, ClientInitListener listener, String resourcePath) {
		super.Init(context, listener, resourcePath);
		
        recognizer = AsrRecognizer.GetInstance();
        ((AsrRecognizer)recognizer).setContext(context);
        ((AsrRecognizer)recognizer).setDictionaryMap(dictionaryMap);
        recognizer.Init(context, resourcePath);
        if (lexicon != null) {
	        // 在asr recognizer中初始化grammar
	        // 检查联系人是否更改过，用于识别的语法是否需要更新
	        if (isDictionaryChanged(computeDictionaryHash(lexicon))) {
	            refresh(lexicon, null);
	        }
	        // Success is reported whenever a lexicon exists, whether or not the grammar rebuild in
	        // refresh succeeded.
	        if (listener != null) {
	            listener.onClientInit(this, true);
	        }
        } else {
        	if (listener != null) {
        		listener.onClientInit(this, false);
        	}
        }
	}
	
	@Override
	public void release() {
		recognizer.Destroy();
	}

	@Override
	public void refresh(HashSet<String> lexicon, RefreshListener listener) {
		// Stores the new set as given; the cleanup done in the constructor is not applied to it.
		super.refresh(lexicon, listener);
		
        File backFile = new File(resourcePath + "/" + GRAMMAR_CONTACT_BACKUP_FILE_NAME);
        File srcFile = new File(resourcePath + "/" + GRAMMAR_CONTACT_FILE_NAME);
        // On a successful build, the fresh grammar file becomes the backup and its hash is saved,
        // so the next Init skips the rebuild. On failure, the backup overwrites the grammar file.
        if (((AsrRecognizer)recognizer).SetGrammar(GRAMMAR, super.lexicon)) {
            copyFile(srcFile, backFile);
            String md5 = computeDictionaryHash(super.lexicon);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("ASR_CONTACT_NAME_RECOGNITION_DICTIONARY_MD5", md5);
            editor.commit();
        } else {
            copyFile(backFile, srcFile);
        }
        
        // The listener hears onRefreshed in both outcomes.
        if (listener != null) {
        	listener.onRefreshed();
        }
	}
	
	private boolean isDictionaryChanged(String md5) {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        String spMD5 = defaultPrefs.getString("ASR_CONTACT_NAME_RECOGNITION_DICTIONARY_MD5", "");
        // Compares against the hash saved by the last successful refresh; any difference counts as
        // changed.
        return !spMD5.equals(md5);
    }

    private String computeDictionaryHash(HashSet<String> lexicon) {
        MD5Hash md5 = new MD5Hash(this.context);
        return md5.generateHash(lexicon);
    }
    
    private boolean copyFile(File srcFile, File destFile) {
        try {
            FileInputStream input = new FileInputStream(srcFile);
            FileOutputStream output = new FileOutputStream(destFile);
            // Reads the whole file in one buffer sized by available(). Any IOException is logged
            // and gives false, a result refresh does not check.
            byte[] buffer = new byte[input.available()];
            int len = 0;
            while ((len = input.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }
            input.close();
            output.close();
            return true;
        } catch (IOException e) {
            VLog.error("AsrRecognizerClient",Log.getStackTraceString(e));
        }
        return false;
    }

	/**
	 * Every session uses the fixed grammar name GRAMMAR.
	 */
	@Override
	public void StartRecognition(RecognizerCallback callback) {
        ((AsrRecognizer)recognizer).Start(callback, GRAMMAR);
	}	
}
