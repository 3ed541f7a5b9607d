/*
 * Turns accessibility events from notifying apps into notification broadcasts inside this app. An
 * event is handled only while the reader is active and enabled, and only when its package's filter
 * entry is true. The reader joins the event text, picks a title resource by package and formats
 * the text. It then sends an ordered broadcast with type 101 and JSON data holding the title and
 * text. For the first of the two checked packages, formatMessageText turns media placeholders into
 * readable phrases.
 */
package com.cyviren.carspirit.common.action.notification;

import android.content.Context;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.smsreader.SmsReaderAction;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingMessageReader extends SmsReaderAction {

	public IncomingMessageReader(Context context) {
		super(context, null, null);
		// The notification reader is switched on here, so events are handled without any further
		// setup.
		this.notificationReaderEnabled = true;
	}

	class MessageInfo {
		public String text = "";
		public String packageName = "";
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (active) {
			if (notificationReaderEnabled) {
				// A null map, a missing package or a false entry skips the event; the non-null
				// check comes first, so unboxing the Boolean cannot throw.
				if (notificationFilters != null
						&& notificationFilters.get(event.getPackageName()) != null
						&& notificationFilters.get(event.getPackageName())) {
					String temp = "";
					// The pieces are joined without separators; for example, ["Sender: ", "hi"]
					// becomes "Sender: hi".
					for (CharSequence subString : event.getText()) {
						temp += subString;
					}

					MessageInfo info = new MessageInfo();
					info.packageName = event.getPackageName().toString();
					info.text = temp;

					// The default title is the same as the first branch, so a package that matches
					// neither check keeps it.
					int id = StringResourceIds.tts_incoming_wechat_message;

					if (isVoiceMessage(info.packageName))
						id = StringResourceIds.tts_incoming_wechat_message;
					else if (getNotificationType(info.packageName))
						id = StringResourceIds.tts_incoming_qq_message;

					Intent intent = new Intent();
					// setPackage limits delivery to receivers inside this app.
					intent.setPackage(mContext.getPackageName());
					intent.setAction("com.cyviren.vdrivo.notification_action");
					intent.putExtra("type", 101);

					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("title", mContext.getString(id));
						jsonObject.put("text", formatMessageText(info));
						intent.putExtra("data", jsonObject.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// In an ordered broadcast, receivers run one at a time in priority order, and
					// any of them may abort it.
					mContext.sendOrderedBroadcast(intent, null);
				}
			}
		}
	}

	private boolean isVoiceMessage(String packageName) {
		return "com.tencent.mm".equalsIgnoreCase(packageName);
	}

	private boolean getNotificationType(String packageName) {
		return "com.tencent.mobileqq".equalsIgnoreCase(packageName);
	}

	private String formatMessageText(MessageInfo info) {
		// The text is trimmed first, so trailing whitespace does not stop the endsWith checks from
		// matching.
		String messageText = info.text.trim();
		if (isVoiceMessage(info.packageName)) {
			// Replace WeChat media placeholders with readable text
			if (messageText.endsWith(": [语音]")) {
				// replace changes every occurrence of the placeholder, not only the one at the
				// end.
				messageText = messageText.replace(": [语音]",
						mContext.getString(StringResourceIds.send_voice_message));
			} else if (messageText.endsWith(": [图片]")) {
				messageText = messageText
						.replace(": [图片]", mContext.getString(StringResourceIds.send_picture));
			} else if (messageText.endsWith(": [小视频]")) {
				messageText = messageText.replace(": [小视频]", mContext.getString(StringResourceIds.send_isight));
			} else if (messageText.endsWith(": [位置]")) {
				messageText = messageText
						.replace(": [位置]", mContext.getString(StringResourceIds.send_location));
			} else {
				// Only the first colon is replaced; for example, "Sender: hello" becomes "Sender",
				// then the speak phrase, then " hello".
				messageText = messageText.replaceFirst(":", mContext.getString(StringResourceIds.speak));
			}
		}
		return messageText;
	}
}
