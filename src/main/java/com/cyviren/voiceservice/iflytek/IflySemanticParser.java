/*
 * Builds commands from the speech SDK's understanding JSON by switching on the service field and
 * then the operation field. A map ROUTE becomes a navigation command with its destination. A
 * telephone CALL becomes a call command filled from optional slots. Anything else becomes a dummy,
 * and every result gets the same extra tag.
 */
package com.cyviren.voiceservice.iflytek;

import com.cyviren.command.CallCommand;
import com.cyviren.command.NaviCommand;
import com.cyviren.command.VoiceCommand;
import com.cyviren.command.VoiceCommandFactory;
import com.cyviren.voiceservice.base.SemanticParser;

import org.json.JSONException;
import org.json.JSONObject;

public class IflySemanticParser extends SemanticParser {

    @Override
    protected VoiceCommand parseService(VoiceCommandFactory factory, JSONObject jsonRes) throws JSONException {
        String service = jsonRes.getString("service");
        VoiceCommand cmd;

        // Service and operation names are compared case-insensitively.
        if (service.equalsIgnoreCase("map")) {
            cmd = parseMap(jsonRes, factory);
        } else if (service.equalsIgnoreCase("telephone")) {
            cmd = parseTelephone(jsonRes, factory);
        } else {
            cmd = factory.createDummy();
        }
        
        cmd.setExtra("iFlyMsc");
        return cmd;
    }

    private VoiceCommand parseMap(JSONObject jsonRes, VoiceCommandFactory factory) throws JSONException {
		String action = jsonRes.getString("operation");
		VoiceCommand cmd;
		if (action.equalsIgnoreCase("ROUTE")) {
		    NaviCommand naviCommand = factory.createNavi();
		    cmd = naviCommand;
    		// The destination path semantic, slots, endLoc, poi is required; any missing key
    		// throws JSONException, and SemanticParser then returns a dummy.
    		JSONObject jsonSemantic = jsonRes.getJSONObject("semantic");
    		JSONObject jsonSlots = jsonSemantic.getJSONObject("slots");
    		JSONObject jsonDest = jsonSlots.getJSONObject("endLoc");
    		String destStr = jsonDest.getString("poi");
    		naviCommand.setDestination(destStr);
		} else {
		    cmd = factory.createDummy();
		}
		
		return cmd;
	}

	private VoiceCommand parseTelephone(JSONObject jsonRes, VoiceCommandFactory factory) throws JSONException {
		// A missing operation key also throws, so telephone results without it become dummies.
		String action = jsonRes.getString("operation");
		VoiceCommand cmd;
		if (action.equalsIgnoreCase("CALL")) {
		    CallCommand callCommand = factory.createCall();
		    cmd = callCommand;
		    // The slots object is required, but the name and code slots are each optional, so a
		    // call command may have neither set.
		    if (jsonRes.getJSONObject("semantic").getJSONObject("slots").has("name")){
		        String numberStr = jsonRes.getJSONObject("semantic").getJSONObject("slots").getString("name");
    			callCommand.setNumber(numberStr);
		    }
    		if (jsonRes.getJSONObject("semantic").getJSONObject("slots").has("code")){
    			String nameStr = jsonRes.getJSONObject("semantic").getJSONObject("slots").getString("code");
    			callCommand.setName(nameStr);
    		}
		} else {
		    cmd = factory.createDummy();
		}
		
		return cmd;
	}

}
