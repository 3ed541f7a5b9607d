/*
 * Builds commands from the remote understanding service's JSON by switching on its service field.
 * Map results become navigation commands and error results become error commands. Everything else,
 * telephone included, becomes a dummy. Every command returned is tagged with the same extra string
 * before SemanticParser adds the text.
 */
package com.cyviren.voiceservice.hivoice;

import com.cyviren.command.ErrorCommand;
import com.cyviren.command.NaviCommand;
import com.cyviren.command.VoiceCommand;
import com.cyviren.command.VoiceCommandFactory;
import com.cyviren.voiceservice.base.SemanticParser;

import org.json.JSONException;
import org.json.JSONObject;

public class HivoiceSemanticParser extends SemanticParser {

	@Override
	protected VoiceCommand parseService(VoiceCommandFactory factory, JSONObject jsonRes) throws JSONException {
		String service = jsonRes.getString("service");
		VoiceCommand cmd;

		// Service names are compared case-insensitively; an unlisted name gives a dummy, not an
		// exception.
		if (service.equalsIgnoreCase("cn.yunzhisheng.map")) {
			cmd = parseMap(jsonRes, factory);
		} else if (service.equalsIgnoreCase("telephone")) {
			cmd = parseTelephone(jsonRes, factory);
		} else if (service.equalsIgnoreCase("cn.yunzhisheng.error")) {
			cmd = parseError(jsonRes, factory);
		} else {
			cmd = factory.createDummy();
		}
		
		cmd.setExtra("Hivoice");
		return cmd;
	}

	private VoiceCommand parseTelephone(JSONObject jsonRes, VoiceCommandFactory factory) {
		return factory.createDummy();
	}

	private VoiceCommand parseMap(JSONObject jsonRes, VoiceCommandFactory factory) throws JSONException {
	    NaviCommand naviCommand = factory.createNavi();
		JSONObject jsonSemantic = jsonRes.getJSONObject("semantic");
		JSONObject jsonIntent = jsonSemantic.getJSONObject("intent");
		// A missing semantic, intent or toPOI key throws JSONException, so the caller turns the
		// whole result into a dummy.
		naviCommand.setDestination(jsonIntent.getString("toPOI"));
        if (jsonIntent.has("condition")) {
            String val = jsonIntent.getString("condition");
            // Only these three exact, case-sensitive values set an index (1, 2 or 3); any other
            // condition leaves the index as the factory created it.
            if (val.equals("ECAR_DIS_FIRST")) {
                naviCommand.setIndex(1);
            } else if (val.equals("ECAR_FEE_FIRST")) {
                naviCommand.setIndex(2);
            } else if (val.equals("TIME_FIRST")) {
                naviCommand.setIndex(3);
            }
        }
        if (jsonSemantic.has("normalHeader")) {
            naviCommand.setSource(jsonSemantic.getString("normalHeader"));
        }
        return naviCommand;
	}
	
	private VoiceCommand parseError(JSONObject jsonRes, VoiceCommandFactory factory) throws JSONException {
	    ErrorCommand cmd = factory.createError();
	    if (jsonRes.has("error")) {
	        JSONObject error = jsonRes.getJSONObject("error");
	        // Only error code 2020 is mapped; any other code, or a missing error object, leaves
	        // the command's code at its factory value.
	        if (error.has("code") && error.getInt("code") == 2020) {
    	        cmd.setErrorCode(ErrorCommand.ERROR_CODE_1003);
	        }
	    }
	    return cmd;
	}

}
