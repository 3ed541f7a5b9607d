/*
 * Sets up an iFlytek local-engine recognizer for contact names. onInit first compiles a small ABNF
 * grammar whose <contact> slot holds the single word good. It then replaces that slot's words with
 * the lexicon entries that contain Chinese characters. Only when both calls return 0 does it set
 * silence limits and parameters and continue with the parent's onInit. The two listeners created
 * in the constructor receive the build and update outcomes.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.iflytek.cloud.GrammarListener;
import com.iflytek.cloud.LexiconListener;
import com.cyviren.utils.StringUtil;
import com.cyviren.utils.VLog;

import java.util.HashSet;

public class IFlytekContactRecognizerClient extends IFlytekRecognizerClient{

	private GrammarListener grammarListener;
	private LexiconListener lexiconListener;
	
	public IFlytekContactRecognizerClient(HashSet<String> lexicon) {
		super(lexicon);
		
		this.grammarListener = new GrammarBuildListener(this);
		this.lexiconListener = new IFlytekLexiconListener(this);
	}

	@Override
	protected void onInit(ClientInitListener listener, int statusCode) {
		speechRecognizer.setParameter("text_encoding", "utf-8");
		speechRecognizer.setParameter("engine_type", "local");
        int ret = speechRecognizer.buildGrammar("abnf",
                "#BNF+IAT 1.0 UTF-8;\n!grammar call;\n!slot <contact>;\n!start <contact>;\n<contact>:good;", grammarListener);
        // On either failure super.onInit is not reached, and the init listener is told of the failure.
        if (ret != 0) {
        	VLog.warn("IFlytekAbnfRecognizerClient", "Init grammar failed");
        	if (listener != null) listener.onClientInit(this, false);
        } else {
        	//grammar名字需要和编译的grammar名字相一致
	        speechRecognizer.setParameter("local_grammar", "call");
	        // Loads only Chinese-containing names into the <contact> slot declared in the grammar
	        // text above.
	        ret = speechRecognizer.updateLexicon("<contact>", buildLexicon(), lexiconListener);
	        if (ret != 0) {
	        	VLog.warn("IFlytekAbnfRecognizerClient", "updateLexicon failed");
	        	if (listener != null) listener.onClientInit(this, false);
	        } else {
	            //最长前置静音
	            setParameter("vad_bos", "4000");
	            //最长后置静音
	            setParameter("vad_eos", "700");	        
	            // Passes the grammar name again, together with a mixed threshold and an audio
	            // source, as one comma-separated params value.
	            setParameter("params", "local_grammar=call,mixed_threshold=40,audio_source=-1");
	            super.onInit(listener, statusCode);
	        }
        }
    }
    
    private String buildLexicon() {
    	StringBuilder builder = new StringBuilder();
        // Puts a newline after each entry, e.g. {"王五","Tom"} gives "王五\n"; order follows the
        // HashSet's iteration.
        for (String l : lexicon) {
            if (StringUtil.hasChinese(l)) {
                builder.append(l);
                builder.append("\n");
            }
        }
        return builder.toString();
    }

}
