/*
 * Turns a JSON result string into a VoiceCommand by reading the top-level text and letting
 * parseService build the command; any JSONException yields a dummy command instead.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.command.VoiceCommand;
import com.cyviren.command.VoiceCommandFactory;
import com.cyviren.utils.VLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SemanticParser {

    public VoiceCommand parse(String resStr, VoiceCommandFactory factory) {
        String text = "";
        VoiceCommand cmd;
        
		try {
		    JSONObject jsonRes = new JSONObject(resStr);
            text = jsonRes.getString("text");
            
            cmd = parseService(factory, jsonRes);
            cmd.setText(text);
		} catch (JSONException e) {
		    VLog.warn("SemanticParser", "Parse error:" + resStr);
            cmd = factory.createDummy();
            cmd.setText(text);
		}

		return cmd;
	}

    protected abstract VoiceCommand parseService(VoiceCommandFactory factory, JSONObject jsonRes) throws JSONException;
}
