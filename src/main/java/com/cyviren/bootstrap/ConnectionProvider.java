package com.cyviren.bootstrap;

import com.cyviren.bluetooth.BluetoothVoiceRecorder;
import com.cyviren.bluetooth.BluetoothVtcpRemoteDevice;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.voice.MicrophoneVoiceRecord;
import com.cyviren.voice.VoiceRecord;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.VoiceSink;

/**
 * dataSource stays null until prepare() runs, so getAudioSource() returns null before the first
 * prepare.
 */
public class ConnectionProvider implements SourceHolder {
	protected VoiceRecord dataSource = null;

	public ConnectionProvider() {
		MicrophoneVoiceRecord.resetInstance();
		BluetoothVoiceRecorder.clearInstance();
	}
	
	@Override
	public AudioSource getAudioSource() {
		return dataSource ;
	}

	@Override
	public void prepare() {
		// record through the bluetooth device when it is connected, otherwise through the microphone
		if(ServiceLocator.getSmsHandler().supportsVoice()){
			// Only a connected BluetoothVtcpRemoteDevice carries voice; the BLE key remote does not.
			dataSource = BluetoothVoiceRecorder.getInstance((BluetoothVtcpRemoteDevice) ServiceLocator.getSmsHandler()) ;
		}else{
			dataSource = MicrophoneVoiceRecord.getInstance() ;
		}
		
		// The cast fixes the static type of null, so the call resolves to the VoiceSink parameter
		// even if setVoiceSink is overloaded.
		dataSource.setVoiceSink((VoiceSink)null);
	}

}
