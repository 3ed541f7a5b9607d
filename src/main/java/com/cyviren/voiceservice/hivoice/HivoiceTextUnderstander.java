/*
 * Sends text over HTTP to a remote understanding service and delivers the parsed command to the
 * result listener. doUnderstand fills a fresh parameter set, signs its string form with SHA-1, and
 * sends a GET request whose listener calls back into onResponse. A null body becomes an error
 * command; any other body goes through HivoiceSemanticParser.
 */
package com.cyviren.voiceservice.hivoice;

import com.cyviren.command.ErrorCommand;
import com.cyviren.command.VoiceCommand;
import com.cyviren.command.VoiceCommandFactory;
import com.cyviren.core.http.HttpClientFactory;
import com.cyviren.core.http.HttpParams;
import com.cyviren.core.http.HttpRequest;
import com.cyviren.utils.VLog;
import com.cyviren.voiceservice.base.TextUnderstander;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HivoiceTextUnderstander extends TextUnderstander {

    private HivoiceSemanticParser parser;
    private HttpParams params;
    private String text;
    private HttpClientFactory httpClientFactory;

    public HivoiceTextUnderstander(VoiceCommandFactory factory, HttpClientFactory httpClientFactory) {
        super(factory);
        this.parser = new HivoiceSemanticParser();
        this.httpClientFactory = httpClientFactory;
    }

	@Override
    protected void doUnderstand(String text) {
		// params and text are fields replaced on each call, so buildParams reads the values of the
		// current request.
		this.params = new HttpParams();
		this.text = text;
		// buildParams runs before appsig is put, so the signature covers every parameter except
		// appsig itself.
		this.params.put("appsig", sha1(buildParams()));
		
		HttpRequest request = httpClientFactory.create("GET", "http://scv2.hivoice.cn/service/iss");
		request.setResponseListener(new HivoiceResponseListener(this));
		request.setParams(params);
		request.sendRequest();
	}

    protected void onResponse(String resStr) {
        VLog.debug("HivoiceTextUnderstand", "Receive from Hivoice: " + resStr);
        VoiceCommand cmd;

        if (resStr == null) {
            // A missing body yields an ERROR_CODE_1001 command instead of a parse attempt.
            fail();
        } else {
            VoiceCommandFactory factory = getResultFactory();
            cmd = parser.parse(resStr, factory);
            deliver(cmd);
        }

    }

    private void fail() {
        ErrorCommand cmd = getResultFactory().createError();
        cmd.setErrorCode(ErrorCommand.ERROR_CODE_1001);
        deliver(cmd);
    }

    private void deliver(VoiceCommand cmd) {
        getResultListener().onResult(cmd);
    }

    private String buildParams() {
		this.params.put("appkey", "YOUR_APP_KEY");
		this.params.put("method", "iss.getTalk");
		this.params.put("text", text);
		this.params.put("ver", "2.0");
		this.params.put("udid", "YOUR_DEVICE_ID");
		this.params.put("appver", "");
		
		String query = this.params.toString();
		String sig = "YOUR_APP_SECRET&" + query + "&YOUR_APP_SECRET";
		return sig;
	}

	public static String sha1(String rawString) {
		// If SHA-1 is unavailable, the digest stays this zero-length array and the method returns
		// an empty string.
		byte[] digestResult = new byte[0];
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(rawString.getBytes());
			digestResult = md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return toHex(digestResult);
	}

	// Appends each byte as two lowercase hex digits.
	private static String toHex(byte[] res) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < res.length; i++) {
			// Masking with 0xff turns the signed byte into 0 to 255, so byte -1 prints as ff
			// instead of a negative value.
			buf.append(String.format("%02x", res[i] & 0xff));
		}
		return buf.toString();
	}

}
